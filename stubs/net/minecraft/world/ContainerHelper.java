// Stand-in of Minecraft's ContainerHelper: writes and reads a container's filled slots, each as its item's id and count under its slot number.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class ContainerHelper {
	public static void saveAllItems(ValueOutput output, NonNullList<ItemStack> items) {
		ValueOutput saved = output.child("Items");
		for (int slot = 0; slot < items.size(); slot++) {
			ItemStack stack = items.get(slot);
			if (!stack.isEmpty()) {
				// Each stack goes under a child named by its slot number, where Minecraft writes a
				// list of stacks that each carry a Slot field.
				ValueOutput entry = saved.child(String.valueOf(slot));
				entry.putString("id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
				entry.putInt("count", stack.getCount());
			}
		}
	}

	public static void loadAllItems(ValueInput input, NonNullList<ItemStack> items) {
		ValueInput saved = input.child("Items").orElse(null);
		for (int slot = 0; saved != null && slot < items.size(); slot++) {
			ValueInput entry = saved.child(String.valueOf(slot)).orElse(null);
			if (entry != null)
				items.set(slot, new ItemStack(BuiltInRegistries.ITEM.getValue(ResourceLocation.parse(entry.getStringOr("id", ""))), entry.getIntOr("count", 0)));
		}
	}
}
