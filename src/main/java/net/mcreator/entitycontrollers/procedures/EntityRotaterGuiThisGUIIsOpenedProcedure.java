/*
 * Restores the rotater menu from the block entity at the given position when the menu opens, using
 * the data keys the closing procedure writes. Each stored value is read through one of two helpers
 * and pushed into the player's open menu under the matching menu key. The three position entries
 * are sent as text, so a stored 12.5 appears as "12.5". Entries are sent only when the entity is a
 * player whose open menu is a MenuAccessor.
 */
package net.mcreator.entitycontrollers.procedures;

import net.mcreator.entitycontrollers.init.EntityControllersModMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

public class EntityRotaterGuiThisGUIIsOpenedProcedure {
	/**
	 * Unlike the closing procedure there is no client-side check, so this sends updates on
	 * whichever side calls it.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Every line repeats the player and menu check and looks the block up again, so each entry
		// is read and sent on its own.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof EntityControllersModMenus.MenuAccessor menuAccessor)
			menuAccessor.sendMenuStateUpdate(_plr, 2, "rot_technique", getBlockNBTNumber(world, BlockPos.containing(x, y, z), "rot_tech"), true);
		if (entity instanceof Player _plr && _plr.containerMenu instanceof EntityControllersModMenus.MenuAccessor menuAccessor)
			menuAccessor.sendMenuStateUpdate(_plr, 0, "tag_selector", getBlockNBTString(world, BlockPos.containing(x, y, z), "entity_tag"), true);
		if (entity instanceof Player _plr && _plr.containerMenu instanceof EntityControllersModMenus.MenuAccessor menuAccessor)
			menuAccessor.sendMenuStateUpdate(_plr, 2, "yaw", getBlockNBTNumber(world, BlockPos.containing(x, y, z), "entity_yaw"), true);
		if (entity instanceof Player _plr && _plr.containerMenu instanceof EntityControllersModMenus.MenuAccessor menuAccessor)
			menuAccessor.sendMenuStateUpdate(_plr, 2, "pitch", getBlockNBTNumber(world, BlockPos.containing(x, y, z), "entity_pitch"), true);
		if (entity instanceof Player _plr && _plr.containerMenu instanceof EntityControllersModMenus.MenuAccessor menuAccessor)
			menuAccessor.sendMenuStateUpdate(_plr, 0, "face_entity", getBlockNBTString(world, BlockPos.containing(x, y, z), "face_entity"), true);
		// String concatenation renders the double in Java's default form. A stored 0 becomes
		// "0.0", and a missing block entity becomes "-1.0", which the closing parser reads back as
		// -1.0.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof EntityControllersModMenus.MenuAccessor menuAccessor)
			menuAccessor.sendMenuStateUpdate(_plr, 0, "x_position", "" + getBlockNBTNumber(world, BlockPos.containing(x, y, z), "face_posX"), true);
		if (entity instanceof Player _plr && _plr.containerMenu instanceof EntityControllersModMenus.MenuAccessor menuAccessor)
			menuAccessor.sendMenuStateUpdate(_plr, 0, "y_position", "" + getBlockNBTNumber(world, BlockPos.containing(x, y, z), "face_posY"), true);
		if (entity instanceof Player _plr && _plr.containerMenu instanceof EntityControllersModMenus.MenuAccessor menuAccessor)
			menuAccessor.sendMenuStateUpdate(_plr, 0, "z_position", "" + getBlockNBTNumber(world, BlockPos.containing(x, y, z), "face_posZ"), true);
	}

	/**
	 * Reads a numeric key, giving 0.0 when the key is absent but -1.0 when there is no block
	 * entity at all.
	 */
	private static double getBlockNBTNumber(LevelAccessor world, BlockPos pos, String tag) {
		BlockEntity blockEntity = world.getBlockEntity(pos);
		return blockEntity != null ? blockEntity.getPersistentData().getDoubleOr(tag, 0.0) : -1.0;
	}

	/**
	 * Reads a text key. Both a missing key and a missing block entity give an empty string.
	 */
	private static String getBlockNBTString(LevelAccessor world, BlockPos pos, String tag) {
		BlockEntity blockEntity = world.getBlockEntity(pos);
		return blockEntity != null ? blockEntity.getPersistentData().getStringOr(tag, "") : "";
	}
}
