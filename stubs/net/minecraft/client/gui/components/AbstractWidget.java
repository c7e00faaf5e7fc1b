// Stand-in of Minecraft's AbstractWidget: position, size, message and focus; nothing is drawn.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements Renderable, GuiEventListener {
	protected int width;
	protected int height;
	private final Component message;
	private boolean focused;

	/**
	 * Ignores x and y, unlike Minecraft's AbstractWidget, which stores the widget's position.
	 */
	public AbstractWidget(int x, int y, int width, int height, Component message) {
		this.width = width;
		this.height = height;
		this.message = message;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
	}

	public Component getMessage() {
		return message;
	}

	@Override
	public void setFocused(boolean focused) {
		this.focused = focused;
	}

	@Override
	public boolean isFocused() {
		return focused;
	}
}
