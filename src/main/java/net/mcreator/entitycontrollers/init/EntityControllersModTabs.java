/*
 * Places the mod's block items into two vanilla creative tabs while their contents are built: the
 * redstone timer goes under redstone blocks, and the five controller blocks go under operator
 * utilities.
 */
package net.mcreator.entitycontrollers.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber
public class EntityControllersModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "entity_controllers");

	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// ResourceKey instances are interned, so comparing tab keys with == is enough here.
		if (tabData.getTabKey() == CreativeModeTabs.REDSTONE_BLOCKS) {
			tabData.accept(EntityControllersModBlocks.REDSTONE_TIMER.get().asItem());
		} else if (tabData.getTabKey() == CreativeModeTabs.OP_BLOCKS) {
			// The controller blocks are only added when the event reports permissions for the
			// viewer, and the accept order below is the order they appear in the tab.
			if (tabData.hasPermissions()) {
				tabData.accept(EntityControllersModBlocks.ENTITY_ROTATER.get().asItem());
				tabData.accept(EntityControllersModBlocks.ENTITY_MOVER.get().asItem());
				tabData.accept(EntityControllersModBlocks.ENTITY_POSE_SETTER.get().asItem());
				tabData.accept(EntityControllersModBlocks.ENTITY_ACTION_EXECUTER.get().asItem());
				tabData.accept(EntityControllersModBlocks.ENTITY_CONTROLLER.get().asItem());
			}
		}
	}
}
