// Stand-in of Minecraft's CommandSourceStack: where a command runs from.
package net.minecraft.commands;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
	private final Vec3 worldPosition;
	private final ServerLevel level;
	private final MinecraftServer server;

	public CommandSourceStack(CommandSource source, Vec3 worldPosition, Vec2 rotation, ServerLevel level, int permissionLevel, String textName, Component displayName, MinecraftServer server, @Nullable Entity entity) {
		this.worldPosition = worldPosition;
		this.level = level;
		this.server = server;
	}

	/**
	 * Returns this same stack; Minecraft returns a copy that sends no command feedback.
	 */
	public CommandSourceStack withSuppressedOutput() {
		return this;
	}

	public Vec3 getPosition() {
		return worldPosition;
	}

	public ServerLevel getLevel() {
		return level;
	}

	public MinecraftServer getServer() {
		return server;
	}
}
