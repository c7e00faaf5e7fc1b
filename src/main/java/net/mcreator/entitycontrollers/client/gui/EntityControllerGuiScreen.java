/*
 * Builds the client-side screen where a tag and a controller entity are typed in, on a fixed 176
 * by 221 panel. Each keystroke in either text box is sent to the menu as a text update (type code
 * 0) under the box's name. Text pushed from the menu comes in through updateMenuState, which sets
 * menuStateUpdateActive so the responders do not echo it back. A resize saves both strings and
 * restores them after the screen rebuilds its widgets.
 */
package net.mcreator.entitycontrollers.client.gui;

import net.mcreator.entitycontrollers.init.EntityControllersModScreens;
import net.mcreator.entitycontrollers.world.inventory.EntityControllerGuiMenu;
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

public class EntityControllerGuiScreen extends AbstractContainerScreen<EntityControllerGuiMenu> implements EntityControllersModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * While true, the text box responders do not send changes to the menu.
	 */
	private boolean menuStateUpdateActive = false;

	private EditBox tag_selector;
	private EditBox controller_entity;

	private static final ResourceLocation BACKGROUND = ResourceLocation.parse("entity_controllers:textures/screens/entity_controller_gui.png");

	public EntityControllerGuiScreen(EntityControllerGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.imageWidth = 176;
		this.imageHeight = 221;
	}

	/**
	 * Only type code 0 with a String value is handled; other codes, other value classes and
	 * unknown names are ignored.
	 */
	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		if (elementType == 0 && elementState instanceof String stringState) {
			if (name.equals("tag_selector")) {
				tag_selector.setValue(stringState);
			} else if (name.equals("controller_entity")) {
				controller_entity.setValue(stringState);
			}
		}
		menuStateUpdateActive = false;
	}

	@Override
	public boolean isPauseScreen() {
		return true;
	}

	/**
	 * Both text boxes are added with addWidget only, so they are drawn here after the panel rather
	 * than by super.render.
	 */
	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		tag_selector.render(guiGraphics, mouseX, mouseY, partialTicks);
		controller_entity.render(guiGraphics, mouseX, mouseY, partialTicks);

		boolean customTooltipShown = false;
		// Hovering the band from x 51 to 141 and y 79 to 88 relative to the panel, over the
		// controller entity label, shows a help tooltip instead of the normal tooltip.
		if (mouseX > leftPos + 51 && mouseX < leftPos + 141 && mouseY > topPos + 79 && mouseY < topPos + 88) {
			guiGraphics.setTooltipForNextFrame(font, Component.translatable("gui.entity_controllers.entity_controller_gui.tooltip_state_an_entity_like_you_would_i"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (!customTooltipShown)
			renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED, BACKGROUND, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
	}

	@Override
	public boolean keyPressed(int key, int scanCode, int modifiers) {
		// Key code 256 is GLFW's Escape; it closes the container through the player.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// A focused text box takes all other keys, so typing is not read as screen shortcuts.
		if (tag_selector.isFocused())
			return tag_selector.keyPressed(key, scanCode, modifiers);
		if (controller_entity.isFocused())
			return controller_entity.keyPressed(key, scanCode, modifiers);
		return super.keyPressed(key, scanCode, modifiers);
	}

	/**
	 * The flag is not set here, so restoring the text after the rebuild fires the responders and
	 * resends both strings to the menu.
	 */
	@Override
	public void resize(Minecraft minecraft, int width, int height) {
		String tag_selectorValue = tag_selector.getValue();
		String controller_entityValue = controller_entity.getValue();
		super.resize(minecraft, width, height);
		tag_selector.setValue(tag_selectorValue);
		controller_entity.setValue(controller_entityValue);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_controller_gui.label_entity_selector"), 60, 16, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_controller_gui.label_tag"), 24, 34, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_controller_gui.label_controller_entity"), 51, 79, -12829636, false);
	}

	/**
	 * Recreates both text boxes with empty text on every init. Unlike the tag box, the controller
	 * entity box gets no hint text.
	 */
	@Override
	public void init() {
		super.init();
		tag_selector = new EditBox(this.font, this.leftPos + 52, this.topPos + 35, 118, 18, Component.translatable("gui.entity_controllers.entity_controller_gui.tag_selector"));
		tag_selector.setMaxLength(8192);
		tag_selector.setResponder(content -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 0, "tag_selector", content, false);
		});
		tag_selector.setHint(Component.translatable("gui.entity_controllers.entity_controller_gui.tag_selector"));
		addWidget(this.tag_selector);
		controller_entity = new EditBox(this.font, this.leftPos + 34, this.topPos + 98, 118, 18, Component.translatable("gui.entity_controllers.entity_controller_gui.controller_entity"));
		// Raises the text limit to 8192 characters from the EditBox default.
		controller_entity.setMaxLength(8192);
		controller_entity.setResponder(content -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 0, "controller_entity", content, false);
		});
		addWidget(this.controller_entity);
	}
}
