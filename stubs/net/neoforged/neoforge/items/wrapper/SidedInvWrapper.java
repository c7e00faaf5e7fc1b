// Stand-in of NeoForge's SidedInvWrapper: the slots of a WorldlyContainer that one side reaches; inserts stack up to 64.
package net.neoforged.neoforge.items.wrapper;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandler;

public class SidedInvWrapper implements IItemHandler {
	protected final WorldlyContainer inv;
	@Nullable
	protected final Direction side;

	public SidedInvWrapper(WorldlyContainer inv, @Nullable Direction side) {
		this.inv = inv;
		this.side = side;
	}

	@Override
	public int getSlots() {
		return inv.getSlotsForFace(side).length;
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		return inv.getItem(inv.getSlotsForFace(side)[slot]);
	}

	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		int index = inv.getSlotsForFace(side)[slot];
		ItemStack existing = inv.getItem(index);
		// Stacks merge on item alone here; NeoForge's wrapper also requires equal components.
		if (stack.isEmpty() || !inv.canPlaceItemThroughFace(index, stack, side) || !existing.isEmpty() && existing.getItem() != stack.getItem())
			return stack;
		// This stub ignores the container's own stack limit, which NeoForge applies.
		int moved = Math.min(stack.getMaxStackSize() - existing.getCount(), stack.getCount());
		if (moved <= 0)
			return stack;
		if (!simulate)
			inv.setItem(index, new ItemStack(stack.getItem(), existing.getCount() + moved));
		return moved == stack.getCount() ? ItemStack.EMPTY : new ItemStack(stack.getItem(), stack.getCount() - moved);
	}
}
