/*
 * When the redstone timer GUI opens, sends the stored delay to the menu as the text element
 * "delay" so the screen's text field shows it.
 */
package net.mcreator.entitycontrollers.procedures;

import net.mcreator.entitycontrollers.init.EntityControllersModMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

public class RedstoneTimerGuiThisGUIIsOpenedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _plr && _plr.containerMenu instanceof EntityControllersModMenus.MenuAccessor menuAccessor)
			menuAccessor.sendMenuStateUpdate(_plr, 0, "delay", "" + getBlockNBTNumber(world, BlockPos.containing(x, y, z), "delay"), true);
	}

	private static double getBlockNBTNumber(LevelAccessor world, BlockPos pos, String tag) {
		BlockEntity blockEntity = world.getBlockEntity(pos);
		return blockEntity != null ? blockEntity.getPersistentData().getDoubleOr(tag, 0.0) : -1.0;
	}
}
