/*
 * Builds the client-side settings screen for an entity action executer and keeps it in sync with
 * its menu in both directions. Two text boxes, five checkboxes and three sliders each report user
 * edits through menu.sendMenuStateUpdate, tagged with a type code (0 text, 1 boolean, 2 number)
 * and a field name. Values pushed from the menu arrive through updateMenuState, which writes them
 * into the same widgets while menuStateUpdateActive is set, so the widgets' callbacks do not send
 * them back. init builds every widget and then sends the three slider defaults. resize saves all
 * values, lets the screen rebuild, then writes them back.
 */
package net.mcreator.entitycontrollers.client.gui;

import net.mcreator.entitycontrollers.init.EntityControllersModScreens;
import net.mcreator.entitycontrollers.world.inventory.EntityActionExecuterGuiMenu;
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
import net.neoforged.neoforge.client.gui.widget.ExtendedSlider;

public class EntityActionExecuterGuiScreen extends AbstractContainerScreen<EntityActionExecuterGuiMenu> implements EntityControllersModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Guard shared by every widget callback: while true, changes are treated as coming from the
	 * menu or a rebuild and are not sent back through sendMenuStateUpdate.
	 */
	private boolean menuStateUpdateActive = false;

	private EditBox tag_selector;
	private EditBox attack_target;
	private Checkbox attack;
	private Checkbox jump;
	private Checkbox sneak;
	private Checkbox jump_blocks;
	private Checkbox auto_attack;
	private ExtendedSlider auto_attack_range;
	private ExtendedSlider attack_cooldown_min;
	private ExtendedSlider missing_chance;

	/**
	 * Texture drawn as one image at full imageWidth by imageHeight in renderBg.
	 */
	private static final ResourceLocation BACKGROUND = ResourceLocation.parse("entity_controllers:textures/screens/entity_action_executer_gui.png");

	public EntityActionExecuterGuiScreen(EntityActionExecuterGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// AbstractContainerScreen centres the panel from these sizes to get leftPos and topPos,
		// which all widget positions and tooltip bounds below are offset from.
		this.imageWidth = 268;
		this.imageHeight = 204;
	}

	/**
	 * Applies a value sent from the menu to the widget named by name. It does nothing when the
	 * type code and the value's class do not match, for example code 1 with a String, or when the
	 * name is not listed.
	 */
	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		if (elementType == 0 && elementState instanceof String stringState) {
			if (name.equals("tag_selector")) {
				tag_selector.setValue(stringState);
			} else if (name.equals("attack_target")) {
				attack_target.setValue(stringState);
			}
		}
		// Checkbox has no setter here, so onPress is used, which flips the state; calling it only
		// when the current state differs turns the flip into a set. A second call with the same
		// value therefore leaves the box unchanged.
		if (elementType == 1 && elementState instanceof Boolean logicState) {
			if (name.equals("attack")) {
				if (attack.selected() != logicState)
					attack.onPress();
			} else if (name.equals("jump")) {
				if (jump.selected() != logicState)
					jump.onPress();
			} else if (name.equals("sneak")) {
				if (sneak.selected() != logicState)
					sneak.onPress();
			} else if (name.equals("jump_blocks")) {
				if (jump_blocks.selected() != logicState)
					jump_blocks.onPress();
			} else if (name.equals("auto_attack")) {
				if (auto_attack.selected() != logicState)
					auto_attack.onPress();
			}
		}
		// Any Number is accepted and widened to double; the slider keeps the value within its own
		// range and step.
		if (elementType == 2 && elementState instanceof Number numberState) {
			if (name.equals("auto_attack_range")) {
				auto_attack_range.setValue(numberState.doubleValue());
			} else if (name.equals("attack_cooldown_min")) {
				attack_cooldown_min.setValue(numberState.doubleValue());
			} else if (name.equals("missing_chance")) {
				missing_chance.setValue(numberState.doubleValue());
			}
		}
		// Cleared only at the end; an exception thrown above would leave the flag set and mute
		// later widget callbacks.
		menuStateUpdateActive = false;
	}

	@Override
	public boolean isPauseScreen() {
		return true;
	}

	/**
	 * The edit boxes are registered with addWidget rather than as renderables, so super.render
	 * does not draw them; they are drawn here after it, on top of the panel.
	 */
	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		tag_selector.render(guiGraphics, mouseX, mouseY, partialTicks);
		attack_target.render(guiGraphics, mouseX, mouseY, partialTicks);

		boolean customTooltipShown = false;
		// Hovering the area from x 178 to 250 and y 125 to 143 relative to the panel, where the
		// attack cooldown labels sit, shows a warning tooltip in place of the normal slot or
		// widget tooltip for that frame.
		if (mouseX > leftPos + 178 && mouseX < leftPos + 250 && mouseY > topPos + 125 && mouseY < topPos + 143) {
			guiGraphics.setTooltipForNextFrame(font, Component.translatable("gui.entity_controllers.entity_action_executer_gui.tooltip_warning_min_must_be_lower_than"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (!customTooltipShown)
			renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED, BACKGROUND, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
	}

	/**
	 * Key code 256 is GLFW's Escape; it closes the container through the player so the menu is
	 * closed as well as the screen.
	 */
	@Override
	public boolean keyPressed(int key, int scanCode, int modifiers) {
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// A focused text box gets every other key first and its result is returned as is, so keys
		// bound to other screen actions are not passed to the container screen while typing.
		if (tag_selector.isFocused())
			return tag_selector.keyPressed(key, scanCode, modifiers);
		if (attack_target.isFocused())
			return attack_target.keyPressed(key, scanCode, modifiers);
		return super.keyPressed(key, scanCode, modifiers);
	}

	/**
	 * While a drag with the left button is active, the drag is sent straight to the focused
	 * widget, such as a slider, rather than to whichever widget is under the cursor.
	 */
	@Override
	public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
		return super.getFocused() != null && super.isDragging() && button == 0 ? super.getFocused().mouseDragged(mouseX, mouseY, button, dragX, dragY) : super.mouseDragged(mouseX, mouseY, button, dragX, dragY);
	}

	/**
	 * Resizing rebuilds every widget through init, so all ten values are read first and restored
	 * afterwards.
	 */
	@Override
	public void resize(Minecraft minecraft, int width, int height) {
		String tag_selectorValue = tag_selector.getValue();
		String attack_targetValue = attack_target.getValue();
		boolean attackValue = attack.selected();
		boolean jumpValue = jump.selected();
		boolean sneakValue = sneak.selected();
		boolean jump_blocksValue = jump_blocks.selected();
		boolean auto_attackValue = auto_attack.selected();
		double auto_attack_rangeValue = auto_attack_range.getValue();
		double attack_cooldown_minValue = attack_cooldown_min.getValue();
		double missing_chanceValue = missing_chance.getValue();
		// Set across super.resize so that the init it runs does not send the new sliders' default
		// values, such as 3.5 for the range, to the menu.
		menuStateUpdateActive = true;
		super.resize(minecraft, width, height);
		menuStateUpdateActive = false;
		// Called with the flag cleared, so the edit box responders fire and resend the restored
		// text to the menu.
		tag_selector.setValue(tag_selectorValue);
		attack_target.setValue(attack_targetValue);
		// Restored through updateMenuState so the flag is held and the restored checkbox and
		// slider values are not sent again.
		updateMenuState(1, "attack", attackValue);
		updateMenuState(1, "jump", jumpValue);
		updateMenuState(1, "sneak", sneakValue);
		updateMenuState(1, "jump_blocks", jump_blocksValue);
		updateMenuState(1, "auto_attack", auto_attackValue);
		updateMenuState(2, "auto_attack_range", auto_attack_rangeValue);
		updateMenuState(2, "attack_cooldown_min", attack_cooldown_minValue);
		updateMenuState(2, "missing_chance", missing_chanceValue);
	}

	/**
	 * Coordinates are relative to the panel's top-left corner, not to the window.
	 */
	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_action_executer_gui.label_entity_selector"), 25, 8, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_action_executer_gui.label_tag"), 7, 26, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_action_executer_gui.label_actions"), 43, 53, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_action_executer_gui.label_attack"), 34, 71, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_action_executer_gui.label_jump"), 34, 98, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_action_executer_gui.label_sneak"), 34, 125, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_action_executer_gui.label_auto_attack_range"), 196, 80, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_action_executer_gui.label_attack_cooldown"), 178, 125, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_action_executer_gui.label_min"), 178, 143, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_action_executer_gui.label_jump_over_blocks"), 7, 179, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_action_executer_gui.label_automatically_attack"), 7, 161, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_action_executer_gui.label_chance_of_missing"), 160, 17, -12829636, false);
		guiGraphics.drawString(font, Component.translatable("gui.entity_controllers.entity_action_executer_gui.label_attack_target"), 169, 170, -12829636, false);
	}

	/**
	 * Creates the widgets at positions offset from leftPos and topPos. It runs on first open and
	 * again on each resize, replacing the previous widget objects each time.
	 */
	@Override
	public void init() {
		super.init();
		tag_selector = new EditBox(this.font, this.leftPos + 35, this.topPos + 27, 118, 18, Component.translatable("gui.entity_controllers.entity_action_executer_gui.tag_selector"));
		// Raises the text limit to 8192 characters from the EditBox default.
		tag_selector.setMaxLength(8192);
		tag_selector.setResponder(content -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 0, "tag_selector", content, false);
		});
		tag_selector.setHint(Component.translatable("gui.entity_controllers.entity_action_executer_gui.tag_selector"));

		addWidget(this.tag_selector);
		attack_target = new EditBox(this.font, this.leftPos + 143, this.topPos + 180, 118, 18, Component.translatable("gui.entity_controllers.entity_action_executer_gui.attack_target"));
		attack_target.setMaxLength(8192);
		attack_target.setResponder(content -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 0, "attack_target", content, false);
		});
		attack_target.setHint(Component.translatable("gui.entity_controllers.entity_action_executer_gui.attack_target"));

		addWidget(this.attack_target);
		// Each checkbox starts unselected; its value-change callback sends the new boolean under
		// its own name unless the flag is set.
		attack = Checkbox.builder(Component.translatable("gui.entity_controllers.entity_action_executer_gui.attack"), this.font).pos(this.leftPos + 7, this.topPos + 71).onValueChange((checkbox, value) -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 1, "attack", value, false);
		}).build();
		this.addRenderableWidget(attack);
		jump = Checkbox.builder(Component.translatable("gui.entity_controllers.entity_action_executer_gui.jump"), this.font).pos(this.leftPos + 7, this.topPos + 98).onValueChange((checkbox, value) -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 1, "jump", value, false);
		}).build();
		this.addRenderableWidget(jump);
		sneak = Checkbox.builder(Component.translatable("gui.entity_controllers.entity_action_executer_gui.sneak"), this.font).pos(this.leftPos + 7, this.topPos + 125).onValueChange((checkbox, value) -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 1, "sneak", value, false);
		}).build();
		this.addRenderableWidget(sneak);
		jump_blocks = Checkbox.builder(Component.translatable("gui.entity_controllers.entity_action_executer_gui.jump_blocks"), this.font).pos(this.leftPos + 97, this.topPos + 179).onValueChange((checkbox, value) -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 1, "jump_blocks", value, false);
		}).build();
		this.addRenderableWidget(jump_blocks);
		auto_attack = Checkbox.builder(Component.translatable("gui.entity_controllers.entity_action_executer_gui.auto_attack"), this.font).pos(this.leftPos + 124, this.topPos + 161).onValueChange((checkbox, value) -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 1, "auto_attack", value, false);
		}).build();
		this.addRenderableWidget(auto_attack);
		// Arguments are position, size, prefix, suffix, then minimum 1, maximum 5, starting value
		// 3.5 and step 0.5, precision 0 and drawing of the value text. applyValue runs when the
		// user moves the slider and sends the new value.
		auto_attack_range = new ExtendedSlider(this.leftPos + 214, this.topPos + 98, 40, 20, Component.translatable("gui.entity_controllers.entity_action_executer_gui.auto_attack_range_prefix"), Component.translatable("gui.entity_controllers.entity_action_executer_gui.auto_attack_range_suffix"), 1D, 5D, 3.5, 0.5D, 0, true) {
			@Override
			protected void applyValue() {
				if (!menuStateUpdateActive)
					menu.sendMenuStateUpdate(entity, 2, "auto_attack_range", this.getValue(), false);
			}
		};
		this.addRenderableWidget(auto_attack_range);
		// The starting value is sent right away so the menu holds a value before the user touches
		// the slider; during resize the flag stops this.
		if (!menuStateUpdateActive)
			menu.sendMenuStateUpdate(entity, 2, "auto_attack_range", auto_attack_range.getValue(), false);
		// Range 1 to 250 in steps of 1, starting at 20.
		attack_cooldown_min = new ExtendedSlider(this.leftPos + 205, this.topPos + 143, 50, 20, Component.translatable("gui.entity_controllers.entity_action_executer_gui.attack_cooldown_min_prefix"), Component.translatable("gui.entity_controllers.entity_action_executer_gui.attack_cooldown_min_suffix"), 1D, 250D, 20, 1D, 0, true) {
			@Override
			protected void applyValue() {
				if (!menuStateUpdateActive)
					menu.sendMenuStateUpdate(entity, 2, "attack_cooldown_min", this.getValue(), false);
			}
		};
		this.addRenderableWidget(attack_cooldown_min);
		if (!menuStateUpdateActive)
			menu.sendMenuStateUpdate(entity, 2, "attack_cooldown_min", attack_cooldown_min.getValue(), false);
		// Range 0 to 100 in steps of 1, starting at 1.
		missing_chance = new ExtendedSlider(this.leftPos + 178, this.topPos + 35, 50, 20, Component.translatable("gui.entity_controllers.entity_action_executer_gui.missing_chance_prefix"), Component.translatable("gui.entity_controllers.entity_action_executer_gui.missing_chance_suffix"), 0D, 100D, 1, 1D, 0, true) {
			@Override
			protected void applyValue() {
				if (!menuStateUpdateActive)
					menu.sendMenuStateUpdate(entity, 2, "missing_chance", this.getValue(), false);
			}
		};
		this.addRenderableWidget(missing_chance);
		if (!menuStateUpdateActive)
			menu.sendMenuStateUpdate(entity, 2, "missing_chance", missing_chance.getValue(), false);
	}
}
