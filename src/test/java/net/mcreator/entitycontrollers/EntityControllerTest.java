/*
 * Tests the entity controller block: its typed tag and player name become a data-merge command,
 * sent while powered, that names the player by UUID, and a controlled zombie then copies that
 * player's position and rotation each tick until the block is removed.
 */
package net.mcreator.entitycontrollers;

import static example.Main.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.mcreator.entitycontrollers.init.EntityControllersModBlocks;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class EntityControllerTest {
	@Test
	void thePoweredControllerHandsTheTaggedEntitiesToTheNamedPlayer() {
		ServerLevel level = newLevel();
		place(level, EntityControllersModBlocks.ENTITY_CONTROLLER.get());
		run(level, 1);
		assertEquals(List.of(), commands(level));
		use(level);
		type("tag_selector", "mob");
		type("controller_entity", "Dev");
		close();
		use(level);
		assertEquals("Dev", widget(EditBox.class, "controller_entity").getValue());
		close();
		power(level, true);
		run(level, 1);
		// The typed name is sent as the player's UUID string, not as the name.
		assertEquals(List.of("execute as @e[tag=mob] run data merge entity @s {NeoForgeData:{being_controlled:1b,controller_controller_entity:\"" + player(level).getStringUUID()
				+ "\",controller_blockX:0.0,controller_blockY:64.0,controller_blockZ:0.0}}"), commands(level));
		use(level);
		type("controller_entity", "Nobody");
		close();
		// A name that resolves to no player sends nothing at all, even while powered.
		run(level, 1);
		assertEquals(List.of(), commands(level));
		power(level, false);
		run(level, 1);
		assertEquals(List.of("execute as @e[tag=mob] run data merge entity @s {NeoForgeData:{being_controlled:0b}}"), commands(level));
	}

	@Test
	void aControlledEntityFollowsItsControllerUntilTheBlockIsGone() {
		ServerLevel level = newLevel();
		place(level, EntityControllersModBlocks.ENTITY_CONTROLLER.get());
		ServerPlayer player = player(level);
		Zombie zombie = spawn(level, "mob", 5, 64, 5);
		zombie.getPersistentData().putBoolean("being_controlled", true);
		zombie.getPersistentData().putString("controller_controller_entity", player.getStringUUID());
		// Only Y is written, matching the block's 64; X and Z are left unset.
		zombie.getPersistentData().putDouble("controller_blockY", 64);
		player.teleportTo(10, 70, -3);
		player.setYRot(90);
		player.setXRot(15);
		run(level, 1);
		// After one tick the zombie holds the player's position, yaw 90 and pitch 15.
		assertEquals(List.of(10.0, 70.0, -3.0, 90.0F, 15.0F), List.of(zombie.getX(), zombie.getY(), zombie.getZ(), zombie.getYRot(), zombie.getXRot()));
		place(level, Blocks.AIR);
		player.teleportTo(0, 80, 0);
		run(level, 1);
		// With the block replaced by air, the zombie stays at y 70 instead of following the player
		// to 80.
		assertEquals(70.0, zombie.getY());
	}
}
