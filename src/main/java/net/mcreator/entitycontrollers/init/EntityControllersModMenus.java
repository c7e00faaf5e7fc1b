/*
 * Registers six menu types whose client-side constructors receive the extra data buffer written
 * when the server opens the menu. MenuAccessor lets any of these menus keep a map of GUI element
 * values, keyed by element type and name. It also mirrors each change to the other side through
 * MenuStateUpdateMessage, whose handler writes into the same map. Procedures read and write that
 * map to pass text and other values between a block entity and its open screen.
 */
package net.mcreator.entitycontrollers.init;

import java.util.Map;

import net.mcreator.entitycontrollers.EntityControllersMod;
import net.mcreator.entitycontrollers.network.MenuStateUpdateMessage;
import net.mcreator.entitycontrollers.world.inventory.EntityActionExecuterGuiMenu;
import net.mcreator.entitycontrollers.world.inventory.EntityControllerGuiMenu;
import net.mcreator.entitycontrollers.world.inventory.EntityMoverGuiMenu;
import net.mcreator.entitycontrollers.world.inventory.EntityPoseSetterGuiMenu;
import net.mcreator.entitycontrollers.world.inventory.EntityRotaterGuiMenu;
import net.mcreator.entitycontrollers.world.inventory.RedstoneTimerGuiMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class EntityControllersModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, EntityControllersMod.MODID);
	/**
	 * IMenuTypeExtension.create hands the opening buffer to the constructor, which is how
	 * EntityRotaterGuiMenu gets its block position.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<EntityRotaterGuiMenu>> ENTITY_ROTATER_GUI = REGISTRY.register("entity_rotater_gui", () -> IMenuTypeExtension.create(EntityRotaterGuiMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<EntityPoseSetterGuiMenu>> ENTITY_POSE_SETTER_GUI = REGISTRY.register("entity_pose_setter_gui", () -> IMenuTypeExtension.create(EntityPoseSetterGuiMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<EntityMoverGuiMenu>> ENTITY_MOVER_GUI = REGISTRY.register("entity_mover_gui", () -> IMenuTypeExtension.create(EntityMoverGuiMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<EntityActionExecuterGuiMenu>> ENTITY_ACTION_EXECUTER_GUI = REGISTRY.register("entity_action_executer_gui",
			() -> IMenuTypeExtension.create(EntityActionExecuterGuiMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<RedstoneTimerGuiMenu>> REDSTONE_TIMER_GUI = REGISTRY.register("redstone_timer_gui", () -> IMenuTypeExtension.create(RedstoneTimerGuiMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<EntityControllerGuiMenu>> ENTITY_CONTROLLER_GUI = REGISTRY.register("entity_controller_gui", () -> IMenuTypeExtension.create(EntityControllerGuiMenu::new));

	/**
	 * Keys have the form "elementType:name", for example type 0 and name "delay" give "0:delay".
	 * The packet codec handles type 0 as String, type 1 as Boolean and type 2 as a number.
	 */
	public interface MenuAccessor {
		Map<String, Object> getMenuState();

		/**
		 * Writes the local map first, then forwards the value. A server player gets it as a
		 * packet. On the client the value goes to the server and may refresh the open screen. A
		 * player that is neither a ServerPlayer nor client side only changes the local map.
		 * Because the codec casts the value, elementState must be a String for type 0 and a
		 * Boolean for type 1.
		 */
		default void sendMenuStateUpdate(Player player, int elementType, String name, Object elementState, boolean needClientUpdate) {
			getMenuState().put(elementType + ":" + name, elementState);
			if (player instanceof ServerPlayer serverPlayer) {
				PacketDistributor.sendToPlayer(serverPlayer, new MenuStateUpdateMessage(elementType, name, elementState));
			} else if (player.level().isClientSide()) {
				// needClientUpdate is only read here. When it is false, the open screen's widgets
				// stay as they are, while the map and the server still receive the value.
				if (Minecraft.getInstance().screen instanceof EntityControllersModScreens.ScreenAccessor accessor && needClientUpdate)
					accessor.updateMenuState(elementType, name, elementState);
				ClientPacketDistributor.sendToServer(new MenuStateUpdateMessage(elementType, name, elementState));
			}
		}

		@SuppressWarnings("unchecked")
		default <T> T getMenuState(int elementType, String name, T defaultValue) {
			try {
				return (T) getMenuState().getOrDefault(elementType + ":" + name, defaultValue);
			} catch (ClassCastException e) {
				return defaultValue;
			}
		}
	}
}
