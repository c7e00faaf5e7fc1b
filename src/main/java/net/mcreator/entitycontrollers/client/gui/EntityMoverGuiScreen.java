/*
 * Client-side container screen that edits one menu's settings: a tag text field, two rows of x/y/z
 * text fields, a speed field and three checkboxes. Each widget's change callback forwards its new
 * value to the menu through sendMenuStateUpdate. Text fields send element type 0 with a String,
 * and checkboxes send type 1 with a Boolean. updateMenuState goes the other way and writes values
 * arriving from elsewhere into the widgets. The shared menuStateUpdateActive flag keeps those
 * incoming values from being echoed back out, and init builds every widget, so render, keyPressed,
 * resize and updateMenuState need it to have run first.
 */
package net.mcreator.entitycontrollers.client.gui;

import net.mcreator.entitycontrollers.init.EntityControllersModScreens;
import net.mcreator.entitycontrollers.world.inventory.EntityMoverGuiMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityMoverGuiScreen extends AbstractContainerScreen<EntityMoverGuiMenu> implements EntityControllersModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Set only for the duration of updateMenuState. Every change callback checks it and skips
	 * sending, which stops a value just received from being sent straight back to the menu.
	 */
	private boolean menuStateUpdateActive = false;
	/**
	 * The text fields are registered with addWidget, not addRenderableWidget, so they get input
	 * and focus but render must draw each one itself. The checkboxes are registered as renderable
	 * and are drawn by super.render.
	 */
	private EditBox tag_selector;
	private EditBox x1;
	private EditBox y1;
	private EditBox z1;
	private EditBox x2;
	private EditBox y2;
	private EditBox z2;
	private EditBox speed;
	private Checkbox y_axis_disable;
	private Checkbox move_face;
	private Checkbox mix_interactions;
	private static final ResourceLocation BACKGROUND = ResourceLocation.parse("entity_controllers:textures/screens/entity_mover_gui.png");

	public EntityMoverGuiScreen(EntityMoverGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Set before init runs, so the base class centers the panel on a 176 by 221 area. renderBg
		// also blits the background at exactly this size.
		this.imageWidth = 176;
		this.imageHeight = 221;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		// Type 0 pairs with a String for a text field. A type and value mismatch, or a name not
		// listed here, changes nothing.
		if (elementType == 0 && elementState instanceof String stringState) {
			if (name.equals("tag_selector")) {
				tag_selector.setValue(stringState);
			} else if (name.equals("x1")) {
				x1.setValue(stringState);
			} else if (name.equals("y1")) {
				y1.setValue(stringState);
			} else if (name.equals("z1")) {
				z1.setValue(stringState);
			} else if (name.equals("x2")) {
				x2.setValue(stringState);
			} else if (name.equals("y2")) {
				y2.setValue(stringState);
			} else if (name.equals("z2")) {
				z2.setValue(stringState);
			} else if (name.equals("speed")) {
				speed.setValue(stringState);
			}
		}
		// Type 1 pairs with a Boolean for a checkbox.
		if (elementType == 1 && elementState instanceof Boolean logicState) {
			if (name.equals("y_axis_disable")) {
				// The checkbox is set by toggling, so onPress runs only when the current state
				// differs from the wanted one. The press fires onValueChange, whose send the flag
				// suppresses.
				if (y_axis_disable.selected() != logicState)
					y_axis_disable.onPress();
			} else if (name.equals("move_face")) {
				if (move_face.selected() != logicState)
					move_face.onPress();
			} else if (name.equals("mix_interactions")) {
				if (mix_interactions.selected() != logicState)
					mix_interactions.onPress();
			}
		}
		// Cleared so that later user edits are sent again.
		menuStateUpdateActive = false;
	}

	@Override
	public boolean isPauseScreen() {
		// Returning true lets a single-player game pause while the screen is open.
		return true;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		tag_selector.render(guiGraphics, mouseX, mouseY, partialTicks);
		x1.render(guiGraphics, mouseX, mouseY, partialTicks);
		y1.render(guiGraphics, mouseX, mouseY, partialTicks);
		z1.render(guiGraphics, mouseX, mouseY, partialTicks);
		x2.render(guiGraphics, mouseX, mouseY, partialTicks);
		y2.render(guiGraphics, mouseX, mouseY, partialTicks);
		z2.render(guiGraphics, mouseX, mouseY, partialTicks);
		speed.render(guiGraphics, mouseX, mouseY, partialTicks);
		boolean customTooltipShown = false;
		// Hover regions use strict bounds measured from the panel corner. The four y bands
		// (178-196, 151-169, 75-93, 205-223) do not overlap, so at most one tooltip is set per
		// frame. With leftPos 100 and topPos 50, a mouse at (150, 240) lies inside this first
		// band, since 115 < 150 < 214 and 228 < 240 < 246.
		if (mouseX > leftPos + 15 && mouseX < leftPos + 114 && mouseY > topPos + 178 && mouseY < topPos + 196) {
			guiGraphics.setTooltipForNextFrame(font,
					Component.translatable("gui.entity_controllers.entity_mover_gui.tooltip_this_will_make_it_so_entities_do"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 15 && mouseX < leftPos + 123 && mouseY > topPos + 151 && mouseY < topPos + 169) {
			guiGraphics.setTooltipForNextFrame(font,
					Component.translatable("gui.entity_controllers.entity_mover_gui.tooltip_this_will_ignore_the_start_and_e"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 13 && mouseX < leftPos + 40 && mouseY > topPos + 75 && mouseY < topPos + 93) {
			guiGraphics.setTooltipForNextFrame(font,
					Component.translatable("gui.entity_controllers.entity_mover_gui.tooltip_player_walking_aprox_015_play"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 24 && mouseX < leftPos + 114 && mouseY > topPos + 205 && mouseY < topPos + 223) {
			guiGraphics.setTooltipForNextFrame(font,
					Component.translatable("gui.entity_controllers.entity_mover_gui.tooltip_this_will_combine_motion_from_th"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// The default slot and item tooltip is drawn only when no custom hover region matched.
		if (!customTooltipShown)
			this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Draws the whole texture at the panel corner, treating the texture's size as equal to
		// imageWidth by imageHeight.
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED, BACKGROUND, this.leftPos, this.topPos, 0.0F, 0.0F, imageWidth, imageHeight, imageWidth, imageHeight);
	}

	@Override
	public boolean keyPressed(int key, int scanCode, int modifiers) {
		// 256 is the Escape key
		if (key == 256) {
			// Escape is handled before any focused text field can consume it, and it closes the
			// container through the player rather than through the base handler.
			this.minecraft.player.closeContainer();
			return true;
		}
		// A focused field receives every other key, and its result is returned as is. The base
		// handler therefore sees no key while a field is focused, including keys it would
		// otherwise treat as close or slot shortcuts.
		if (tag_selector.isFocused())
			return tag_selector.keyPressed(key, scanCode, modifiers);
		if (x1.isFocused())
			return x1.keyPressed(key, scanCode, modifiers);
		if (y1.isFocused())
			return y1.keyPressed(key, scanCode, modifiers);
		if (z1.isFocused())
			return z1.keyPressed(key, scanCode, modifiers);
		if (x2.isFocused())
			return x2.keyPressed(key, scanCode, modifiers);
		if (y2.isFocused())
			return y2.keyPressed(key, scanCode, modifiers);
		if (z2.isFocused())
			return z2.keyPressed(key, scanCode, modifiers);
		if (speed.isFocused())
			return speed.keyPressed(key, scanCode, modifiers);
		return super.keyPressed(key, scanCode, modifiers);
	}

	@Override
	public void resize(Minecraft minecraft, int width, int height) {
		// The base resize rebuilds all widgets through init, so every current value is read first
		// and then written into the new widgets afterwards.
		String tag_selectorValue = tag_selector.getValue();
		String x1Value = x1.getValue();
		String y1Value = y1.getValue();
		String z1Value = z1.getValue();
		String x2Value = x2.getValue();
		String y2Value = y2.getValue();
		String z2Value = z2.getValue();
		String speedValue = speed.getValue();
		boolean y_axis_disableValue = y_axis_disable.selected();
		boolean move_faceValue = move_face.selected();
		boolean mix_interactionsValue = mix_interactions.selected();
		super.resize(minecraft, width, height);
		// These calls run with the flag clear, so each field's responder sends its restored value
		// to the menu again.
		tag_selector.setValue(tag_selectorValue);
		x1.setValue(x1Value);
		y1.setValue(y1Value);
		z1.setValue(z1Value);
		x2.setValue(x2Value);
		y2.setValue(y2Value);
		z2.setValue(z2Value);
		speed.setValue(speedValue);
		// New checkboxes start unchecked. Going through updateMenuState toggles only those that
		// were checked and suppresses sending.
		updateMenuState(1, "y_axis_disable", y_axis_disableValue);
		updateMenuState(1, "move_face", move_faceValue);
		updateMenuState(1, "mix_interactions", mix_interactionsValue);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates are relative to the panel's top-left corner. The color is a packed ARGB int,
		// and false turns off the text shadow.
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_mover_gui.label_entity_selector"), 60, 16, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_mover_gui.label_tag"), 24, 34, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_mover_gui.label_pose"), 78, 61, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_mover_gui.label_start_position"), 15, 97, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_mover_gui.label_end_position"), 15, 124, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_mover_gui.label_disable_y_axis"), 42, 178, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_mover_gui.label_move_toward_face"), 33, 151, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_mover_gui.label_speed"), 14, 77, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_mover_gui.label_mix_interactions"), 24, 205, -12829636, false);
	}

	@Override
	public void init() {
		// super.init computes leftPos and topPos from the screen size and imageWidth/imageHeight,
		// so it must run before any widget is placed.
		super.init();
		tag_selector = new EditBox(this.font, leftPos + 52, topPos + 35, 118, 18, Component.translatable("gui.entity_controllers.entity_mover_gui.tag_selector"));
		// Raises the field's length limit, so longer typed or incoming values are not cut short by
		// setValue.
		tag_selector.setMaxLength(8192);
		// Sends each edit as element type 0 under the field's name, unless the change came from
		// updateMenuState.
		tag_selector.setResponder(content -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 0, "tag_selector", content, false);
		});
		tag_selector.setHint(Component.translatable("gui.entity_controllers.entity_mover_gui.tag_selector"));
		this.addWidget(this.tag_selector);
		x1 = new EditBox(this.font, leftPos + 97, topPos + 98, 16, 18, Component.translatable("gui.entity_controllers.entity_mover_gui.x1"));
		x1.setMaxLength(8192);
		x1.setResponder(content -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 0, "x1", content, false);
		});
		x1.setHint(Component.translatable("gui.entity_controllers.entity_mover_gui.x1"));
		this.addWidget(this.x1);
		y1 = new EditBox(this.font, leftPos + 124, topPos + 98, 16, 18, Component.translatable("gui.entity_controllers.entity_mover_gui.y1"));
		y1.setMaxLength(8192);
		y1.setResponder(content -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 0, "y1", content, false);
		});
		y1.setHint(Component.translatable("gui.entity_controllers.entity_mover_gui.y1"));
		this.addWidget(this.y1);
		z1 = new EditBox(this.font, leftPos + 151, topPos + 98, 16, 18, Component.translatable("gui.entity_controllers.entity_mover_gui.z1"));
		z1.setMaxLength(8192);
		z1.setResponder(content -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 0, "z1", content, false);
		});
		z1.setHint(Component.translatable("gui.entity_controllers.entity_mover_gui.z1"));
		this.addWidget(this.z1);
		x2 = new EditBox(this.font, leftPos + 97, topPos + 125, 16, 18, Component.translatable("gui.entity_controllers.entity_mover_gui.x2"));
		x2.setMaxLength(8192);
		x2.setResponder(content -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 0, "x2", content, false);
		});
		x2.setHint(Component.translatable("gui.entity_controllers.entity_mover_gui.x2"));
		this.addWidget(this.x2);
		y2 = new EditBox(this.font, leftPos + 124, topPos + 125, 16, 18, Component.translatable("gui.entity_controllers.entity_mover_gui.y2"));
		y2.setMaxLength(8192);
		y2.setResponder(content -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 0, "y2", content, false);
		});
		y2.setHint(Component.translatable("gui.entity_controllers.entity_mover_gui.y2"));
		this.addWidget(this.y2);
		z2 = new EditBox(this.font, leftPos + 151, topPos + 125, 16, 18, Component.translatable("gui.entity_controllers.entity_mover_gui.z2"));
		z2.setMaxLength(8192);
		z2.setResponder(content -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 0, "z2", content, false);
		});
		z2.setHint(Component.translatable("gui.entity_controllers.entity_mover_gui.z2"));
		this.addWidget(this.z2);
		// The speed field sits left of the coordinate rows, next to its label at (14, 77) and its
		// tooltip region.
		speed = new EditBox(this.font, leftPos + 43, topPos + 75, 61, 18, Component.translatable("gui.entity_controllers.entity_mover_gui.speed"));
		speed.setMaxLength(8192);
		speed.setResponder(content -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 0, "speed", content, false);
		});
		speed.setHint(Component.translatable("gui.entity_controllers.entity_mover_gui.speed"));
		this.addWidget(this.speed);
		// Checkbox changes go out as element type 1 with the Boolean value, under the same
		// suppression rule as the text fields.
		y_axis_disable = Checkbox.builder(Component.translatable("gui.entity_controllers.entity_mover_gui.y_axis_disable"), font).pos(this.leftPos + 123, this.topPos + 178)
				.onValueChange((checkbox, value) -> {
					if (!menuStateUpdateActive)
						menu.sendMenuStateUpdate(entity, 1, "y_axis_disable", value, false);
				}).build();
		this.addRenderableWidget(y_axis_disable);
		move_face = Checkbox.builder(Component.translatable("gui.entity_controllers.entity_mover_gui.move_face"), font).pos(this.leftPos + 123, this.topPos + 151)
				.onValueChange((checkbox, value) -> {
					if (!menuStateUpdateActive)
						menu.sendMenuStateUpdate(entity, 1, "move_face", value, false);
				}).build();
		this.addRenderableWidget(move_face);
		mix_interactions = Checkbox.builder(Component.translatable("gui.entity_controllers.entity_mover_gui.mix_interactions"), font).pos(this.leftPos + 123, this.topPos + 205)
				.onValueChange((checkbox, value) -> {
					if (!menuStateUpdateActive)
						menu.sendMenuStateUpdate(entity, 1, "mix_interactions", value, false);
				}).build();
		this.addRenderableWidget(mix_interactions);
	}
}
