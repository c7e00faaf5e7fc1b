/*
 * Runs a /rotate command on the server for every entity carrying the tag stored in the block
 * entity, but only while the block gets a redstone signal. "rot_tech" chooses the rotation: 0
 * gives absolute yaw and pitch, 1 faces an entity selector, and 2 faces a stored point. The
 * command runs as the block at its position with permission level 4 and suppressed output.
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

public class EntityRotaterOnTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		BlockPos pos = BlockPos.containing(x, y, z);
		String entityTag = getBlockNBTString(world, pos, "entity_tag");
		// The tag must be non-empty and pass isTagFilter before it is spliced unquoted into the
		// selector. Because an empty tag is required to fail, a missing block entity never gets
		// past this check.
		if (world instanceof Level _lvl && _lvl.hasNeighborSignal(pos) && !entityTag.isEmpty() && isTagFilter(entityTag)) {
			double rotTech = getBlockNBTNumber(world, pos, "rot_tech");
			String faceEntity = getBlockNBTString(world, pos, "face_entity");
			// rotation stays null, and no command runs, for any rot_tech other than 0, 1 or 2, and
			// for 1 with an empty face_entity. Example: rot_tech 0, yaw 90 and pitch 0 give "90.0
			// 0.0", so the command is "execute as @e[tag=foo] run rotate @s 90.0 0.0".
			String rotation = null;
			if (rotTech == 0)
				rotation = getBlockNBTNumber(world, pos, "entity_yaw") + " " + getBlockNBTNumber(world, pos, "entity_pitch");
			else if (rotTech == 1 && !faceEntity.isEmpty())
				rotation = "facing entity " + faceEntity;
			else if (rotTech == 2)
				rotation = "facing " + getBlockNBTNumber(world, pos, "face_posX") + " " + getBlockNBTNumber(world, pos, "face_posY") + " " + getBlockNBTNumber(world, pos, "face_posZ");
			if (rotation != null && world instanceof ServerLevel _level) {
				// The CommandSource.NULL output together with withSuppressedOutput keeps command
				// feedback from going anywhere.
				_level.getServer().getCommands().performPrefixedCommand(
						new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
						"execute as @e[tag=" + entityTag + "] run rotate @s " + rotation);
			}
		}
	}

	private static String getBlockNBTString(LevelAccessor world, BlockPos pos, String tag) {
		BlockEntity blockEntity = world.getBlockEntity(pos);
		return blockEntity != null ? blockEntity.getPersistentData().getStringOr(tag, "") : "";
	}

	/**
	 * Returns 0.0 for a missing key but -1.0 when there is no block entity.
	 */
	private static double getBlockNBTNumber(LevelAccessor world, BlockPos pos, String tag) {
		BlockEntity blockEntity = world.getBlockEntity(pos);
		return blockEntity != null ? blockEntity.getPersistentData().getDoubleOr(tag, 0.0) : -1.0;
	}

	/**
	 * Strips a leading "!" so a negated tag such as "!boss_1" passes. Every remaining character
	 * must be one Brigadier allows in an unquoted string: digits, letters, '_', '-', '.' and '+'.
	 * "a b" fails on the space. A lone "!" passes with an empty name.
	 */
	private static boolean isTagFilter(String tag) {
		String name = tag.startsWith("!") ? tag.substring(1) : tag;
		for (int i = 0; i < name.length(); i++) {
			if (!StringReader.isAllowedInUnquotedString(name.charAt(i)))
				return false;
		}
		return true;
	}
}
