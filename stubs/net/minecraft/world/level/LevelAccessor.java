// Stand-in of Minecraft's LevelAccessor.
package net.minecraft.world.level;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;

public interface LevelAccessor extends BlockGetter {
	boolean isClientSide();

	List<Entity> getEntities(@Nullable Entity except, AABB box);

	boolean isEmptyBlock(BlockPos pos);

	<T> Holder<T> holderOrThrow(ResourceKey<T> key);

	void scheduleTick(BlockPos pos, Block block, int delay);
}
