/*
 * Each tick, drives tagged entities from the settings saved in the block entity at this position.
 * When the block receives a redstone signal, it runs a server command that merges the stored axis
 * flags, speed, x/y/z bounds and the block's own coordinates into the NeoForgeData of every entity
 * matched by the stored tag filter, with being_moved set to 1b. When unpowered, the same filter
 * gets being_moved reset to 0b. The helpers read the block's persistent data, returning defaults
 * when a key or the block entity is missing.
 */
package net.mcreator.entitycontrollers.procedures;

import com.mojang.brigadier.StringReader;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class EntityMoverOnTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// Empty when there is no block entity or the key is unset, which blocks both command
		// branches below.
		String entityTag = getBlockNBTString(world, BlockPos.containing(x, y, z), "entity_tag");
		if (world instanceof Level _lvl && _lvl.hasNeighborSignal(BlockPos.containing(x, y, z))) {
			// Only run if the tag is actually set
			if (!entityTag.isEmpty() && isTagFilter(entityTag)) {
				if (world instanceof ServerLevel _level) {
					// The source sits at the block position with permission level 4, and its
					// output is suppressed so nothing is echoed to chat. Values are concatenated
					// as Java strings, so a speed of 1.5 becomes "1.5" and a flag becomes true or
					// false, both readable by SNBT.
					_level.getServer().getCommands()
							.performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									"execute as @e[tag=" + entityTag
											+ "] run data merge entity @s {NeoForgeData:{being_moved:1b,"
											+ "controller_y_axis_disabled:" + getBlockNBTLogic(world, BlockPos.containing(x, y, z), "y_axis_disabled") + ","
											+ "controller_move_toward_face:" + getBlockNBTLogic(world, BlockPos.containing(x, y, z), "move_toward_face") + ","
											+ "controller_mix_interactions:" + getBlockNBTLogic(world, BlockPos.containing(x, y, z), "mix_interactions") + ","
											+ "controller_entity_speed:" + getBlockNBTNumber(world, BlockPos.containing(x, y, z), "entity_speed") + ","
											+ "controller_x1_position:" + getBlockNBTNumber(world, BlockPos.containing(x, y, z), "x1_position") + ","
											+ "controller_x2_position:" + getBlockNBTNumber(world, BlockPos.containing(x, y, z), "x2_position") + ","
											+ "controller_y1_position:" + getBlockNBTNumber(world, BlockPos.containing(x, y, z), "y1_position") + ","
											+ "controller_y2_position:" + getBlockNBTNumber(world, BlockPos.containing(x, y, z), "y2_position") + ","
											+ "controller_z1_position:" + getBlockNBTNumber(world, BlockPos.containing(x, y, z), "z1_position") + ","
											+ "controller_z2_position:" + getBlockNBTNumber(world, BlockPos.containing(x, y, z), "z2_position") + ","
											+ "motion_controller_blockX:" + x + ",motion_controller_blockY:" + y + ",motion_controller_blockZ:" + z + "}}");
				}
			}
		}

		// This is the exact negation of the powered check, so a non-Level accessor also lands
		// here. Only being_moved is rewritten, and the other controller keys stay on the entity.
		if (!(world instanceof Level _lvl && _lvl.hasNeighborSignal(BlockPos.containing(x, y, z)))) {
			if (world instanceof ServerLevel _level && !entityTag.isEmpty() && isTagFilter(entityTag)) {
				_level.getServer().getCommands()
						.performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								"execute as @e[tag=" + entityTag + "] run data merge entity @s {NeoForgeData:{being_moved:0b}}");
			}
		}
	}

	// Helper: returns the stored string, or an empty string if there is no block entity
	private static String getBlockNBTString(LevelAccessor world, BlockPos pos, String tag) {
		BlockEntity blockEntity = world.getBlockEntity(pos);
		return blockEntity != null ? blockEntity.getPersistentData().getStringOr(tag, "") : "";
	}

	private static boolean isTagFilter(String tag) {
		String name = tag.startsWith("!") ? tag.substring(1) : tag;
		for (int i = 0; i < name.length(); i++) {
			if (!StringReader.isAllowedInUnquotedString(name.charAt(i)))
				return false;
		}
		return true;
	}

	private static boolean getBlockNBTLogic(LevelAccessor world, BlockPos pos, String tag) {
		BlockEntity blockEntity = world.getBlockEntity(pos);
		return blockEntity != null ? blockEntity.getPersistentData().getBooleanOr(tag, false) : false;
	}

	private static double getBlockNBTNumber(LevelAccessor world, BlockPos pos, String tag) {
		BlockEntity blockEntity = world.getBlockEntity(pos);
		// Returns 0.0 for a missing key, but -1.0 when there is no block entity at all.
		return blockEntity != null ? blockEntity.getPersistentData().getDoubleOr(tag, 0.0) : -1.0;
	}
}
