// Stand-in of NeoForge's ClientPacketDistributor: a payload from this machine's client reaches its player on the server.
package net.neoforged.neoforge.client.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class ClientPacketDistributor {
	public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
		var server = Minecraft.getInstance().player.serverPlayer;
		PayloadRegistrar.deliver(payload, server);
		for (CustomPacketPayload other : payloads)
			PayloadRegistrar.deliver(other, server);
	}
}
