// Stand-in of Minecraft's ValueOutput: where a block entity writes what it saves.
package net.minecraft.world.level.storage;

public interface ValueOutput {
	void putString(String key, String value);

	void putInt(String key, int value);

	ValueOutput child(String key);
}
