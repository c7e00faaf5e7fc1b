/*
 * When the mover GUI closes, copies the closing player's menu entries into the block entity at the
 * given position, on the server only. Text fields come from menu state group 0 and are parsed to
 * numbers; checkboxes come from group 1. A non-player, or a player with another menu type, stores
 * the defaults instead. The block is then re-announced so listeners pick up the new data.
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

public class EntityMoverGuiThisGUIIsClosedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Only the server's copy of the block entity is written.
		if (!world.isClientSide()) {
			BlockPos _bp = BlockPos.containing(x, y, z);
			BlockEntity _blockEntity = world.getBlockEntity(_bp);
			BlockState _bs = world.getBlockState(_bp);
			// With no block entity at the position nothing is stored, but the block update below
			// is still sent.
			if (_blockEntity != null) {
				_blockEntity.getPersistentData().putString("entity_tag",
						(entity instanceof Player _plr0 && _plr0.containerMenu instanceof EntityControllersModMenus.MenuAccessor _menu0 ? _menu0.getMenuState(0, "tag_selector", "") : ""));
				// The x, y and z pairs are stored as given; nothing here orders a pair or checks
				// which value is smaller.
				_blockEntity.getPersistentData().putDouble("x1_position", parseDouble(entity instanceof Player _plr2 && _plr2.containerMenu instanceof EntityControllersModMenus.MenuAccessor _menu2 ? _menu2.getMenuState(0, "x1", "") : ""));
				_blockEntity.getPersistentData().putDouble("x2_position", parseDouble(entity instanceof Player _plr4 && _plr4.containerMenu instanceof EntityControllersModMenus.MenuAccessor _menu4 ? _menu4.getMenuState(0, "x2", "") : ""));
				_blockEntity.getPersistentData().putDouble("y1_position", parseDouble(entity instanceof Player _plr6 && _plr6.containerMenu instanceof EntityControllersModMenus.MenuAccessor _menu6 ? _menu6.getMenuState(0, "y1", "") : ""));
				_blockEntity.getPersistentData().putDouble("y2_position", parseDouble(entity instanceof Player _plr8 && _plr8.containerMenu instanceof EntityControllersModMenus.MenuAccessor _menu8 ? _menu8.getMenuState(0, "y2", "") : ""));
				_blockEntity.getPersistentData().putDouble("z1_position", parseDouble(entity instanceof Player _plr10 && _plr10.containerMenu instanceof EntityControllersModMenus.MenuAccessor _menu10 ? _menu10.getMenuState(0, "z1", "") : ""));
				_blockEntity.getPersistentData().putDouble("z2_position", parseDouble(entity instanceof Player _plr12 && _plr12.containerMenu instanceof EntityControllersModMenus.MenuAccessor _menu12 ? _menu12.getMenuState(0, "z2", "") : ""));
				// Checkbox values are stored as booleans and default to false.
				_blockEntity.getPersistentData().putBoolean("y_axis_disabled", (entity instanceof Player _plr14 && _plr14.containerMenu instanceof EntityControllersModMenus.MenuAccessor _menu14 ? _menu14.getMenuState(1, "y_axis_disable", false) : false));
				_blockEntity.getPersistentData().putBoolean("move_toward_face", (entity instanceof Player _plr16 && _plr16.containerMenu instanceof EntityControllersModMenus.MenuAccessor _menu16 ? _menu16.getMenuState(1, "move_face", false) : false));
				_blockEntity.getPersistentData().putBoolean("mix_interactions", (entity instanceof Player _plr18 && _plr18.containerMenu instanceof EntityControllersModMenus.MenuAccessor _menu18 ? _menu18.getMenuState(1, "mix_interactions", false) : false));
				_blockEntity.getPersistentData().putDouble("entity_speed", parseDouble(entity instanceof Player _plr20 && _plr20.containerMenu instanceof EntityControllersModMenus.MenuAccessor _menu20 ? _menu20.getMenuState(0, "speed", "") : ""));
			}
			// Old and new state are the same captured state, so the block itself is unchanged.
			// Flag 3 combines the standard neighbour-update and client-notify bits.
			if (world instanceof Level _level)
				_level.sendBlockUpdated(_bp, _bs, _bs, 3);
		}
	}

	/**
	 * Turns field text into a number after trimming spaces, so "  2.5 " gives 2.5. Empty text,
	 * "abc" or a null string all end in the catch and give 0.
	 */
	private static double parseDouble(String s) {
		try {
			return Double.parseDouble(s.trim());
		} catch (Exception e) {
			return 0;
		}
	}
}
