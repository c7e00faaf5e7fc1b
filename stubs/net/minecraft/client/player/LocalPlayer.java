// Stand-in of Minecraft's LocalPlayer: the client's player, joined to its ServerPlayer in place of a connection.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
	public final ServerPlayer serverPlayer;

	public LocalPlayer(ClientLevel level, ServerPlayer serverPlayer) {
		super(level, serverPlayer.getScoreboardName());
		this.serverPlayer = serverPlayer;
	}

	@Override
	public void closeContainer() {
		serverPlayer.doCloseContainer();
		super.closeContainer();
		Minecraft.getInstance().setScreen(null);
	}
}
