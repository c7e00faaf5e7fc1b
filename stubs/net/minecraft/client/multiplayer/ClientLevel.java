// Stand-in of Minecraft's ClientLevel: the client's level, whose isClientSide is true.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	public ClientLevel() {
		super(true);
	}
}
