/*
 * Client-side container screen with two text fields, a tag selector and a pose type. Edits to
 * either field are sent to the menu through sendMenuStateUpdate as element type 0 with a String.
 * updateMenuState writes incoming values back into the fields while menuStateUpdateActive is set,
 * so the fields' responders do not echo them. init creates both fields and must run before render,
 * keyPressed, resize or updateMenuState use them.
 */
package net.mcreator.entitycontrollers.client.gui;

import net.mcreator.entitycontrollers.init.EntityControllersModScreens;
import net.mcreator.entitycontrollers.world.inventory.EntityPoseSetterGuiMenu;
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

public class EntityPoseSetterGuiScreen extends AbstractContainerScreen<EntityPoseSetterGuiMenu> implements EntityControllersModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * True only inside updateMenuState. Both responders skip sending while it is set.
	 */
	private boolean menuStateUpdateActive = false;
	/**
	 * Both fields are added with addWidget only, so render draws them explicitly after
	 * super.render.
	 */
	private EditBox tag_selector;
	private EditBox pose_type;
	private static final ResourceLocation BACKGROUND = ResourceLocation.parse("entity_controllers:textures/screens/entity_pose_setter_gui.png");

	public EntityPoseSetterGuiScreen(EntityPoseSetterGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Set before init so the base class centers a 176 by 204 panel, the size renderBg blits.
		this.imageWidth = 176;
		this.imageHeight = 204;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		// Only type 0 with a String is handled. Any other type, value or name leaves the fields
		// unchanged.
		if (elementType == 0 && elementState instanceof String stringState) {
			if (name.equals("tag_selector")) {
				tag_selector.setValue(stringState);
			} else if (name.equals("pose_type")) {
				pose_type.setValue(stringState);
			}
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
		tag_selector.render(guiGraphics, mouseX, mouseY, partialTicks);
		pose_type.render(guiGraphics, mouseX, mouseY, partialTicks);
		boolean customTooltipShown = false;
		// This is the screen's single hover region, bounded strictly from the panel corner. With
		// leftPos 100 and topPos 50, a mouse at (200, 80) is inside it, since 151 < 200 < 259 and
		// 76 < 80 < 94.
		if (mouseX > leftPos + 51 && mouseX < leftPos + 159 && mouseY > topPos + 26 && mouseY < topPos + 44) {
			guiGraphics.setTooltipForNextFrame(font,
					Component.translatable("gui.entity_controllers.entity_pose_setter_gui.tooltip_only_mannequins_have_changable_p"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Falls back to the default tooltip only when the custom region did not match.
		if (!customTooltipShown)
			this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED, BACKGROUND, this.leftPos, this.topPos, 0.0F, 0.0F, imageWidth, imageHeight, imageWidth, imageHeight);
	}

	@Override
	public boolean keyPressed(int key, int scanCode, int modifiers) {
		// 256 is the Escape key
		if (key == 256) {
			// Escape closes the container through the player before a focused field can swallow
			// the key.
			this.minecraft.player.closeContainer();
			return true;
		}
		// A focused field gets the key and its result is returned directly, so the base handler's
		// shortcuts do not fire while typing.
		if (tag_selector.isFocused())
			return tag_selector.keyPressed(key, scanCode, modifiers);
		if (pose_type.isFocused())
			return pose_type.keyPressed(key, scanCode, modifiers);
		return super.keyPressed(key, scanCode, modifiers);
	}

	@Override
	public void resize(Minecraft minecraft, int width, int height) {
		// Base resize re-runs init, which replaces both fields, so their text is saved first and
		// restored afterwards.
		String tag_selectorValue = tag_selector.getValue();
		String pose_typeValue = pose_type.getValue();
		super.resize(minecraft, width, height);
		// The flag is clear here, so each responder sends its restored value to the menu again.
		tag_selector.setValue(tag_selectorValue);
		pose_type.setValue(pose_typeValue);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Positions are relative to the panel corner. The examples listed from y 143 down to 179
		// are fixed labels, not inputs.
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_pose_setter_gui.label_entity_selector"), 60, 8, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_pose_setter_gui.label_tag"), 24, 26, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_pose_setter_gui.label_pose"), 87, 53, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_pose_setter_gui.label_pose1"), 15, 71, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_pose_setter_gui.label_examples"), 15, 125, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_pose_setter_gui.label_standing"), 24, 143, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_pose_setter_gui.label_crouching"), 24, 152, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_pose_setter_gui.label_swimming"), 24, 161, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_pose_setter_gui.label_fall_flying"), 24, 170, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_pose_setter_gui.label_sleeping"), 24, 179, -12829636, false);
	}

	@Override
	public void init() {
		// Must run first so that leftPos and topPos are known before the fields are placed.
		super.init();
		tag_selector = new EditBox(this.font, leftPos + 52, topPos + 27, 118, 18, Component.translatable("gui.entity_controllers.entity_pose_setter_gui.tag_selector"));
		tag_selector.setMaxLength(8192);
		// Forwards each edit as type 0 under the field's name, unless it came from
		// updateMenuState.
		tag_selector.setResponder(content -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 0, "tag_selector", content, false);
		});
		tag_selector.setHint(Component.translatable("gui.entity_controllers.entity_pose_setter_gui.tag_selector"));
		this.addWidget(this.tag_selector);
		pose_type = new EditBox(this.font, leftPos + 52, topPos + 72, 118, 18, Component.translatable("gui.entity_controllers.entity_pose_setter_gui.pose_type"));
		pose_type.setMaxLength(8192);
		pose_type.setResponder(content -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 0, "pose_type", content, false);
		});
		pose_type.setHint(Component.translatable("gui.entity_controllers.entity_pose_setter_gui.pose_type"));
		this.addWidget(this.pose_type);
	}
}
