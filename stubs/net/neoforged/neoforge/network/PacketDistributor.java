// Stand-in of NeoForge's PacketDistributor: a payload for a player reaches this machine's client when that player is its own.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
		var client = Minecraft.getInstance().player;
		if (client == null || client.serverPlayer != player)
			return;
		PayloadRegistrar.deliver(payload, client);
		for (CustomPacketPayload other : payloads)
			PayloadRegistrar.deliver(other, client);
	}
}
