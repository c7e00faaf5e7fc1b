/*
 * Mod entry point that NeoForge builds with the mod event bus. It attaches the deferred registers
 * for blocks, block entities, items, creative tabs and menus, so their entries are created when
 * registration runs.
 */
package net.mcreator.entitycontrollers;

import net.mcreator.entitycontrollers.init.EntityControllersModBlockEntities;
import net.mcreator.entitycontrollers.init.EntityControllersModBlocks;
import net.mcreator.entitycontrollers.init.EntityControllersModItems;
import net.mcreator.entitycontrollers.init.EntityControllersModMenus;
import net.mcreator.entitycontrollers.init.EntityControllersModTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("entity_controllers")
public class EntityControllersMod {
	public static final String MODID = "entity_controllers";

	public EntityControllersMod(IEventBus modEventBus) {
		EntityControllersModBlocks.REGISTRY.register(modEventBus);
		EntityControllersModBlockEntities.REGISTRY.register(modEventBus);
		EntityControllersModItems.REGISTRY.register(modEventBus);
		EntityControllersModTabs.REGISTRY.register(modEventBus);
		EntityControllersModMenus.REGISTRY.register(modEventBus);
	}
}
