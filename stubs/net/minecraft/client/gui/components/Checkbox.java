// Stand-in of Minecraft's Checkbox: onPress toggles it and calls onValueChange.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class Checkbox extends AbstractWidget {
	private boolean selected;
	private final OnValueChange onValueChange;

	Checkbox(int x, int y, Component message, OnValueChange onValueChange) {
		super(x, y, 17, 17, message);
		this.onValueChange = onValueChange;
	}

	/**
	 * The font is ignored here; Minecraft's builder keeps it to size the checkbox with its label.
	 */
	public static Builder builder(Component message, Font font) {
		return new Builder(message);
	}

	public void onPress() {
		selected = !selected;
		onValueChange.onValueChange(this, selected);
	}

	public boolean selected() {
		return selected;
	}

	public interface OnValueChange {
		void onValueChange(Checkbox checkbox, boolean value);
	}

	public static class Builder {
		private final Component message;
		private int x, y;
		private OnValueChange onValueChange = (checkbox, value) -> {
		};

		Builder(Component message) {
			this.message = message;
		}

		public Builder pos(int x, int y) {
			this.x = x;
			this.y = y;
			return this;
		}

		public Builder onValueChange(OnValueChange onValueChange) {
			this.onValueChange = onValueChange;
			return this;
		}

		public Checkbox build() {
			return new Checkbox(x, y, message, onValueChange);
		}
	}
}
