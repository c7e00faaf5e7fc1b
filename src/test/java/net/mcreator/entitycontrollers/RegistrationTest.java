/*
 * Tests the mod's registrations: which of its block items the creative tabs list, with and without
 * operator permissions, and that each of the six blocks exposes an item handler whose inserted
 * stack outlasts a reload.
 */
package net.mcreator.entitycontrollers;

import static example.Main.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.List;

import net.mcreator.entitycontrollers.init.EntityControllersModBlocks;
import net.mcreator.entitycontrollers.init.EntityControllersModItems;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.wrapper.SidedInvWrapper;
import org.junit.jupiter.api.Test;

class RegistrationTest {
	/**
	 * Rebuilds tab contents for the given permission and returns the items of either the operator
	 * blocks tab or the redstone blocks tab.
	 */
	private static List<Item> items(boolean hasPermissions, boolean operatorTab) {
		CreativeModeTabs.tryRebuildTabContents(hasPermissions);
		return BuiltInRegistries.CREATIVE_MODE_TAB.getValue(operatorTab ? CreativeModeTabs.OP_BLOCKS : CreativeModeTabs.REDSTONE_BLOCKS).getDisplayItems().stream().map(ItemStack::getItem).toList();
	}

	@Test
	void theTabsListTheBlockItemsAndTheOperatorOnesOnlyWithPermissions() {
		// Called only for its setup; the level is not used.
		newLevel();
		assertEquals(List.of(EntityControllersModItems.REDSTONE_TIMER.get()), items(false, false));
		assertEquals(List.of(), items(false, true));
		// With permissions the operator tab lists the five controller items in this order.
		assertEquals(List.of(EntityControllersModItems.ENTITY_ROTATER.get(), EntityControllersModItems.ENTITY_MOVER.get(), EntityControllersModItems.ENTITY_POSE_SETTER.get(),
				EntityControllersModItems.ENTITY_ACTION_EXECUTER.get(), EntityControllersModItems.ENTITY_CONTROLLER.get()), items(true, true));
	}

	@Test
	void everyBlockAnswersTheItemHandlerCapabilityAndKeepsAnInsertOverAReload() {
		ServerLevel level = newLevel();
		for (var block : List.of(EntityControllersModBlocks.ENTITY_ROTATER, EntityControllersModBlocks.ENTITY_POSE_SETTER, EntityControllersModBlocks.ENTITY_MOVER,
				EntityControllersModBlocks.ENTITY_ACTION_EXECUTER, EntityControllersModBlocks.REDSTONE_TIMER, EntityControllersModBlocks.ENTITY_CONTROLLER)) {
			place(level, block.get());
			// Asked from the top side; the test expects a SidedInvWrapper around the block's
			// container.
			IItemHandler handler = level.getCapability(Capabilities.ItemHandler.BLOCK, AT, Direction.UP);
			assertInstanceOf(SidedInvWrapper.class, handler);
			// Not simulated (false), and an empty remainder means all five movers went in.
			assertEquals(ItemStack.EMPTY, handler.insertItem(0, new ItemStack(EntityControllersModItems.ENTITY_MOVER.get(), 5), false));
			// After the reload, the block entity is read as a Container to show slot 0 still holds
			// the five movers.
			reload(level);
			ItemStack inside = ((Container) level.getBlockEntity(AT)).getItem(0);
			assertEquals(EntityControllersModItems.ENTITY_MOVER.get(), inside.getItem());
			assertEquals(5, inside.getCount());
		}
	}
}
