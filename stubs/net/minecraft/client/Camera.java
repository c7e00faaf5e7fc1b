// Stand-in of Minecraft's Camera (plain: the target of the mod's CameraAccessor mixin).
package net.minecraft.client;

public class Camera {
	private boolean detached;
}
