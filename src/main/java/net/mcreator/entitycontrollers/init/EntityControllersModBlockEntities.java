/*
 * Registers one block entity type per controller block under the entity_controllers namespace,
 * each bound to the block of the same name in EntityControllersModBlocks, and exposes each type's
 * slots through the block item-handler capability. The holders are created when the class
 * initializes, but the types themselves are only built when the deferred register fires, so the
 * block lookups inside the suppliers run after the blocks exist. registerCapabilities reads every
 * holder, so it depends on the block entity registry having been filled before it runs.
 */
package net.mcreator.entitycontrollers.init;

import net.mcreator.entitycontrollers.block.entity.EntityActionExecuterBlockEntity;
import net.mcreator.entitycontrollers.block.entity.EntityControllerBlockEntity;
import net.mcreator.entitycontrollers.block.entity.EntityMoverBlockEntity;
import net.mcreator.entitycontrollers.block.entity.EntityPoseSetterBlockEntity;
import net.mcreator.entitycontrollers.block.entity.EntityRotaterBlockEntity;
import net.mcreator.entitycontrollers.block.entity.RedstoneTimerBlockEntity;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.items.wrapper.SidedInvWrapper;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber
public class EntityControllersModBlockEntities {
	/**
	 * Must stay declared above the holders: static fields initialize top to bottom, and each
	 * register call below uses this field.
	 */
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "entity_controllers");
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<EntityRotaterBlockEntity>> ENTITY_ROTATER = register("entity_rotater", EntityControllersModBlocks.ENTITY_ROTATER, EntityRotaterBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<EntityPoseSetterBlockEntity>> ENTITY_POSE_SETTER = register("entity_pose_setter", EntityControllersModBlocks.ENTITY_POSE_SETTER,
			EntityPoseSetterBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<EntityMoverBlockEntity>> ENTITY_MOVER = register("entity_mover", EntityControllersModBlocks.ENTITY_MOVER, EntityMoverBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<EntityActionExecuterBlockEntity>> ENTITY_ACTION_EXECUTER = register("entity_action_executer",
			EntityControllersModBlocks.ENTITY_ACTION_EXECUTER, EntityActionExecuterBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<RedstoneTimerBlockEntity>> REDSTONE_TIMER = register("redstone_timer", EntityControllersModBlocks.REDSTONE_TIMER,
			RedstoneTimerBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<EntityControllerBlockEntity>> ENTITY_CONTROLLER = register("entity_controller", EntityControllersModBlocks.ENTITY_CONTROLLER,
			EntityControllerBlockEntity::new);

	/**
	 * Wraps the constructor reference and the block holder in a supplier, so block.get() is only
	 * called when the registry invokes it; that is why a holder, not a Block, is passed in. Each
	 * type lists exactly the one block it is given as valid.
	 */
	private static <T extends BlockEntity> DeferredHolder<BlockEntityType<?>, BlockEntityType<T>> register(String registryname, DeferredHolder<Block, Block> block, BlockEntityType.BlockEntitySupplier<T> supplier) {
		return REGISTRY.register(registryname, () -> new BlockEntityType<>(supplier, block.get()));
	}

	@SubscribeEvent
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		// The context is the queried Direction, and SidedInvWrapper exposes only the slots the
		// block entity reports for that face, so every block entity class registered here has to
		// be a WorldlyContainer for these calls to compile.
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, ENTITY_ROTATER.get(), (blockEntity, context) -> new SidedInvWrapper(blockEntity, context));
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, ENTITY_POSE_SETTER.get(), (blockEntity, context) -> new SidedInvWrapper(blockEntity, context));
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, ENTITY_MOVER.get(), (blockEntity, context) -> new SidedInvWrapper(blockEntity, context));
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, ENTITY_ACTION_EXECUTER.get(), (blockEntity, context) -> new SidedInvWrapper(blockEntity, context));
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, REDSTONE_TIMER.get(), (blockEntity, context) -> new SidedInvWrapper(blockEntity, context));
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, ENTITY_CONTROLLER.get(), (blockEntity, context) -> new SidedInvWrapper(blockEntity, context));
	}
}
