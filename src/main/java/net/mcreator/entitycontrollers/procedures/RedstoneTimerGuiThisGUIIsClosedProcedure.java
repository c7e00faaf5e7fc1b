/*
 * When the redstone timer GUI closes on the server, parses the menu's "delay" text and stores it
 * as a double under "delay" in the block entity. It then signals a block update at that position.
 */
package net.mcreator.entitycontrollers.procedures;

import net.mcreator.entitycontrollers.init.EntityControllersModMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class RedstoneTimerGuiThisGUIIsClosedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!world.isClientSide()) {
			BlockPos pos = BlockPos.containing(x, y, z);
			BlockEntity _blockEntity = world.getBlockEntity(pos);
			BlockState _bs = world.getBlockState(pos);
			// A player without a MenuAccessor menu, or a missing "0:delay" entry, parses "" and
			// stores 0.
			if (_blockEntity != null)
				_blockEntity.getPersistentData().putDouble("delay", parseDouble(entity instanceof Player _plr && _plr.containerMenu instanceof EntityControllersModMenus.MenuAccessor menuAccessor ? menuAccessor.getMenuState(0, "delay", "") : ""));
			// The old and new state are the same, so the call only reports a change at pos, with
			// flags 3.
			if (world instanceof Level _level)
				_level.sendBlockUpdated(pos, _bs, _bs, 3);
		}
	}

	/**
	 * Trims first, so " 20 " gives 20.0 and "1e3" gives 1000.0. Unparsable text or null gives 0
	 * through the catch.
	 */
	private static double parseDouble(String s) {
		try {
			return Double.parseDouble(s.trim());
		} catch (Exception e) {
			return 0;
		}
	}
}
