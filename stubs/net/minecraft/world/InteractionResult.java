// Stand-in of Minecraft's InteractionResult.
package net.minecraft.world;

public interface InteractionResult {
	InteractionResult SUCCESS = new InteractionResult() {
	};
	InteractionResult PASS = new InteractionResult() {
	};
}
