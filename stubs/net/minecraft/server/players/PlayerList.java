// Stand-in of Minecraft's PlayerList: a joining player enters its level, and the client of this machine becomes that player.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
	private final List<ServerPlayer> players = new ArrayList<>();

	public void placeNewPlayer(ServerPlayer player) {
		players.add(player);
		player.level().addFreshEntity(player);
		// Also sets this machine's client screen, level and player, which Minecraft's server-side
		// list does not.
		Minecraft minecraft = Minecraft.getInstance();
		minecraft.screen = null;
		minecraft.level = new ClientLevel();
		minecraft.player = new LocalPlayer(minecraft.level, player);
	}

	public List<ServerPlayer> getPlayers() {
		return players;
	}

	@Nullable
	public ServerPlayer getPlayerByName(String name) {
		for (ServerPlayer player : players) {
			if (player.getScoreboardName().equalsIgnoreCase(name))
				return player;
		}
		return null;
	}
}
