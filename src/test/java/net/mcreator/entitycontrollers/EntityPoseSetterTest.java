/*
 * Tests the entity pose setter block: the typed tag and pose survive reopening the screen, and
 * while powered the pose is merged into the tagged entities' data at the top level, not under
 * NeoForgeData; an empty pose or no power sends nothing.
 */
package net.mcreator.entitycontrollers;

import static example.Main.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.mcreator.entitycontrollers.init.EntityControllersModBlocks;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.server.level.ServerLevel;
import org.junit.jupiter.api.Test;

class EntityPoseSetterTest {
	@Test
	void theTypedPoseSurvivesReopenAndIsSetOnTheTaggedEntities() {
		ServerLevel level = newLevel();
		place(level, EntityControllersModBlocks.ENTITY_POSE_SETTER.get());
		use(level);
		type("tag_selector", "mob");
		type("pose_type", "crouching");
		close();
		use(level);
		assertEquals("mob", widget(EditBox.class, "tag_selector").getValue());
		assertEquals("crouching", widget(EditBox.class, "pose_type").getValue());
		close();
		power(level, true);
		run(level, 1);
		assertEquals(List.of("execute as @e[tag=mob] run data merge entity @s {pose:\"crouching\"}"), commands(level));
	}

	@Test
	void anEmptyPoseOrNoPowerSetsNothing() {
		ServerLevel level = newLevel();
		place(level, EntityControllersModBlocks.ENTITY_POSE_SETTER.get());
		use(level);
		type("tag_selector", "mob");
		close();
		power(level, true);
		run(level, 1);
		// Powered, but the pose is still empty, so no command.
		assertEquals(List.of(), commands(level));
		use(level);
		type("pose_type", "sleeping");
		close();
		power(level, false);
		run(level, 1);
		// A pose is set now, but without power nothing is sent, not even a reset.
		assertEquals(List.of(), commands(level));
	}
}
