// The example: plays the host's part (Minecraft and NeoForge, through the stand-in in stubs/) and shows each block of the mod at work.
// Its helpers do what a player and the game do: use a block, type into the open screen, resize or press Escape, power a block, reload it, let ticks pass.
package example;

import java.util.List;

import net.mcreator.entitycontrollers.init.EntityControllersModBlocks;
import net.mcreator.entitycontrollers.init.EntityControllersModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.gui.widget.ExtendedSlider;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * Each scene starts from newLevel(), so entities, the player and performed commands from one scene
 * never carry into the next.
 */
public class Main {
	/**
	 * Every helper places, uses, powers and reloads at this one position, so a scene can hold only
	 * one mod block; power() puts its redstone block at 0 63 0.
	 */
	public static final BlockPos AT = new BlockPos(0, 64, 0);
	/**
	 * names() maps each shown stack back to one of these, so a tab holding any other item makes it
	 * throw NoSuchElementException.
	 */
	public static final List<DeferredItem<BlockItem>> ITEMS = List.of(EntityControllersModItems.ENTITY_ROTATER, EntityControllersModItems.ENTITY_POSE_SETTER, EntityControllersModItems.ENTITY_MOVER,
			EntityControllersModItems.ENTITY_ACTION_EXECUTER, EntityControllersModItems.REDSTONE_TIMER, EntityControllersModItems.ENTITY_CONTROLLER);

	public static void main(String[] args) {
		moverScene();
		rotaterScene();
		poseSetterScene();
		actionExecuterScene();
		controllerScene();
		timerScene();
		tabsScene();
	}

	static void moverScene() {
		ServerLevel level = newLevel();
		spawn(level, "mob", 2, 64, 0);
		spawn(level, "mob", 3, 64, 0);
		place(level, EntityControllersModBlocks.ENTITY_MOVER.get());
		use(level);
		type("tag_selector", "mob");
		type("x1", "0");
		type("y1", "64");
		type("z1", "0");
		type("x2", "10");
		type("y2", "64");
		type("z2", "0");
		type("speed", "0.2");
		check("mix_interactions");
		close();
		power(level, true);
		// The block schedules its own tick one tick ahead, so one tick runs its procedure once.
		run(level, 1);
		// commands() clears what it returns, so the unpowered line below lists only the second
		// tick's commands.
		System.out.println("Entity Mover, powered: " + commands(level));
		power(level, false);
		run(level, 1);
		System.out.println("Entity Mover, unpowered: " + commands(level));
	}

	static void rotaterScene() {
		ServerLevel level = newLevel();
		place(level, EntityControllersModBlocks.ENTITY_ROTATER.get());
		use(level);
		type("tag_selector", "mob");
		slide("yaw", 90);
		slide("pitch", -30);
		close();
		power(level, true);
		run(level, 1);
		System.out.println("Entity Rotater, powered: " + commands(level));
	}

	static void poseSetterScene() {
		ServerLevel level = newLevel();
		place(level, EntityControllersModBlocks.ENTITY_POSE_SETTER.get());
		use(level);
		type("tag_selector", "mob");
		type("pose_type", "crouching");
		close();
		power(level, true);
		run(level, 1);
		System.out.println("Entity Pose Setter, powered: " + commands(level));
	}

	static void actionExecuterScene() {
		ServerLevel level = newLevel();
		place(level, EntityControllersModBlocks.ENTITY_ACTION_EXECUTER.get());
		use(level);
		type("tag_selector", "mob");
		check("attack");
		check("jump");
		type("attack_target", "target");
		close();
		power(level, true);
		run(level, 1);
		System.out.println("Entity Action Executer, powered: " + commands(level));
	}

	static void controllerScene() {
		ServerLevel level = newLevel();
		Zombie zombie = spawn(level, "mob", 5, 64, 5);
		place(level, EntityControllersModBlocks.ENTITY_CONTROLLER.get());
		use(level);
		type("tag_selector", "mob");
		type("controller_entity", "Dev");
		close();
		power(level, true);
		run(level, 1);
		System.out.println("Entity Controller, powered: " + commands(level));
		// the stand-in runs no command: the host merges the data as /data merge would
		zombie.getPersistentData().putBoolean("being_controlled", true);
		zombie.getPersistentData().putString("controller_controller_entity", player(level).getStringUUID());
		zombie.getPersistentData().putDouble("controller_blockX", AT.getX());
		zombie.getPersistentData().putDouble("controller_blockY", AT.getY());
		zombie.getPersistentData().putDouble("controller_blockZ", AT.getZ());
		player(level).teleportTo(10, 70, -3);
		run(level, 1);
		System.out.println("The zombie follows Dev to " + position(zombie));
	}

	static void timerScene() {
		ServerLevel level = newLevel();
		place(level, EntityControllersModBlocks.REDSTONE_TIMER.get());
		use(level);
		type("delay", "3");
		close();
		StringBuilder pulses = new StringBuilder();
		// The east block counts as powered when any neighbour gives it a signal, and the timer's
		// signal is the "signal" value of its block entity.
		for (int tick = 1; tick <= 10; tick++) {
			run(level, 1);
			if (level.hasNeighborSignal(AT.relative(Direction.EAST)))
				pulses.append(" ").append(tick);
		}
		System.out.println("Redstone Timer with delay 3: the block beside it is powered on ticks" + pulses);
	}

	static void tabsScene() {
		newLevel();
		// True stands for a player with operator permissions, which the Operator Utilities tab
		// needs before it shows its items.
		CreativeModeTabs.tryRebuildTabContents(true);
		System.out.println("Redstone Blocks tab: " + names(BuiltInRegistries.CREATIVE_MODE_TAB.getValue(CreativeModeTabs.REDSTONE_BLOCKS).getDisplayItems()));
		System.out.println("Operator Utilities tab, with permissions: " + names(BuiltInRegistries.CREATIVE_MODE_TAB.getValue(CreativeModeTabs.OP_BLOCKS).getDisplayItems()));
	}

