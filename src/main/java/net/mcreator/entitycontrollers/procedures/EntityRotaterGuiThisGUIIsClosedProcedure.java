/*
 * Saves the rotater menu's current values into the persistent data of the block entity at the
 * given position when the menu closes, so the opening procedure can read them back later. Each
 * menu entry is read from the player's open menu and written under its own data key. The three
 * position text fields are parsed into numbers before being stored. After all writes, a block
 * update is sent for that position.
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

public class EntityRotaterGuiThisGUIIsClosedProcedure {
	/**
	 * A null entity does nothing. A non-player entity, or a player whose open menu isn't a
	 * MenuAccessor, still gets every key written, as 0 or an empty string.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// All writes happen only when the world is not client side; on the client this call has no
		// effect.
		if (!world.isClientSide()) {
			// BlockPos.containing floors each coordinate, so 3.7, 64.2, -1.5 selects block 3, 64,
			// -2.
			BlockPos pos = BlockPos.containing(x, y, z);
			BlockEntity _blockEntity = world.getBlockEntity(pos);
			// The state is read only to pass as both the old and the new state to the final block
			// update.
			BlockState _bs = world.getBlockState(pos);
			// Each write checks the block entity again. With no block entity at the position
			// nothing is saved, but the block update below is still sent.
			if (_blockEntity != null)
				_blockEntity.getPersistentData()
						.putDouble("rot_tech",
								entity instanceof Player _plr && _plr.containerMenu instanceof EntityControllersModMenus.MenuAccessor menuAccessor ? menuAccessor.getMenuState(2, "rot_technique", 0.0D).doubleValue() : 0);
			if (_blockEntity != null)
				_blockEntity.getPersistentData().putString("entity_tag", entity instanceof Player _plr && _plr.containerMenu instanceof EntityControllersModMenus.MenuAccessor menuAccessor ? menuAccessor.getMenuState(0, "tag_selector", "") : "");
			if (_blockEntity != null)
				_blockEntity.getPersistentData()
						.putDouble("entity_yaw", entity instanceof Player _plr && _plr.containerMenu instanceof EntityControllersModMenus.MenuAccessor menuAccessor ? menuAccessor.getMenuState(2, "yaw", 0.0D).doubleValue() : 0);
			if (_blockEntity != null)
				_blockEntity.getPersistentData()
						.putDouble("entity_pitch", entity instanceof Player _plr && _plr.containerMenu instanceof EntityControllersModMenus.MenuAccessor menuAccessor ? menuAccessor.getMenuState(2, "pitch", 0.0D).doubleValue() : 0);
			if (_blockEntity != null)
				_blockEntity.getPersistentData().putString("face_entity", entity instanceof Player _plr && _plr.containerMenu instanceof EntityControllersModMenus.MenuAccessor menuAccessor ? menuAccessor.getMenuState(0, "face_entity", "") : "");
			if (_blockEntity != null)
				_blockEntity.getPersistentData()
						.putDouble("face_posX", (new Object() {
							// Turns a text field into a double. Surrounding spaces are trimmed, so
							// " 12.5 " gives 12.5. Empty or non-numeric text such as "abc" throws,
							// the exception is caught, and the result is 0.
							public double convert(String s) {
								try {
									return Double.parseDouble(s.trim());
								} catch (Exception e) {
								}
								return 0;
							}
						}.convert((entity instanceof Player _plr && _plr.containerMenu instanceof EntityControllersModMenus.MenuAccessor menuAccessor ? menuAccessor.getMenuState(0, "x_position", "") : ""))));
			if (_blockEntity != null)
				_blockEntity.getPersistentData()
						.putDouble("face_posY", (new Object() {
							public double convert(String s) {
								try {
									return Double.parseDouble(s.trim());
								} catch (Exception e) {
								}
								return 0;
							}
						}.convert((entity instanceof Player _plr && _plr.containerMenu instanceof EntityControllersModMenus.MenuAccessor menuAccessor ? menuAccessor.getMenuState(0, "y_position", "") : ""))));
			if (_blockEntity != null)
				_blockEntity.getPersistentData()
						.putDouble("face_posZ", (new Object() {
							public double convert(String s) {
								try {
									return Double.parseDouble(s.trim());
								} catch (Exception e) {
								}
								return 0;
							}
						}.convert((entity instanceof Player _plr && _plr.containerMenu instanceof EntityControllersModMenus.MenuAccessor menuAccessor ? menuAccessor.getMenuState(0, "z_position", "") : ""))));
			// The same state is passed as old and new, since only the block entity's data changed
			// here.
			if (world instanceof Level _level)
				_level.sendBlockUpdated(pos, _bs, _bs, 3);
		}
	}
}
