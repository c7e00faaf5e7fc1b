/*
 * Saves the settings shown in the entity action menu into the block entity at the given position
 * when the menu closes, on the server only. Each value is read from the player's open container
 * menu through MenuAccessor and written under a persistent-data key. Index 0 holds text, 1 holds
 * toggles and 2 holds numbers. Some keys differ from the menu names, such as "tag_selector" being
 * stored as "entity_tag". The opened procedure reads the same keys back, so both must keep
 * matching names.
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

public class EntityActionExecuterGuiThisGUIIsClosedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// On the client it returns early, so the data is changed only in the server's copy of the
		// block entity.
		if (world.isClientSide())
			return;
		// BlockPos.containing floors each coordinate, so x = 4.9 gives block column 4 and x = -0.2
		// gives -1.
		BlockPos blockPos = BlockPos.containing(x, y, z);
		BlockEntity blockEntity = world.getBlockEntity(blockPos);
		// The state is read only to pass to sendBlockUpdated as both old and new state; the block
		// itself is not changed.
		BlockState blockState = world.getBlockState(blockPos);
		// If the entity is not a player, or the player's menu is no longer a MenuAccessor, each
		// write stores its fallback ("", false or 0.0) in place of the saved value.
		if (blockEntity != null)
			blockEntity.getPersistentData().putString("entity_tag",
					entity instanceof Player _plr && _plr.containerMenu instanceof EntityControllersModMenus.MenuAccessor _current
							? _current.getMenuState(0, "tag_selector", "")
							: "");
		if (blockEntity != null)
			blockEntity.getPersistentData().putString("attack_target_tag",
					entity instanceof Player _plr && _plr.containerMenu instanceof EntityControllersModMenus.MenuAccessor _current
							? _current.getMenuState(0, "attack_target", "")
							: "");
		if (blockEntity != null)
			blockEntity.getPersistentData().putBoolean("attack_action", entity instanceof Player _plr && _plr.containerMenu instanceof EntityControllersModMenus.MenuAccessor _current && _current.getMenuState(1, "attack", false));
		if (blockEntity != null)
			blockEntity.getPersistentData().putBoolean("jump_action", entity instanceof Player _plr && _plr.containerMenu instanceof EntityControllersModMenus.MenuAccessor _current && _current.getMenuState(1, "jump", false));
		if (blockEntity != null)
			blockEntity.getPersistentData().putBoolean("sneak_action", entity instanceof Player _plr && _plr.containerMenu instanceof EntityControllersModMenus.MenuAccessor _current && _current.getMenuState(1, "sneak", false));
		// Numbers come from menu index 2 with 0.0 as the fallback; "auto_attack_range" is stored
		// as "attack_range" and "attack_cooldown_min" as "attack_cooldown".
		if (blockEntity != null)
			blockEntity.getPersistentData().putDouble("attack_range",
					entity instanceof Player _plr && _plr.containerMenu instanceof EntityControllersModMenus.MenuAccessor _current ? _current.getMenuState(2, "auto_attack_range", 0.0) : 0.0);
		if (blockEntity != null)
			blockEntity.getPersistentData().putDouble("attack_cooldown",
					entity instanceof Player _plr && _plr.containerMenu instanceof EntityControllersModMenus.MenuAccessor _current ? _current.getMenuState(2, "attack_cooldown_min", 0.0) : 0.0);
		if (blockEntity != null)
			blockEntity.getPersistentData().putDouble("missing_chance",
					entity instanceof Player _plr && _plr.containerMenu instanceof EntityControllersModMenus.MenuAccessor _current ? _current.getMenuState(2, "missing_chance", 0.0) : 0.0);
		// The menu's "jump_blocks" toggle is stored under "auto_jump".
		if (blockEntity != null)
			blockEntity.getPersistentData().putBoolean("auto_jump", entity instanceof Player _plr && _plr.containerMenu instanceof EntityControllersModMenus.MenuAccessor _current && _current.getMenuState(1, "jump_blocks", false));
		if (blockEntity != null)
			blockEntity.getPersistentData().putBoolean("auto_attack", entity instanceof Player _plr && _plr.containerMenu instanceof EntityControllersModMenus.MenuAccessor _current && _current.getMenuState(1, "auto_attack", false));
		// Flag 3 combines neighbour notification with sending the block to clients, so clients are
		// told to refresh this position even though the state is unchanged.
		if (world instanceof Level _level)
			_level.sendBlockUpdated(blockPos, blockState, blockState, 3);
	}
}
