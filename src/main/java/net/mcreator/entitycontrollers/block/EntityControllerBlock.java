/*
 * Calls a procedure with this block's coordinates on every game tick and, when a player uses the
 * block with an empty hand, opens the menu supplied by its block entity. The first tick is
 * scheduled on placement and each tick schedules the next one.
 */
package net.mcreator.entitycontrollers.block;

import net.mcreator.entitycontrollers.block.entity.EntityControllerBlockEntity;
import net.mcreator.entitycontrollers.procedures.EntityControllerOnTickUpdateProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class EntityControllerBlock extends Block implements EntityBlock {
	public EntityControllerBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	/**
	 * Without this first scheduled tick the loop never starts, because tick is the only other
	 * place that schedules one.
	 */
	@Override
	public void onPlace(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.onPlace(blockstate, world, pos, oldState, moving);
		world.scheduleTick(pos, this, 1);
	}

	/**
	 * The next tick is scheduled after the procedure returns, so an exception from it stops the
	 * per-tick calls.
	 */
	@Override
	public void tick(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.tick(blockstate, world, pos, random);
		EntityControllerOnTickUpdateProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ());
		world.scheduleTick(pos, this, 1);
	}

	/**
	 * On the client the player is not a ServerPlayer, so no menu opens there; the position goes
	 * with the menu so it can find this block. SUCCESS is returned in every case.
	 */
	@Override
	public InteractionResult useWithoutItem(BlockState blockstate, Level world, BlockPos pos, Player entity, BlockHitResult hit) {
		super.useWithoutItem(blockstate, world, pos, entity, hit);
		if (entity instanceof ServerPlayer player && world.getBlockEntity(pos) instanceof MenuProvider menuProvider)
			player.openMenu(menuProvider, pos);
		return InteractionResult.SUCCESS;
	}

	/**
	 * Gives each placed block its own container block entity, which provides the menu.
	 */
	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new EntityControllerBlockEntity(pos, state);
	}
}
