/*
 * Copies the settings saved in the block entity's persistent data at the given coordinates into
 * the player's open menu, so its widgets show the stored values. Each widget gets one
 * sendMenuStateUpdate call, made only if the entity is a player whose current container implements
 * the mod's menu accessor. Strings and numbers are sent as text with kind 0, and booleans with
 * kind 1. Three helpers read the tag and fall back to defaults when the block entity or the key is
 * absent.
 */
package net.mcreator.entitycontrollers.procedures;

import net.mcreator.entitycontrollers.init.EntityControllersModMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

public class EntityMoverGuiThisGUIIsOpenedProcedure {
	/**
	 * A null entity ends the call at once. Each update below repeats the player and menu check,
	 * and BlockPos.containing floors the double coordinates to the block position.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _plr0 && _plr0.containerMenu instanceof EntityControllersModMenus.MenuAccessor _menu0) {
			_menu0.sendMenuStateUpdate(_plr0, 0, "tag_selector",
					(getBlockNBTString(world, BlockPos.containing(x, y, z), "entity_tag")), true);
		}
		if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof EntityControllersModMenus.MenuAccessor _menu2) {
			// A number is sent as text through string concatenation, so a stored 5 shows as "5.0".
			// A missing key shows as "0.0", and a missing block entity shows as "-1.0".
			_menu2.sendMenuStateUpdate(_plr2, 0, "x1", ("" + getBlockNBTNumber(world, BlockPos.containing(x, y, z), "x1_position")), true);
		}
		if (entity instanceof Player _plr4 && _plr4.containerMenu instanceof EntityControllersModMenus.MenuAccessor _menu4) {
			_menu4.sendMenuStateUpdate(_plr4, 0, "x2", ("" + getBlockNBTNumber(world, BlockPos.containing(x, y, z), "x2_position")), true);
		}
		if (entity instanceof Player _plr6 && _plr6.containerMenu instanceof EntityControllersModMenus.MenuAccessor _menu6) {
			_menu6.sendMenuStateUpdate(_plr6, 0, "y1", ("" + getBlockNBTNumber(world, BlockPos.containing(x, y, z), "y1_position")), true);
		}
		if (entity instanceof Player _plr8 && _plr8.containerMenu instanceof EntityControllersModMenus.MenuAccessor _menu8) {
			_menu8.sendMenuStateUpdate(_plr8, 0, "y2", ("" + getBlockNBTNumber(world, BlockPos.containing(x, y, z), "y2_position")), true);
		}
		if (entity instanceof Player _plr10 && _plr10.containerMenu instanceof EntityControllersModMenus.MenuAccessor _menu10) {
			_menu10.sendMenuStateUpdate(_plr10, 0, "z1", ("" + getBlockNBTNumber(world, BlockPos.containing(x, y, z), "z1_position")), true);
		}
		if (entity instanceof Player _plr12 && _plr12.containerMenu instanceof EntityControllersModMenus.MenuAccessor _menu12) {
			_menu12.sendMenuStateUpdate(_plr12, 0, "z2", ("" + getBlockNBTNumber(world, BlockPos.containing(x, y, z), "z2_position")), true);
		}
		if (entity instanceof Player _plr14 && _plr14.containerMenu instanceof EntityControllersModMenus.MenuAccessor _menu14) {
			// The widget name and the stored key differ here, as they do for move_face and most
			// number fields, so a rename must keep each pair matched.
			_menu14.sendMenuStateUpdate(_plr14, 1, "y_axis_disable", (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "y_axis_disabled")), true);
		}
		if (entity instanceof Player _plr16 && _plr16.containerMenu instanceof EntityControllersModMenus.MenuAccessor _menu16) {
			_menu16.sendMenuStateUpdate(_plr16, 1, "move_face", (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "move_toward_face")), true);
		}
		if (entity instanceof Player _plr18 && _plr18.containerMenu instanceof EntityControllersModMenus.MenuAccessor _menu18) {
			_menu18.sendMenuStateUpdate(_plr18, 1, "mix_interactions", (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "mix_interactions")), true);
		}
		if (entity instanceof Player _plr20 && _plr20.containerMenu instanceof EntityControllersModMenus.MenuAccessor _menu20) {
			_menu20.sendMenuStateUpdate(_plr20, 0, "speed", ("" + getBlockNBTNumber(world, BlockPos.containing(x, y, z), "entity_speed")), true);
		}
	}

	/**
	 * Gives an empty string when either the block entity or the key is missing.
	 */
	private static String getBlockNBTString(LevelAccessor world, BlockPos pos, String tag) {
		BlockEntity blockEntity = world.getBlockEntity(pos);
		if (blockEntity != null)
			return blockEntity.getPersistentData().getStringOr(tag, "");
		return "";
	}

	/**
	 * Returns 0.0 for a missing key but -1 when no block entity exists, so the two cases stay
	 * distinguishable in the menu.
	 */
	private static double getBlockNBTNumber(LevelAccessor world, BlockPos pos, String tag) {
		BlockEntity blockEntity = world.getBlockEntity(pos);
		if (blockEntity != null)
			return blockEntity.getPersistentData().getDoubleOr(tag, 0.0);
		return -1;
	}

	/**
	 * Returns false both for a missing key and for a missing block entity.
	 */
	private static boolean getBlockNBTLogic(LevelAccessor world, BlockPos pos, String tag) {
		BlockEntity blockEntity = world.getBlockEntity(pos);
		if (blockEntity != null)
			return blockEntity.getPersistentData().getBooleanOr(tag, false);
		return false;
	}
}
