// Stand-in of Minecraft's Component: text; no language is loaded, so a translatable reads as its key, as in Minecraft without a language.
package net.minecraft.network.chat;

public interface Component {
	String getString();

	static Component literal(String text) {
		return () -> text;
	}

	static Component translatable(String key) {
		return () -> key;
	}
}
