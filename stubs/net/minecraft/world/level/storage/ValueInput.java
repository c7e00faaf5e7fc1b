// Stand-in of Minecraft's ValueInput: where a block entity reads what it saved.
package net.minecraft.world.level.storage;

import java.util.Optional;

public interface ValueInput {
	String getStringOr(String key, String defaultValue);

	int getIntOr(String key, int defaultValue);

	Optional<ValueInput> child(String key);
}
