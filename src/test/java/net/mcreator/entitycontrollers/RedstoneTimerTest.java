/*
 * Tests the redstone timer: pulses types a delay into a fresh timer, ticks ten times and records
 * each tick on which the block west of it receives power.
 */
package net.mcreator.entitycontrollers;

import static example.Main.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.entitycontrollers.init.EntityControllersModBlocks;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import org.junit.jupiter.api.Test;

class RedstoneTimerTest {
	private static List<Integer> pulses(String delay) {
		ServerLevel level = newLevel();
		place(level, EntityControllersModBlocks.REDSTONE_TIMER.get());
		use(level);
		type("delay", delay);
		close();
		List<Integer> pulses = new ArrayList<>();
		for (int tick = 1; tick <= 10; tick++) {
			run(level, 1);
			// Checked after every single tick, so a pulse lasting one tick shows as one entry;
			// delay 3 gives 3, 6 and 9.
			if (level.hasNeighborSignal(AT.relative(Direction.WEST)))
				pulses.add(tick);
		}
		return pulses;
	}

	@Test
	void aTypedDelayOfThreePowersTheBlockBesideItEveryThirdTick() {
		assertEquals(List.of(3, 6, 9), pulses("3"));
	}

	@Test
	void anEmptyOrNonNumberDelayGivesNoPulse() {
		assertEquals(List.of(), pulses(""));
		assertEquals(List.of(), pulses("soon"));
	}
}