	static List<String> names(java.util.Collection<ItemStack> stacks) {
		// Names are the registry ids of the matching items, in the order the tab shows them.
		return stacks.stream().map(stack -> ITEMS.stream().filter(item -> item.get() == stack.getItem()).findFirst().orElseThrow().getId().toString()).toList();
	}

	static String position(Entity entity) {
		return entity.getX() + " " + entity.getY() + " " + entity.getZ();
	}

	/** Loads the mod, makes a server with one level, and lets a player named Dev join it from this machine's client. */
	public static ServerLevel newLevel() {
		ModLoader.load();
		// A new server each time, so nothing from an earlier scene is left in it.
		ServerLevel level = new MinecraftServer().overworld();
		level.getServer().getPlayerList().placeNewPlayer(new ServerPlayer(level, "Dev"));
		return level;
	}

	public static ServerPlayer player(ServerLevel level) {
		// newLevel adds exactly one player, Dev, so index 0 is always that player.
		return level.getServer().getPlayerList().getPlayers().get(0);
	}

	public static Zombie spawn(ServerLevel level, String tag, double x, double y, double z) {
		Zombie zombie = new Zombie(level);
		// The zombie is moved before it is added, so it enters the level at its place.
		zombie.teleportTo(x, y, z);
		zombie.addTag(tag);
		level.addFreshEntity(zombie);
		return zombie;
	}

	/** Places the block at AT. */
	public static void place(ServerLevel level, Block block) {
		// Flag 3 notifies neighbours and sends the change to clients; onPlace then schedules the
		// block's first tick.
		level.setBlock(AT, block.defaultBlockState(), 3);
	}

	/** The player uses the block at AT with an empty hand. */
	public static void use(ServerLevel level) {
		// The hit is the middle of the top face: AT is 0 64 0, so its top is at y 65 and its
		// centre at x 0.5, z 0.5.
		level.getBlockState(AT).useWithoutItem(level, player(level), new BlockHitResult(new Vec3(0.5, 65, 0.5), Direction.UP, AT, false));
	}

	/** The widget of the open screen whose text key ends with the name. */
	public static <W extends AbstractWidget> W widget(Class<W> type, String name) {
		for (Object child : Minecraft.getInstance().screen.children()) {
			// A dot must come directly before the name, so "x1" does not match a key ending in
			// ".xx1"; the first match in child order wins.
			if (type.isInstance(child) && type.cast(child).getMessage().getString().matches(".*\\." + name + "(_prefix)?"))
				return type.cast(child);
		}
		throw new IllegalArgumentException("No " + type.getSimpleName() + " " + name + " on the open screen");
	}

	/** Selects the field's text and types over it. */
	public static void type(String field, String text) {
		EditBox box = widget(EditBox.class, field);
		// Clearing first makes insertText replace the whole value instead of inserting at the
		// cursor.
		box.setValue("");
		box.insertText(text);
	}

	public static void check(String checkbox) {
		widget(Checkbox.class, checkbox).onPress();
	}

	/** Moves the slider with the arrow keys until it shows the value. */
	public static void slide(String slider, double value) {
		ExtendedSlider widget = widget(ExtendedSlider.class, slider);
		// Stops once the slider shows the value, or once a press leaves it unchanged, as at either
		// end of its range.
		for (double last = Double.NaN; widget.getValue() != value && widget.getValue() != last;) {
			last = widget.getValue();
			// 262 and 263 are the GLFW codes for the right and left arrow keys.
			widget.keyPressed(widget.getValue() < value ? 262 : 263, 0, 0);
		}
	}

	/** Presses Escape on the open screen. */
	public static void close() {
		// 256 is the GLFW code for Escape.
		Minecraft.getInstance().screen.keyPressed(256, 0, 0);
	}

	/** The game window is resized while the screen is open. */
	public static void resize() {
		// The screen lays out its widgets again for a 640 by 360 window.
		Minecraft.getInstance().screen.resize(Minecraft.getInstance(), 640, 360);
	}

	/** The chunk unloads and loads again: the block entity at AT is saved and a new one is loaded from what was saved. */
	public static void reload(ServerLevel level) {
		BlockState state = level.getBlockState(AT);
		BlockEntity loaded = ((EntityBlock) state.getBlock()).newBlockEntity(AT, state);
		// Only what the block entity writes when saving survives into the new one.
		loaded.loadWithComponents(level.getBlockEntity(AT).saveWithFullMetadata());
		level.setBlockEntity(loaded);
	}

	/** Puts a redstone block under AT, or takes it away. */
	public static void power(ServerLevel level, boolean on) {
		// A redstone block directly below powers AT; air takes that power away again.
		level.setBlock(AT.relative(Direction.DOWN), (on ? Blocks.REDSTONE_BLOCK : Blocks.AIR).defaultBlockState(), 3);
	}

	public static void run(ServerLevel level, int ticks) {
		for (int i = 0; i < ticks; i++)
			level.tick(() -> true);
	}

	/** The commands performed since the last call. */
	public static List<String> commands(ServerLevel level) {
		// This is the live list, so clearing it makes the next call return only newer commands.
		List<Commands.Performed> performed = level.getServer().getCommands().getPerformed();
		// toList builds a new list, so clearing the live one below leaves this result intact.
		List<String> commands = performed.stream().map(Commands.Performed::command).toList();
		performed.clear();
		return commands;
	}
}
