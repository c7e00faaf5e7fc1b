/*
 * Fills the entity action menu from the block entity's saved data when the menu opens, the reverse
 * of the close procedure. For each setting it reads a persistent-data key from the block entity at
 * the given position through one of three typed helpers. It then pushes that value into the
 * player's MenuAccessor with sendMenuStateUpdate, using index 0 for text, 1 for toggles and 2 for
 * numbers. Nothing is sent unless the entity is a player whose open container menu is a
 * MenuAccessor. Each update recomputes the block position and fetches the block entity again.
 */
package net.mcreator.entitycontrollers.procedures;

import net.mcreator.entitycontrollers.init.EntityControllersModMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

public class EntityActionExecuterGuiThisGUIIsOpenedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Key pairs here must match those written on close; for example the stored "entity_tag"
		// fills the menu's "tag_selector" field.
		if (entity instanceof Player _plr
				&& _plr.containerMenu instanceof EntityControllersModMenus.MenuAccessor _current)
			_current.sendMenuStateUpdate(_plr, 0, "tag_selector", getBlockNBTString(world, BlockPos.containing(x, y, z), "entity_tag"), true);
		if (entity instanceof Player _plr
				&& _plr.containerMenu instanceof EntityControllersModMenus.MenuAccessor _current)
			_current.sendMenuStateUpdate(_plr, 0, "attack_target", getBlockNBTString(world, BlockPos.containing(x, y, z), "attack_target_tag"), true);
		if (entity instanceof Player _plr
				&& _plr.containerMenu instanceof EntityControllersModMenus.MenuAccessor _current)
			_current.sendMenuStateUpdate(_plr, 1, "attack", getBlockNBTLogic(world, BlockPos.containing(x, y, z), "attack_action"), true);
		if (entity instanceof Player _plr
				&& _plr.containerMenu instanceof EntityControllersModMenus.MenuAccessor _current)
			_current.sendMenuStateUpdate(_plr, 1, "jump", getBlockNBTLogic(world, BlockPos.containing(x, y, z), "jump_action"), true);
		if (entity instanceof Player _plr
				&& _plr.containerMenu instanceof EntityControllersModMenus.MenuAccessor _current)
			_current.sendMenuStateUpdate(_plr, 1, "sneak", getBlockNBTLogic(world, BlockPos.containing(x, y, z), "sneak_action"), true);
		// The three numeric fields use getBlockNBTNumber, so the menu shows -1 when no block
		// entity is present and 0 when it is present but lacks the key.
		if (entity instanceof Player _plr
				&& _plr.containerMenu instanceof EntityControllersModMenus.MenuAccessor _current)
			_current.sendMenuStateUpdate(_plr, 2, "auto_attack_range", getBlockNBTNumber(world, BlockPos.containing(x, y, z), "attack_range"), true);
		if (entity instanceof Player _plr
				&& _plr.containerMenu instanceof EntityControllersModMenus.MenuAccessor _current)
			_current.sendMenuStateUpdate(_plr, 2, "attack_cooldown_min", getBlockNBTNumber(world, BlockPos.containing(x, y, z), "attack_cooldown"), true);
		if (entity instanceof Player _plr
				&& _plr.containerMenu instanceof EntityControllersModMenus.MenuAccessor _current)
			_current.sendMenuStateUpdate(_plr, 2, "missing_chance", getBlockNBTNumber(world, BlockPos.containing(x, y, z), "missing_chance"), true);
		// The stored "auto_jump" feeds the "jump_blocks" toggle, the reverse of the mapping used
		// on close.
		if (entity instanceof Player _plr
				&& _plr.containerMenu instanceof EntityControllersModMenus.MenuAccessor _current)
			_current.sendMenuStateUpdate(_plr, 1, "jump_blocks", getBlockNBTLogic(world, BlockPos.containing(x, y, z), "auto_jump"), true);
		if (entity instanceof Player _plr
				&& _plr.containerMenu instanceof EntityControllersModMenus.MenuAccessor _current)
			_current.sendMenuStateUpdate(_plr, 1, "auto_attack", getBlockNBTLogic(world, BlockPos.containing(x, y, z), "auto_attack"), true);
	}

	/**
	 * Returns the stored string, or falls back to an empty string when either the block entity or
	 * the key is absent.
	 */
	private static String getBlockNBTString(LevelAccessor world, BlockPos pos, String tag) {
		BlockEntity blockEntity = world.getBlockEntity(pos);
		if (blockEntity != null)
			return (blockEntity.getPersistentData().getStringOr(tag, ""));
		return "";
	}

	/**
	 * Returns false both when the block entity is missing and when the key is absent, so the menu
	 * cannot tell the two cases apart.
	 */
	private static boolean getBlockNBTLogic(LevelAccessor world, BlockPos pos, String tag) {
		BlockEntity blockEntity = world.getBlockEntity(pos);
		if (blockEntity != null)
			return (blockEntity.getPersistentData().getBooleanOr(tag, false));
		return false;
	}

	/**
	 * Unlike the other helpers, the two failure cases differ: a missing block entity gives -1,
	 * while a block entity without the key gives 0 through getDoubleOr.
	 */
	private static double getBlockNBTNumber(LevelAccessor world, BlockPos pos, String tag) {
		BlockEntity blockEntity = world.getBlockEntity(pos);
		if (blockEntity != null)
			return (blockEntity.getPersistentData().getDoubleOr(tag, 0));
		return -1;
	}
}
