// Stand-in of Minecraft's GuiGraphics: draws nothing, keeps the tooltip set for the frame.
package net.minecraft.client.gui;

import javax.annotation.Nullable;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
	@Nullable
	private Component tooltip;

	/**
	 * Draws nothing here, unlike Minecraft's GuiGraphics, which renders the texture region.
	 */
	public void blit(RenderPipeline pipeline, ResourceLocation atlas, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
	}

	public void drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
	}

	public void setTooltipForNextFrame(Font font, Component text, int mouseX, int mouseY) {
		this.tooltip = text;
	}

	@Nullable
	public Component getTooltip() {
		return tooltip;
	}
}
