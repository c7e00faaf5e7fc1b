// Stand-in of Minecraft's Level: blocks and block entities at positions, entities, redstone signals from the neighbours, a plain ray clip.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.capabilities.BlockCapability;

public abstract class Level implements LevelAccessor {
	public final boolean isClientSide;
	protected final List<Entity> entities = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

	protected Level(boolean isClientSide) {
		this.isClientSide = isClientSide;
	}

	@Override
	public boolean isClientSide() {
		return isClientSide;
	}

	@Override
	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	@Override
	@Nullable
	public BlockEntity getBlockEntity(BlockPos pos) {
		return blockEntities.get(pos);
	}

	public void setBlockEntity(BlockEntity blockEntity) {
		blockEntities.put(blockEntity.getBlockPos(), blockEntity);
	}

	/**
	 * Ignores the flags and returns true even when the state is unchanged, where Minecraft honours
	 * them and returns false if nothing changed.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		BlockState oldState = getBlockState(pos);
		blocks.put(pos, state);
		blockEntities.remove(pos);
		if (state.getBlock() instanceof EntityBlock entityBlock) {
			BlockEntity blockEntity = entityBlock.newBlockEntity(pos, state);
			if (blockEntity != null)
				blockEntities.put(pos, blockEntity);
		}
		state.onPlace(this, pos, oldState, false);
		return true;
	}

	@Override
	public boolean isEmptyBlock(BlockPos pos) {
		return getBlockState(pos).isAir();
	}

	public boolean hasNeighborSignal(BlockPos pos) {
		for (Direction direction : Direction.values()) {
			BlockPos neighbour = pos.relative(direction);
			if (getBlockState(neighbour).getSignal(this, neighbour, direction) > 0)
				return true;
		}
		return false;
	}

	public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
	}

	/**
	 * Updates no neighbour here, unlike Minecraft.
	 */
	public void updateNeighborsAt(BlockPos pos, Block block) {
	}

	/**
	 * Schedules no tick, so none ever runs, unlike Minecraft.
	 */
	@Override
	public void scheduleTick(BlockPos pos, Block block, int delay) {
	}

	public boolean addFreshEntity(Entity entity) {
		return entities.add(entity);
	}

	@Override
	public List<Entity> getEntities(@Nullable Entity except, AABB box) {
		return entities.stream().filter(entity -> entity != except && entity.getBoundingBox().intersects(box)).toList();
	}

	/**
	 * Samples the ray every twentieth of a block and reports the first non-air cell with face UP,
	 * or the end point when all is air, where Minecraft traces block shapes and can return a miss.
	 */
	public BlockHitResult clip(ClipContext context) {
		Vec3 ray = context.getTo().subtract(context.getFrom());
		int steps = (int) Math.ceil(ray.length() * 20);
		for (int i = 0; i <= steps; i++) {
			Vec3 point = context.getFrom().add(ray.scale(steps == 0 ? 0 : (double) i / steps));
			BlockPos pos = BlockPos.containing(point.x, point.y, point.z);
			if (!getBlockState(pos).isAir())
				return new BlockHitResult(point, Direction.UP, pos, false);
		}
		Vec3 to = context.getTo();
		return new BlockHitResult(to, Direction.UP, BlockPos.containing(to.x, to.y, to.z), false);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> Holder<T> holderOrThrow(ResourceKey<T> key) {
		// the stand-in's only registry looked up this way is the damage types'
		return (Holder<T>) Holder.direct(new DamageType(key.location().getPath()));
	}

	@Nullable
	public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, @Nullable C context) {
		BlockEntity blockEntity = getBlockEntity(pos);
		return capability.getCapability(this, pos, getBlockState(pos), blockEntity, context);
	}
}
