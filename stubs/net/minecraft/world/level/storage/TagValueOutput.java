// Stand-in of Minecraft's TagValueOutput: a ValueOutput that writes into a CompoundTag.
package net.minecraft.world.level.storage;

import net.minecraft.nbt.CompoundTag;

public class TagValueOutput implements ValueOutput {
	private final CompoundTag output;

	public TagValueOutput(CompoundTag output) {
		this.output = output;
	}

	@Override
	public void putString(String key, String value) {
		output.putString(key, value);
	}

	@Override
	public void putInt(String key, int value) {
		output.putInt(key, value);
	}

	@Override
	public ValueOutput child(String key) {
		CompoundTag child = new CompoundTag();
		output.put(key, child);
		return new TagValueOutput(child);
	}
}
