/*
 * Client screen for the redstone timer. It draws a 176×80 background, a label and one text field,
 * and it keeps that field in step with the menu's state in both directions. Typing fires the
 * field's responder, which sends the new text to the menu under the name delay. Updates arriving
 * through updateMenuState set the field instead, with a flag raised so that setting it does not
 * echo the same value back. Escape closes the container, and the typed text survives a resize.
 */
package net.mcreator.entitycontrollers.client.gui;

import net.mcreator.entitycontrollers.init.EntityControllersModScreens;
import net.mcreator.entitycontrollers.world.inventory.RedstoneTimerGuiMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RedstoneTimerGuiScreen extends AbstractContainerScreen<RedstoneTimerGuiMenu> implements EntityControllersModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * This flag is true only while updateMenuState is writing into the field, so the responder can
	 * tell programmatic changes apart from typing.
	 */
	private boolean menuStateUpdateActive = false;
	private EditBox delay;
	private static final ResourceLocation BACKGROUND = ResourceLocation.parse("entity_controllers:textures/screens/redstone_timer_gui.png");

	public RedstoneTimerGuiScreen(RedstoneTimerGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.imageWidth = 176;
		this.imageHeight = 80;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		// Only text updates (element type 0) for the field named delay are applied, and anything
		// else is ignored.
		if (elementType == 0 && elementState instanceof String stringState) {
			if (name.equals("delay"))
				delay.setValue(stringState);
		}
		menuStateUpdateActive = false;
	}

	@Override
	public boolean isPauseScreen() {
		return true;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// The field was added with addWidget, which gives it input but does not draw it, so it is
		// rendered here, before the tooltip.
		delay.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Draws the whole texture once at the panel's top-left corner, sized to the 176×80 panel.
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED, BACKGROUND, this.leftPos, this.topPos, 0.0F, 0.0F, imageWidth, imageHeight, imageWidth, imageHeight);
	}

	@Override
	public boolean keyPressed(int key, int scanCode, int modifiers) {
		// 256 is the Escape key
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// While the field has focus, every key goes to it and the screen's own key handling is
		// skipped.
		if (delay.isFocused())
			return delay.keyPressed(key, scanCode, modifiers);
		return super.keyPressed(key, scanCode, modifiers);
	}

	@Override
	public void resize(Minecraft minecraft, int width, int height) {
		// Resizing re-runs init, which builds a new empty field, so the text is kept and put back.
		// Setting it fires the responder, which re-sends the same value.
		String delayValue = delay.getValue();
		super.resize(minecraft, width, height);
		delay.setValue(delayValue);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.redstone_timer_gui.label_delay"), 15, 26, -12829636, false);
	}

	@Override
	public void init() {
		super.init();
		// The field is created in init so it is rebuilt at the right place after every resize. The
		// offsets 52 and 27 are relative to the panel's corner.
		delay = new EditBox(this.font, leftPos + 52, topPos + 27, 118, 18, Component.translatable("gui.entity_controllers.redstone_timer_gui.delay"));
		delay.setMaxLength(8192);
		// The responder sends the text as element type 0 under the name delay, except while
		// updateMenuState is filling the field.
		delay.setResponder(content -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 0, "delay", content, false);
		});
		delay.setHint(Component.translatable("gui.entity_controllers.redstone_timer_gui.delay"));
		// addWidget gives the field input and focus handling but leaves drawing to render.
		this.addWidget(this.delay);
	}
}
