// Stand-in of Minecraft's Font (plain, nothing is drawn).
package net.minecraft.client.gui;

public class Font {
}
