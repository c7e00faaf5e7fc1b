/*
 * Client screen for a container menu that edits rotation settings: five text boxes and three
 * sliders send each user change to the menu through sendMenuStateUpdate, with element type 0 for
 * text and 2 for numbers. updateMenuState goes the other way and writes incoming values into the
 * widgets. The menuStateUpdateActive flag is raised around such code-driven writes so the widgets'
 * responders do not send them back. init creates every widget, so it must run before render,
 * keyPressed or resize, which all dereference those fields. resize saves the widget values, lets
 * the superclass rebuild the widgets, then restores them.
 */
package net.mcreator.entitycontrollers.client.gui;

import net.mcreator.entitycontrollers.init.EntityControllersModScreens;
import net.mcreator.entitycontrollers.world.inventory.EntityRotaterGuiMenu;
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
import net.neoforged.neoforge.client.gui.widget.ExtendedSlider;

public class EntityRotaterGuiScreen extends AbstractContainerScreen<EntityRotaterGuiMenu> implements EntityControllersModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * True only while this screen itself writes widget values; every responder and applyValue
	 * checks it and skips sending, which stops echoes back to the menu.
	 */
	private boolean menuStateUpdateActive = false;

	private EditBox tag_selector;
	private EditBox face_entity;
	private EditBox x_position;
	private EditBox y_position;
	private EditBox z_position;
	private ExtendedSlider yaw;
	private ExtendedSlider pitch;
	private ExtendedSlider rot_technique;
	private static final ResourceLocation BACKGROUND = ResourceLocation.parse("entity_controllers:textures/screens/entity_rotater_gui.png");

	public EntityRotaterGuiScreen(EntityRotaterGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		// Level, block position and player are taken from the menu; the player is passed with
		// every state update.
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Matches the background texture size, because renderBg uses these two values as both the
		// drawn region and the full texture size.
		this.imageWidth = 176;
		this.imageHeight = 204;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		// Raised before any setValue so that a responder fired by the write does not resend the
		// value it just received.
		menuStateUpdateActive = true;
		// Type 0 carries text; a non-String state or an unknown name is ignored.
		if (elementType == 0 && elementState instanceof String stringState) {
			if (name.equals("tag_selector"))
				tag_selector.setValue(stringState);
			else if (name.equals("face_entity"))
				face_entity.setValue(stringState);
			else if (name.equals("x_position"))
				x_position.setValue(stringState);
			else if (name.equals("y_position"))
				y_position.setValue(stringState);
			else if (name.equals("z_position"))
				z_position.setValue(stringState);
		}
		// Type 2 carries slider values; any Number, such as an Integer or a Double, is converted
		// to double first.
		if (elementType == 2 && elementState instanceof Number n) {
			if (name.equals("yaw"))
				yaw.setValue(n.doubleValue());
			else if (name.equals("pitch"))
				pitch.setValue(n.doubleValue());
			else if (name.equals("rot_technique"))
				rot_technique.setValue(n.doubleValue());
		}
		menuStateUpdateActive = false;
	}

	@Override
	public boolean isPauseScreen() {
		// Returning true lets the game pause behind this screen in single player.
		return true;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The superclass draws the background, the three sliders added as renderable widgets and
		// the labels; the edit boxes were added with addWidget only, so they are drawn by hand
		// here.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		tag_selector.render(guiGraphics, mouseX, mouseY, partialTicks);
		face_entity.render(guiGraphics, mouseX, mouseY, partialTicks);
		x_position.render(guiGraphics, mouseX, mouseY, partialTicks);
		y_position.render(guiGraphics, mouseX, mouseY, partialTicks);
		z_position.render(guiGraphics, mouseX, mouseY, partialTicks);

		boolean customTooltipShown = false;
		// Hover regions are offsets from the panel origin with strict bounds; this one lies over
		// the face_entity box, which starts at 79,144.
		if (mouseX > leftPos + 78 && mouseX < leftPos + 168 && mouseY > topPos + 143 && mouseY < topPos + 161) {
			guiGraphics.setTooltipForNextFrame(font, Component.translatable("gui.entity_controllers.entity_rotater_gui.tooltip_state_an_entity_like_you_would_i"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// This region covers part of the rot_technique slider, which spans x 123 to 163 and y 89
		// to 109.
		if (mouseX > leftPos + 132 && mouseX < leftPos + 156 && mouseY > topPos + 89 && mouseY < topPos + 113) {
			guiGraphics.setTooltipForNextFrame(font, Component.translatable("gui.entity_controllers.entity_rotater_gui.tooltip_are_you_using_yaw_and_pitch_0"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// The default hovered-slot tooltip is drawn only when neither custom tooltip was set this
		// frame.
		if (!customTooltipShown) {
			renderTooltip(guiGraphics, mouseX, mouseY);
		}
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED, BACKGROUND, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
	}

	@Override
	public boolean keyPressed(int key, int scanCode, int modifiers) {
		// 256 is the GLFW escape key; it is checked before the focused boxes so it always closes
		// the container, on the server side too.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// A focused box gets the key, and its result is returned even when false, so typed letters
		// never reach the superclass, where the inventory key would close the screen.
		if (tag_selector.isFocused())
			return tag_selector.keyPressed(key, scanCode, modifiers);
		if (face_entity.isFocused())
			return face_entity.keyPressed(key, scanCode, modifiers);
		if (x_position.isFocused())
			return x_position.keyPressed(key, scanCode, modifiers);
		if (y_position.isFocused())
			return y_position.keyPressed(key, scanCode, modifiers);
		if (z_position.isFocused())
			return z_position.keyPressed(key, scanCode, modifiers);
		return super.keyPressed(key, scanCode, modifiers);
	}

	@Override
	public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
		// Left-button drags go straight to the focused widget, so a slider keeps following the
		// mouse once the drag has begun.
		if (getFocused() != null && isDragging() && button == 0) {
			return getFocused().mouseDragged(mouseX, mouseY, button, dragX, dragY);
		}
		return super.mouseDragged(mouseX, mouseY, button, dragX, dragY);
	}

	@Override
	public void resize(Minecraft minecraft, int width, int height) {
		// Values are read before the superclass rebuilds the widgets, which would otherwise come
		// back with blank text and sliders at 0.
		String tag_selectorValue = tag_selector.getValue();
		String face_entityValue = face_entity.getValue();
		String x_positionValue = x_position.getValue();
		String y_positionValue = y_position.getValue();
		String z_positionValue = z_position.getValue();
		double yawValue = yaw.getValue();
		double pitchValue = pitch.getValue();
		double rot_techniqueValue = rot_technique.getValue();
		// Keeps the initial sends at the end of init from pushing those default slider values over
		// the saved state.
		menuStateUpdateActive = true;
		super.resize(minecraft, width, height);
		menuStateUpdateActive = false;
		// The flag is down again here, so each restored text fires its responder and is sent to
		// the menu once more.
		tag_selector.setValue(tag_selectorValue);
		face_entity.setValue(face_entityValue);
		x_position.setValue(x_positionValue);
		y_position.setValue(y_positionValue);
		z_position.setValue(z_positionValue);
		// Sliders are restored through updateMenuState, which raises the flag, so these values are
		// not resent.
		updateMenuState(2, "yaw", yawValue);
		updateMenuState(2, "pitch", pitchValue);
		updateMenuState(2, "rot_technique", rot_techniqueValue);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates are relative to the panel origin; the final false draws the text without a
		// shadow.
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_rotater_gui.label_entity_selector"), 60, 8, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_rotater_gui.label_tag"), 24, 26, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_rotater_gui.label_rotation"), 78, 53, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_rotater_gui.label_yaw"), 24, 71, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_rotater_gui.label_pitch"), 15, 98, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_rotater_gui.label_face_entity"), 6, 143, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_rotater_gui.label_face_position"), 6, 179, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_rotater_gui.label_or"), 51, 125, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_rotater_gui.label_or1"), 50, 164, -12829636, false);
	}

	@Override
	public void init() {
		super.init();
		// Positions add leftPos and topPos, which super.init has just computed, so that call must
		// come first.
		tag_selector = new EditBox(this.font, leftPos + 52, topPos + 27, 118, 18, Component.translatable("gui.entity_controllers.entity_rotater_gui.tag_selector"));
		// Allows up to 8192 characters.
		tag_selector.setMaxLength(8192);
		// Sends the full text on every change as a type 0 update.
		tag_selector.setResponder(content -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 0, "tag_selector", content, false);
		});
		tag_selector.setHint(Component.translatable("gui.entity_controllers.entity_rotater_gui.tag_selector"));
		// addWidget gives input and focus but no drawing; render draws the box.
		this.addWidget(this.tag_selector);
		face_entity = new EditBox(this.font, leftPos + 79, topPos + 144, 88, 18, Component.translatable("gui.entity_controllers.entity_rotater_gui.face_entity"));
		face_entity.setMaxLength(8192);
		face_entity.setResponder(content -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 0, "face_entity", content, false);
		});
		face_entity.setHint(Component.translatable("gui.entity_controllers.entity_rotater_gui.face_entity"));
		this.addWidget(this.face_entity);
		x_position = new EditBox(this.font, leftPos + 79, topPos + 180, 16, 18, Component.translatable("gui.entity_controllers.entity_rotater_gui.x_position"));
		x_position.setMaxLength(8192);
		x_position.setResponder(content -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 0, "x_position", content, false);
		});
		x_position.setHint(Component.translatable("gui.entity_controllers.entity_rotater_gui.x_position"));
		this.addWidget(this.x_position);
		y_position = new EditBox(this.font, leftPos + 106, topPos + 180, 16, 18, Component.translatable("gui.entity_controllers.entity_rotater_gui.y_position"));
		y_position.setMaxLength(8192);
		y_position.setResponder(content -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 0, "y_position", content, false);
		});
		y_position.setHint(Component.translatable("gui.entity_controllers.entity_rotater_gui.y_position"));
		this.addWidget(this.y_position);
		z_position = new EditBox(this.font, leftPos + 133, topPos + 180, 16, 18, Component.translatable("gui.entity_controllers.entity_rotater_gui.z_position"));
		z_position.setMaxLength(8192);
		z_position.setResponder(content -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 0, "z_position", content, false);
		});
		z_position.setHint(Component.translatable("gui.entity_controllers.entity_rotater_gui.z_position"));
		this.addWidget(this.z_position);
		// Range -180 to 180, starting at 0, step 1.0, no decimal places, and the value shown on
		// the slider.
		yaw = new ExtendedSlider(leftPos + 51, topPos + 71, 50, 20, Component.translatable("gui.entity_controllers.entity_rotater_gui.yaw_prefix"), Component.translatable("gui.entity_controllers.entity_rotater_gui.yaw_suffix"), -180, 180, 0, 1.0, 0, true) {
			@Override
			protected void applyValue() {
				if (!menuStateUpdateActive)
					menu.sendMenuStateUpdate(entity, 2, "yaw", getValue(), false);
			}
		};
		this.addRenderableWidget(yaw);
		// On first open this sends the starting value 0 so the menu holds a value before any drag;
		// during resize it is skipped.
		if (!menuStateUpdateActive)
			menu.sendMenuStateUpdate(entity, 2, "yaw", yaw.getValue(), false);
		// Same setup as yaw, with range -90 to 90.
		pitch = new ExtendedSlider(leftPos + 51, topPos + 98, 45, 20, Component.translatable("gui.entity_controllers.entity_rotater_gui.pitch_prefix"), Component.translatable("gui.entity_controllers.entity_rotater_gui.pitch_suffix"), -90, 90, 0, 1.0, 0, true) {
			@Override
			protected void applyValue() {
				if (!menuStateUpdateActive)
					menu.sendMenuStateUpdate(entity, 2, "pitch", getValue(), false);
			}
		};
		this.addRenderableWidget(pitch);
		if (!menuStateUpdateActive)
			menu.sendMenuStateUpdate(entity, 2, "pitch", pitch.getValue(), false);
		// Range 0 to 2 with step 1.0, so the slider only settles on 0, 1 or 2.
		rot_technique = new ExtendedSlider(leftPos + 123, topPos + 89, 40, 20, Component.translatable("gui.entity_controllers.entity_rotater_gui.rot_technique_prefix"), Component.translatable("gui.entity_controllers.entity_rotater_gui.rot_technique_suffix"), 0, 2, 0, 1.0, 0, true) {
			@Override
			protected void applyValue() {
				if (!menuStateUpdateActive)
					menu.sendMenuStateUpdate(entity, 2, "rot_technique", getValue(), false);
			}
		};
		this.addRenderableWidget(rot_technique);
		// As with the other sliders, the starting value is sent on first open only.
		if (!menuStateUpdateActive)
			menu.sendMenuStateUpdate(entity, 2, "rot_technique", rot_technique.getValue(), false);
	}

}
