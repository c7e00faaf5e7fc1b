// Stand-in of Minecraft's CompoundTag: string, number, boolean and compound values by key.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class CompoundTag {
	private final Map<String, Object> tags = new HashMap<>();

	public void putString(String key, String value) {
		tags.put(key, value);
	}

	public void putDouble(String key, double value) {
		tags.put(key, value);
	}

	public void putBoolean(String key, boolean value) {
		tags.put(key, value);
	}

	public void putInt(String key, int value) {
		tags.put(key, value);
	}

	public void put(String key, CompoundTag value) {
		tags.put(key, value);
	}

	public CompoundTag merge(CompoundTag other) {
		// A nested compound replaces ours whole and is not copied, where Minecraft merges nested
		// compounds and copies values.
		tags.putAll(other.tags);
		return this;
	}

	public String getStringOr(String key, String defaultValue) {
		return tags.get(key) instanceof String value ? value : defaultValue;
	}

	public double getDoubleOr(String key, double defaultValue) {
		return tags.get(key) instanceof Number value ? value.doubleValue() : defaultValue;
	}

	public boolean getBooleanOr(String key, boolean defaultValue) {
		return tags.get(key) instanceof Boolean value ? value : defaultValue;
	}

	public int getIntOr(String key, int defaultValue) {
		return tags.get(key) instanceof Number value ? value.intValue() : defaultValue;
	}

	public Optional<CompoundTag> getCompound(String key) {
		return tags.get(key) instanceof CompoundTag value ? Optional.of(value) : Optional.empty();
	}
}
