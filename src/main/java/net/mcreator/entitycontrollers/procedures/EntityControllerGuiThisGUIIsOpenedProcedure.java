/*
 * When the entity controller GUI opens, copies two strings from the block entity's persistent data
 * into the menu state. "entity_tag" goes to the text element "tag_selector" and
 * "controller_entity" keeps its name. Each value is sent to the other side with a screen refresh
 * requested.
 */
package net.mcreator.entitycontrollers.procedures;

import net.mcreator.entitycontrollers.init.EntityControllersModMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

public class EntityControllerGuiThisGUIIsOpenedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Does nothing unless the entity is a player whose current menu implements MenuAccessor.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof EntityControllersModMenus.MenuAccessor menuAccessor)
			menuAccessor.sendMenuStateUpdate(_plr, 0, "tag_selector", getBlockNBTString(world, BlockPos.containing(x, y, z), "entity_tag"), true);
		if (entity instanceof Player _plr && _plr.containerMenu instanceof EntityControllersModMenus.MenuAccessor menuAccessor)
			menuAccessor.sendMenuStateUpdate(_plr, 0, "controller_entity", getBlockNBTString(world, BlockPos.containing(x, y, z), "controller_entity"), true);
	}

	/**
	 * A missing block entity or key gives "", so the text fields then open empty.
	 */
	private static String getBlockNBTString(LevelAccessor world, BlockPos pos, String tag) {
		BlockEntity blockEntity = world.getBlockEntity(pos);
		return blockEntity != null ? blockEntity.getPersistentData().getStringOr(tag, "") : "";
	}
}
