/*
 * Declares the mod's six blocks in a block-specific deferred register under the entity_controllers
 * namespace. Each block is built from its class's constructor reference when the register fires,
 * and these holders are what EntityControllersModBlockEntities binds its types to.
 */
package net.mcreator.entitycontrollers.init;

import java.util.function.Function;

import net.mcreator.entitycontrollers.block.EntityActionExecuterBlock;
import net.mcreator.entitycontrollers.block.EntityControllerBlock;
import net.mcreator.entitycontrollers.block.EntityMoverBlock;
import net.mcreator.entitycontrollers.block.EntityPoseSetterBlock;
import net.mcreator.entitycontrollers.block.EntityRotaterBlock;
import net.mcreator.entitycontrollers.block.RedstoneTimerBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class EntityControllersModBlocks {
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("entity_controllers");
	public static final DeferredBlock<Block> ENTITY_ROTATER = register("entity_rotater", EntityRotaterBlock::new);
	public static final DeferredBlock<Block> ENTITY_POSE_SETTER = register("entity_pose_setter", EntityPoseSetterBlock::new);
	public static final DeferredBlock<Block> ENTITY_MOVER = register("entity_mover", EntityMoverBlock::new);
	public static final DeferredBlock<Block> ENTITY_ACTION_EXECUTER = register("entity_action_executer", EntityActionExecuterBlock::new);
	public static final DeferredBlock<Block> REDSTONE_TIMER = register("redstone_timer", RedstoneTimerBlock::new);
	public static final DeferredBlock<Block> ENTITY_CONTROLLER = register("entity_controller", EntityControllerBlock::new);

	/**
	 * registerBlock creates the BlockBehaviour.Properties and hands them to the constructor, so
	 * block classes take their settings from that argument. The ids here reuse the same strings as
	 * the block entity types.
	 */
	private static <B extends Block> DeferredBlock<B> register(String name, Function<BlockBehaviour.Properties, ? extends B> supplier) {
		return REGISTRY.registerBlock(name, supplier);
	}
}
