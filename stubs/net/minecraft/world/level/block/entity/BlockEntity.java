// Stand-in of Minecraft's BlockEntity: its type, position and NeoForge's persistent data, saved to and loaded from a CompoundTag.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class BlockEntity {
	protected final BlockPos worldPosition;
	private final BlockEntityType<?> type;
	private final CompoundTag persistentData = new CompoundTag();

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState blockState) {
		this.type = type;
		this.worldPosition = pos;
	}

	public BlockEntityType<?> getType() {
		return type;
	}

	public BlockPos getBlockPos() {
		return worldPosition;
	}

	public CompoundTag getPersistentData() {
		return persistentData;
	}

	public void setChanged() {
	}

	protected void loadAdditional(ValueInput input) {
	}

	protected void saveAdditional(ValueOutput output) {
	}

	/**
	 * Unlike Minecraft, which also writes the block entity's id and position, this stub saves only
	 * saveAdditional's fields and NeoForgeData.
	 */
	public final CompoundTag saveWithFullMetadata() {
		CompoundTag tag = new CompoundTag();
		saveAdditional(new TagValueOutput(tag));
		tag.put("NeoForgeData", new CompoundTag().merge(persistentData));
		return tag;
	}

	public final void loadWithComponents(CompoundTag tag) {
		tag.getCompound("NeoForgeData").ifPresent(persistentData::merge);
		loadAdditional(new TagValueInput(tag));
	}
}
