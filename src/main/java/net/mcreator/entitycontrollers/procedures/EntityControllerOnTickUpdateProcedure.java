/*
 * Runs each tick for a controller block and marks tagged entities as controlled while the block
 * has redstone power. When powered, it parses the stored controller_entity text as an entity
 * selector. If exactly one entity matches, it merges being_controlled, that entity's UUID and the
 * block coordinates into every tagged entity's persistent data. When unpowered, it sets
 * being_controlled to 0 on them.
 */
package net.mcreator.entitycontrollers.procedures;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class EntityControllerOnTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		String entityTag = getBlockNBTString(world, BlockPos.containing(x, y, z), "entity_tag");
		// isTagFilter accepts an empty tag, so the emptiness checks below are still needed.
		if (!(world instanceof ServerLevel _level) || !isTagFilter(entityTag))
			return;
		// Permission level 4 at the block's position with suppressed output. The same source is
		// also used to resolve the controller selector.
		CommandSourceStack source = new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput();
		if (world instanceof Level _lvl && _lvl.hasNeighborSignal(BlockPos.containing(x, y, z))) {
			if (!entityTag.isEmpty()) {
				Entity controller;
				try {
					// The stored text is read as a selector such as @p or a player name.
					// findSingleEntity throws when none or several match, and both that and a
					// syntax error leave controller null, so nothing is sent.
					controller = EntityArgument.entity().parse(new StringReader(getBlockNBTString(world, BlockPos.containing(x, y, z), "controller_entity"))).findSingleEntity(source);
				} catch (CommandSyntaxException e) {
					controller = null;
				}
				if (controller != null) {
					_level.getServer().getCommands().performPrefixedCommand(source, "execute as @e[tag=" + entityTag + "] run data merge entity @s {NeoForgeData:{being_controlled:1b,controller_controller_entity:\""
							+ controller.getStringUUID() + "\",controller_blockX:" + x + ",controller_blockY:" + y + ",controller_blockZ:" + z + "}}");
				}
			}
		} else if (!entityTag.isEmpty()) {
			// This is sent on every unpowered tick, not only when power drops.
			_level.getServer().getCommands().performPrefixedCommand(source, "execute as @e[tag=" + entityTag + "] run data merge entity @s {NeoForgeData:{being_controlled:0b}}");
		}
	}

	private static String getBlockNBTString(LevelAccessor world, BlockPos pos, String tag) {
		BlockEntity blockEntity = world.getBlockEntity(pos);
		// A missing block entity or key yields an empty string.
		return blockEntity != null ? blockEntity.getPersistentData().getStringOr(tag, "") : "";
	}

	private static boolean isTagFilter(String tag) {
		// One leading ! is dropped before checking, and an empty remainder passes. E.g. "!npc"
		// checks "npc" and passes, while "a@b" fails.
		String name = tag.startsWith("!") ? tag.substring(1) : tag;
		for (int i = 0; i < name.length(); i++) {
			if (!StringReader.isAllowedInUnquotedString(name.charAt(i)))
				return false;
		}
		return true;
	}
}
