/*
 * Tests the entity mover block: its typed fields survive reopening the screen, a tagged mover
 * sends a being_moved command each tick, with the full settings while powered, and an entity
 * marked as moved gets one Motion command per tick built from its stored positions, speed and,
 * when chosen, its facing.
 */
package net.mcreator.entitycontrollers;

import static example.Main.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.entitycontrollers.init.EntityControllersModBlocks;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.monster.Zombie;
import org.junit.jupiter.api.Test;

class EntityMoverTest {
	@Test
	void typedValuesSurviveReopenAndThePoweredMoverMovesTheTaggedEntities() {
		ServerLevel level = newLevel();
		place(level, EntityControllersModBlocks.ENTITY_MOVER.get());
		use(level);
		type("tag_selector", "mob");
		type("x1", "1");
		type("y1", "2");
		type("z1", "3");
		type("x2", "4");
		type("y2", "5");
		type("z2", "6");
		type("speed", "0.3");
		check("move_face");
		resize();
		assertTrue(widget(Checkbox.class, "move_face").selected());
		close();
		use(level);
		assertEquals("mob", widget(EditBox.class, "tag_selector").getValue());
		// The typed "4" comes back as "4.0", so coordinates are kept as numbers, not as text.
		assertEquals("4.0", widget(EditBox.class, "x2").getValue());
		assertTrue(widget(Checkbox.class, "move_face").selected());
		close();
		run(level, 1);
		// Unpowered but with a tag, a tick sends the stop command.
		assertEquals(List.of("execute as @e[tag=mob] run data merge entity @s {NeoForgeData:{being_moved:0b}}"), commands(level));
		power(level, true);
		run(level, 1);
		// The y-axis and mix flags were never ticked, so they go out as false; positions and speed
		// are written as doubles.
		assertEquals(List.of("execute as @e[tag=mob] run data merge entity @s {NeoForgeData:{being_moved:1b,controller_y_axis_disabled:false,controller_move_toward_face:true,"
				+ "controller_mix_interactions:false,controller_entity_speed:0.3,controller_x1_position:1.0,controller_x2_position:4.0,controller_y1_position:2.0,"
				+ "controller_y2_position:5.0,controller_z1_position:3.0,controller_z2_position:6.0,motion_controller_blockX:0.0,motion_controller_blockY:64.0,motion_controller_blockZ:0.0}}"),
				commands(level));
	}

	@Test
	void anEmptyTagMovesAndStopsNothing() {
		ServerLevel level = newLevel();
		place(level, EntityControllersModBlocks.ENTITY_MOVER.get());
		run(level, 1);
		power(level, true);
		run(level, 3);
		assertEquals(List.of(), commands(level));
	}

	@Test
	void aMovedEntityGetsItsMotionEveryTick() {
		ServerLevel level = newLevel();
		place(level, EntityControllersModBlocks.ENTITY_MOVER.get());
		Zombie zombie = spawn(level, "mob", 3, 64, 3);
		zombie.getPersistentData().putBoolean("being_moved", true);
		zombie.getPersistentData().putDouble("motion_controller_blockY", 64);
		zombie.getPersistentData().putDouble("controller_x2_position", 10);
		zombie.getPersistentData().putDouble("controller_z1_position", 5);
		zombie.getPersistentData().putDouble("controller_entity_speed", 0.5);
		// Two ticks give two Motion commands, one per tick; other commands are filtered out by
		// their prefix.
		run(level, 2);
		List<String> motions = commands(level).stream().filter(command -> command.startsWith("data merge entity @n")).toList();
		// From x2 10, z1 5 and speed 0.5, the expected motion puts the full 0.5 on x and on z,
		// positive on x and negative on z, and 0 on y.
		assertEquals(List.of("data merge entity @n {Motion:[0.5,0.0,-0.5]}", "data merge entity @n {Motion:[0.5,0.0,-0.5]}"), motions);
		zombie.getPersistentData().putBoolean("controller_move_toward_face", true);
		zombie.getPersistentData().putBoolean("controller_mix_interactions", true);
		// Yaw -45 faces south-east in Minecraft, toward positive x and z; with facing and mixing
		// on, the expected motion is 0.25 on both.
		zombie.setYRot(-45);
		run(level, 1);
		assertTrue(commands(level).contains("data merge entity @n {Motion:[0.25,0.0,0.25]}"));
	}
}
