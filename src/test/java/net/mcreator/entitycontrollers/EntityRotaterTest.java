/*
 * Tests the entity rotater block: with the default technique the slid yaw and pitch go out as a
 * rotate command while powered, technique 1 faces a named entity and technique 2 faces typed
 * coordinates.
 */
package net.mcreator.entitycontrollers;

import static example.Main.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.mcreator.entitycontrollers.init.EntityControllersModBlocks;
import net.minecraft.server.level.ServerLevel;
import org.junit.jupiter.api.Test;

class EntityRotaterTest {
	@Test
	void thePoweredRotaterTurnsTheTaggedEntitiesToTheSlidYawAndPitch() {
		ServerLevel level = newLevel();
		place(level, EntityControllersModBlocks.ENTITY_ROTATER.get());
		use(level);
		type("tag_selector", "mob");
		slide("yaw", 45);
		slide("pitch", -20);
		close();
		run(level, 1);
		assertEquals(List.of(), commands(level));
		power(level, true);
		run(level, 1);
		assertEquals(List.of("execute as @e[tag=mob] run rotate @s 45.0 -20.0"), commands(level));
	}

	@Test
	void theOtherTechniquesFaceAnEntityOrAPosition() {
		ServerLevel level = newLevel();
		place(level, EntityControllersModBlocks.ENTITY_ROTATER.get());
		// Power comes first here, so each later tick shows what the current settings send.
		power(level, true);
		use(level);
		type("tag_selector", "mob");
		slide("rot_technique", 1);
		close();
		run(level, 1);
		// Technique 1 with no entity name typed sends nothing.
		assertEquals(List.of(), commands(level));
		use(level);
		type("face_entity", "Dev");
		close();
		run(level, 1);
		assertEquals(List.of("execute as @e[tag=mob] run rotate @s facing entity Dev"), commands(level));
		use(level);
		slide("rot_technique", 2);
		type("x_position", "1");
		type("y_position", "2.5");
		type("z_position", "-3");
		close();
		run(level, 1);
		// Typed coordinates go out as doubles: "1" becomes 1.0 and "-3" becomes -3.0.
		assertEquals(List.of("execute as @e[tag=mob] run rotate @s facing 1.0 2.5 -3.0"), commands(level));
	}
}
