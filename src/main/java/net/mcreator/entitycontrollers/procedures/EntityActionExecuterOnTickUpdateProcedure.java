/*
 * Runs each tick for an action-executer block and, on the server, pushes its settings into the
 * persistent data of every entity carrying the configured tag through a data merge command. While
 * the block has a redstone signal, the command sets executing_action and copies the attack, jump,
 * sneak and auto options along with the block's coordinates. Without a signal it only sets
 * executing_action to 0. The stored was_powered flag gives a rising-edge signal, so
 * executing_impulse_action is added only on the first powered tick.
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

public class EntityActionExecuterOnTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		BlockPos pos = BlockPos.containing(x, y, z);
		BlockEntity blockEntity = world.getBlockEntity(pos);
		if (blockEntity == null)
			return;
		String entityTag = blockEntity.getPersistentData().getStringOr("entity_tag", "");
		// A non-Level accessor counts as unpowered.
		boolean powered = world instanceof Level _lvl && _lvl.hasNeighborSignal(pos);
		boolean wasPowered = blockEntity.getPersistentData().getBooleanOr("was_powered", false);
		// This is written before the server and tag checks, so the previous-tick state stays
		// current even on ticks that return early below.
		blockEntity.getPersistentData().putBoolean("was_powered", powered);
		// Stops for a client level, an empty tag, or a tag with characters outside brigadier's
		// unquoted set, since the tag is spliced into the selector text.
		if (!(world instanceof ServerLevel _level) || entityTag.isEmpty() || !isTagFilter(entityTag))
			return;
		String data;
		if (powered) {
			// Example: if the block was unpowered last tick and is powered now, the data starts
			// with "executing_action:1b,executing_impulse_action:1b,". On the next powered tick
			// was_powered is true and the impulse entry is left out. Missing settings fall back to
			// false, 0.0 or an empty string.
			data = "executing_action:1b," + (wasPowered ? "" : "executing_impulse_action:1b,")
					+ "controller_attack_target_tag:\"" + blockEntity.getPersistentData().getStringOr("attack_target_tag", "") + "\","
					+ "controller_attack_action:" + blockEntity.getPersistentData().getBooleanOr("attack_action", false) + ","
					+ "controller_jump_action:" + blockEntity.getPersistentData().getBooleanOr("jump_action", false) + ","
					+ "controller_sneak_action:" + blockEntity.getPersistentData().getBooleanOr("sneak_action", false) + ","
					+ "controller_attack_range:" + blockEntity.getPersistentData().getDoubleOr("attack_range", 0.0) + ","
					+ "controller_attack_cooldown:" + blockEntity.getPersistentData().getDoubleOr("attack_cooldown", 0.0) + ","
					+ "controller_missing_chance:" + blockEntity.getPersistentData().getDoubleOr("missing_chance", 0.0) + ","
					+ "controller_auto_jump:" + blockEntity.getPersistentData().getBooleanOr("auto_jump", false) + ","
					+ "controller_auto_attack:" + blockEntity.getPersistentData().getBooleanOr("auto_attack", false) + ","
					+ "action_controller_blockX:" + x + ",action_controller_blockY:" + y + ",action_controller_blockZ:" + z;
		} else {
			// Unpowered ticks send only this, every tick, leaving the other copied values as they
			// were.
			data = "executing_action:0b";
		}
		// The source runs at permission level 4 from the block's position with output suppressed,
		// so no chat feedback appears.
		_level.getServer().getCommands().performPrefixedCommand(
				new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
				"execute as @e[tag=" + entityTag + "] run data merge entity @s {NeoForgeData:{" + data + "}}");
	}

	private static boolean isTagFilter(String tag) {
		// One leading ! is dropped before checking, and an empty name passes. E.g. "!mob_1" checks
		// "mob_1" and passes, while "a b" fails on the space.
		String name = tag.startsWith("!") ? tag.substring(1) : tag;
		for (int i = 0; i < name.length(); i++) {
			if (!StringReader.isAllowedInUnquotedString(name.charAt(i)))
				return false;
		}
		return true;
	}
}
