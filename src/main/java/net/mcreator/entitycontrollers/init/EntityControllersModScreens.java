/*
 * Runs only on the client and links each menu type the mod registers to the screen class that
 * draws it, so opening one of these menus shows the matching controller GUI. It also declares a
 * small callback interface for pushing element state into a screen.
 */
package net.mcreator.entitycontrollers.init;

import net.mcreator.entitycontrollers.client.gui.EntityActionExecuterGuiScreen;
import net.mcreator.entitycontrollers.client.gui.EntityControllerGuiScreen;
import net.mcreator.entitycontrollers.client.gui.EntityMoverGuiScreen;
import net.mcreator.entitycontrollers.client.gui.EntityPoseSetterGuiScreen;
import net.mcreator.entitycontrollers.client.gui.EntityRotaterGuiScreen;
import net.mcreator.entitycontrollers.client.gui.RedstoneTimerGuiScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(Dist.CLIENT)
public class EntityControllersModScreens {
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		event.register(EntityControllersModMenus.ENTITY_ROTATER_GUI.get(), EntityRotaterGuiScreen::new);
		event.register(EntityControllersModMenus.ENTITY_POSE_SETTER_GUI.get(), EntityPoseSetterGuiScreen::new);
		event.register(EntityControllersModMenus.ENTITY_MOVER_GUI.get(), EntityMoverGuiScreen::new);
		event.register(EntityControllersModMenus.ENTITY_ACTION_EXECUTER_GUI.get(), EntityActionExecuterGuiScreen::new);
		event.register(EntityControllersModMenus.REDSTONE_TIMER_GUI.get(), RedstoneTimerGuiScreen::new);
		event.register(EntityControllersModMenus.ENTITY_CONTROLLER_GUI.get(), EntityControllerGuiScreen::new);
	}

	/**
	 * Takes an element kind as an int, the element's name and its new state as an untyped Object,
	 * so callers and implementers have to agree on which state type goes with each kind.
	 */
	public interface ScreenAccessor {
		void updateMenuState(int elementType, String name, Object elementState);
	}
}
