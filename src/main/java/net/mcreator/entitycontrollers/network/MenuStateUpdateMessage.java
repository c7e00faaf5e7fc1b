/*
 * Carries one menu state entry, an element type, a name and a value, in either direction between
 * client and server. The codec writes the type and name, then a value whose encoding depends on
 * the type. On arrival, the handler stores the entry in the receiving player's open MenuAccessor
 * menu. On the client it also refreshes the open screen. It is registered on the payload
 * registration event as a bidirectional play payload.
 */
package net.mcreator.entitycontrollers.network;

import net.mcreator.entitycontrollers.EntityControllersMod;
import net.mcreator.entitycontrollers.init.EntityControllersModMenus;
import net.mcreator.entitycontrollers.init.EntityControllersModScreens;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@EventBusSubscriber
public record MenuStateUpdateMessage(int elementType, String name, Object elementState) implements CustomPacketPayload {
	/**
	 * Identified as entity_controllers:menu_state_update; both sides must use the same id.
	 */
	public static final Type<MenuStateUpdateMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(EntityControllersMod.MODID, "menu_state_update"));
	public static final StreamCodec<RegistryFriendlyByteBuf, MenuStateUpdateMessage> STREAM_CODEC = StreamCodec.of(MenuStateUpdateMessage::write, MenuStateUpdateMessage::read);

	/**
	 * Type 2 accepts any Number and sends it as a double. So an Integer 5 arrives as Double 5.0,
	 * not as an Integer. Other types, or type 2 with a non-Number value, write no value at all.
	 */
	public static void write(RegistryFriendlyByteBuf buffer, MenuStateUpdateMessage message) {
		buffer.writeInt(message.elementType);
		buffer.writeUtf(message.name);
		if (message.elementType == 0) {
			buffer.writeUtf((String) message.elementState);
		} else if (message.elementType == 1) {
			buffer.writeBoolean((Boolean) message.elementState);
		} else if (message.elementType == 2 && message.elementState instanceof Number n) {
			buffer.writeDouble(n.doubleValue());
		}
	}

	/**
	 * Must read fields in the same order and by the same type rules as write. A type other than 0,
	 * 1 or 2 yields a null value.
	 */
	public static MenuStateUpdateMessage read(RegistryFriendlyByteBuf buffer) {
		int elementType = buffer.readInt();
		String name = buffer.readUtf();
		Object elementState = null;
		if (elementType == 0) {
			elementState = buffer.readUtf();
		} else if (elementType == 1) {
			elementState = buffer.readBoolean();
		} else if (elementType == 2) {
			elementState = buffer.readDouble();
		}
		return new MenuStateUpdateMessage(elementType, name, elementState);
	}

	@Override
	public Type<MenuStateUpdateMessage> type() {
		return TYPE;
	}

	public static void handleMenuState(final MenuStateUpdateMessage message, final IPayloadContext context) {
		// enqueueWork moves the update onto the game's main thread before the menu and screen are
		// touched.
		context.enqueueWork(() -> {
			// The entry goes into whatever accessor menu the player has open when it arrives. If
			// that menu is not a MenuAccessor, the entry is dropped.
			if (context.player().containerMenu instanceof EntityControllersModMenus.MenuAccessor menu) {
				menu.getMenuState().put(message.elementType + ":" + message.name, message.elementState);
				// Unlike sendMenuStateUpdate, a received value always refreshes an open
				// ScreenAccessor screen.
				if (context.player().level().isClientSide() && Minecraft.getInstance().screen instanceof EntityControllersModScreens.ScreenAccessor accessor)
					accessor.updateMenuState(message.elementType, message.name, message.elementState);
			}
		});
	}

	@SubscribeEvent
	public static void registerMessage(RegisterPayloadHandlersEvent event) {
		// "1" is the payload protocol version, which both sides must share.
		event.registrar("1").playBidirectional(TYPE, STREAM_CODEC, MenuStateUpdateMessage::handleMenuState);
	}
}
