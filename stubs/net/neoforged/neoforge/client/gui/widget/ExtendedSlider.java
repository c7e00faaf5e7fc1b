// Stand-in of NeoForge's ExtendedSlider: a value between min and max in steps; the user's arrow keys move it and call applyValue.
package net.neoforged.neoforge.client.gui.widget;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class ExtendedSlider extends AbstractWidget {
	protected final double minValue;
	protected final double maxValue;
	protected final double stepSize;
	protected double value;

	public ExtendedSlider(int x, int y, int width, int height, Component prefix, Component suffix, double minValue, double maxValue, double currentValue, double stepSize, int precision, boolean drawString) {
		super(x, y, width, height, prefix);
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.stepSize = stepSize;
		this.value = snap(currentValue);
	}

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = snap(value);
	}

	@Override
	public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		// the arrow keys move it a step: 263 is left, 262 is right
		double oldValue = value;
		if (keyCode == 263 || keyCode == 262)
			value = snap(value + (keyCode == 263 ? -stepSize : stepSize));
		if (value != oldValue)
			applyValue();
		return false;
	}

	protected void applyValue() {
	}

	private double snap(double value) {
		if (stepSize > 0)
			value = minValue + stepSize * Math.round((value - minValue) / stepSize);
		return Math.max(minValue, Math.min(maxValue, value));
	}
}
