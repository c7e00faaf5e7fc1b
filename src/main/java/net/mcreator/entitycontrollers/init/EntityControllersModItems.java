/*
 * Registers one plain block item for each of the six mod blocks, so each block can be held and
 * placed. Each item takes the registry name of the block it wraps.
 */
package net.mcreator.entitycontrollers.init;

import net.mcreator.entitycontrollers.EntityControllersMod;
import net.minecraft.world.item.BlockItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class EntityControllersModItems {
	/**
	 * Entries exist only once this register is attached to the mod event bus, as the mod
	 * constructor does; each DeferredItem resolves after registration has run.
	 */
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems(EntityControllersMod.MODID);
	/**
	 * Takes the block's deferred holder rather than the block itself, so this class can load
	 * before any block is registered.
	 */
	public static final DeferredItem<BlockItem> ENTITY_ROTATER = REGISTRY.registerSimpleBlockItem(EntityControllersModBlocks.ENTITY_ROTATER);
	public static final DeferredItem<BlockItem> ENTITY_POSE_SETTER = REGISTRY.registerSimpleBlockItem(EntityControllersModBlocks.ENTITY_POSE_SETTER);
	public static final DeferredItem<BlockItem> ENTITY_MOVER = REGISTRY.registerSimpleBlockItem(EntityControllersModBlocks.ENTITY_MOVER);
	public static final DeferredItem<BlockItem> ENTITY_ACTION_EXECUTER = REGISTRY.registerSimpleBlockItem(EntityControllersModBlocks.ENTITY_ACTION_EXECUTER);
	public static final DeferredItem<BlockItem> REDSTONE_TIMER = REGISTRY.registerSimpleBlockItem(EntityControllersModBlocks.REDSTONE_TIMER);
	public static final DeferredItem<BlockItem> ENTITY_CONTROLLER = REGISTRY.registerSimpleBlockItem(EntityControllersModBlocks.ENTITY_CONTROLLER);
}
