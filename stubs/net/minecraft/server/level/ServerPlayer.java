// Stand-in of Minecraft's ServerPlayer: opens a menu on the server and its screen on this machine's client; closes it.
package net.minecraft.server.level;

import java.util.OptionalInt;

import javax.annotation.Nullable;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerContainerEvent;

public class ServerPlayer extends Player {
	public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);
	private int containerCounter;

	public ServerPlayer(ServerLevel level, String name) {
		super(level, name);
	}

	public OptionalInt openMenu(@Nullable MenuProvider menuProvider, BlockPos pos) {
		if (menuProvider == null)
			return OptionalInt.empty();
		containerCounter = containerCounter % 100 + 1;
		// The menu already open is replaced without being closed, and a null menu from the
		// provider is not checked. Minecraft's openMenu closes the old menu first and returns
		// empty when the provider gives null.
		AbstractContainerMenu menu = menuProvider.createMenu(containerCounter, getInventory(), this);
		containerMenu = menu;
		Minecraft minecraft = Minecraft.getInstance();
		if (minecraft.player != null && minecraft.player.serverPlayer == this)
			MenuScreens.create(menu.getType(), minecraft, containerCounter, menuProvider.getDisplayName(), (RegistryFriendlyByteBuf) new RegistryFriendlyByteBuf(Unpooled.buffer()).writeBlockPos(pos));
		NeoForge.EVENT_BUS.post(new PlayerContainerEvent.Open(this, menu));
		return OptionalInt.of(containerCounter);
	}

	public void doCloseContainer() {
		containerMenu.removed(this);
		containerMenu = inventoryMenu;
	}
}
