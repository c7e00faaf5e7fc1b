// Stand-in of Minecraft's Holder: a value, and its registry key where it has one.
package net.minecraft.core;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
	T value();

	@Nullable
	default ResourceKey<T> getKey() {
		return null;
	}

	static <T> Holder<T> direct(T value) {
		return () -> value;
	}
}
