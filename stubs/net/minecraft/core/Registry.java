// Stand-in of Minecraft's Registry: its key and the values registered under their keys.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceKey<T>, T> values = new HashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
	}

	public ResourceKey<? extends Registry<T>> key() {
		return key;
	}

	public void register(ResourceKey<T> key, T value) {
		// A key registered twice keeps the later value here; Minecraft's registry throws on a
		// duplicate key.
		values.put(key, value);
	}

	@Nullable
	public T getValue(ResourceKey<T> key) {
		return values.get(key);
	}

	@Nullable
	public T getValue(ResourceLocation location) {
		return getValue(ResourceKey.create(key, location));
	}

	@Nullable
	public ResourceLocation getKey(T value) {
		return values.entrySet().stream().filter(entry -> entry.getValue() == value).map(entry -> entry.getKey().location()).findFirst().orElse(null);
	}
}
