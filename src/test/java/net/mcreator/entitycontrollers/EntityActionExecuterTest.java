/*
 * Tests the entity action executer block in two ways: through its screen and redstone, reading the
 * data-merge commands it issues, and directly, by writing controller keys into a zombie's
 * persistent data and ticking the level. The command assertions expect only the commands of the
 * ticks run since the previous check.
 */
package net.mcreator.entitycontrollers;

import static example.Main.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.entitycontrollers.init.EntityControllersModBlocks;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class EntityActionExecuterTest {
	/**
	 * Expected tail of every powered command: the range is the slid 4, fields left untouched keep
	 * their defaults, the block coordinates are 0, 64, 0, and the two closing braces end
	 * NeoForgeData and the outer compound.
	 */
	private static final String SETTINGS = "controller_attack_target_tag:\"target\",controller_attack_action:true,controller_jump_action:false,controller_sneak_action:true,"
			+ "controller_attack_range:4.0,controller_attack_cooldown:0.0,controller_missing_chance:0.0,controller_auto_jump:false,controller_auto_attack:false,"
			+ "action_controller_blockX:0.0,action_controller_blockY:64.0,action_controller_blockZ:0.0}}";

	@Test
	void theExecuterHandsItsSettingsOnWithOneImpulsePerPowerUp() {
		ServerLevel level = newLevel();
		place(level, EntityControllersModBlocks.ENTITY_ACTION_EXECUTER.get());
		// With no tag typed yet, an unpowered tick sends nothing.
		run(level, 1);
		assertEquals(List.of(), commands(level));
		use(level);
		type("tag_selector", "mob");
		type("attack_target", "target");
		check("attack");
		check("sneak");
		slide("auto_attack_range", 4);
		resize();
		assertTrue(widget(Checkbox.class, "attack").selected());
		close();
		power(level, true);
		// Two powered ticks: the first command carries executing_impulse_action:1b and the second
		// does not, so the impulse goes out only on the tick power rises.
		run(level, 2);
		String command = "execute as @e[tag=mob] run data merge entity @s {NeoForgeData:{executing_action:1b,";
		assertEquals(List.of(command + "executing_impulse_action:1b," + SETTINGS, command + SETTINGS), commands(level));
		power(level, false);
		// Losing power sends a single stop command with executing_action:0b and no settings.
		run(level, 1);
		assertEquals(List.of("execute as @e[tag=mob] run data merge entity @s {NeoForgeData:{executing_action:0b}}"), commands(level));
		power(level, true);
		run(level, 1);
		assertEquals(List.of(command + "executing_impulse_action:1b," + SETTINGS), commands(level));
	}

	/** A zombie at 0.5 64 5.5 facing south, ruled by an executer at AT, attacking what is tagged "target" within 3.5 blocks. */
	private static Zombie attacker(ServerLevel level) {
		place(level, EntityControllersModBlocks.ENTITY_ACTION_EXECUTER.get());
		Zombie attacker = spawn(level, "mob", 0.5, 64, 5.5);
		// Matches the Y in the executer's command (0, 64, 0); X and Z are left unset.
		attacker.getPersistentData().putDouble("action_controller_blockY", 64);
		attacker.getPersistentData().putString("controller_attack_target_tag", "target");
		attacker.getPersistentData().putDouble("controller_attack_range", 3.5);
		return attacker;
	}

	@Test
	void anImpulseAttackHurtsOnlyTheTaggedTargetInReachUnlessItMisses() {
		ServerLevel level = newLevel();
		Zombie attacker = attacker(level);
		Zombie target = spawn(level, "target", 0.5, 64, 7.5);
		// Worked reach: the target is 2 blocks away along z and the untagged neighbour about 1.5
		// (0.2 in x, 1.5 in z); both are inside 3.5, so only the tag keeps the neighbour unhurt.
		Zombie neighbour = spawn(level, "other", 0.3, 64, 7);
		CompoundTag data = attacker.getPersistentData();
		data.putBoolean("controller_attack_action", true);
		data.putBoolean("executing_impulse_action", true);
		run(level, 1);
		// One hit takes 3 of the target's 20 health.
		assertEquals(17, target.getHealth());
		assertEquals(20, neighbour.getHealth());
		assertTrue(attacker.swinging);
		// A missing chance of 100 is expected to make the hit miss, leaving health at 17; the
		// impulse flag is set again because a handled impulse clears it.
		data.putDouble("controller_missing_chance", 100);
		data.putBoolean("executing_impulse_action", true);
		run(level, 1);
		assertEquals(17, target.getHealth());
	}

	@Test
	void autoAttackWaitsTheCooldownBetweenHits() {
		ServerLevel level = newLevel();
		Zombie attacker = attacker(level);
		Zombie target = spawn(level, "target", 0.5, 64, 7.5);
		CompoundTag data = attacker.getPersistentData();
		data.putBoolean("executing_action", true);
		data.putBoolean("controller_auto_attack", true);
		data.putDouble("controller_attack_cooldown", 3);
		// With a cooldown of 3, four ticks give one hit and the fifth gives the second, each
		// taking 3 health.
		run(level, 4);
		assertEquals(17, target.getHealth());
		run(level, 1);
		assertEquals(14, target.getHealth());
	}

	@Test
	void aJumpLiftsAnEntityStandingOnABlockAndFacingOne() {
		ServerLevel level = newLevel();
		place(level, EntityControllersModBlocks.ENTITY_ACTION_EXECUTER.get());
		level.setBlock(new BlockPos(0, 63, 5), Blocks.STONE.defaultBlockState(), 3);
		Zombie jumper = spawn(level, "mob", 0.5, 64, 5.5);
		CompoundTag data = jumper.getPersistentData();
		data.putDouble("action_controller_blockY", 64);
		data.putBoolean("controller_jump_action", true);
		data.putBoolean("executing_impulse_action", true);
		run(level, 1);
		// No block ahead of it yet, so the impulse gives no lift.
		assertEquals(0, jumper.getDeltaMovement().y);
		// Stone in the cell just south of the zombie, which faces south.
		level.setBlock(new BlockPos(0, 64, 6), Blocks.STONE.defaultBlockState(), 3);
		data.putBoolean("executing_impulse_action", true);
		run(level, 1);
		// Facing a block, the jump sets upward motion to 0.4 and clears the impulse flag.
		assertEquals(0.4, jumper.getDeltaMovement().y);
		assertFalse(data.getBooleanOr("executing_impulse_action", true));
	}
}
