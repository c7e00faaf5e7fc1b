/*
 * Each call adds one to the block entity's "ticks" count. When the count reaches a positive
 * "delay", it sets "signal" to 15 for that call and resets the count to 0. Neighbours are notified
 * only when the stored signal changes. With delay 3, the calls give ticks 1, 2 and then 0 with
 * signal 15, and the next call returns the signal to 0.
 */
package net.mcreator.entitycontrollers.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

public class RedstoneTimerOnTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		BlockPos pos = BlockPos.containing(x, y, z);
		BlockEntity blockEntity = world.getBlockEntity(pos);
		if (blockEntity == null)
			return;
		double delay = blockEntity.getPersistentData().getDoubleOr("delay", 0);
		double ticks = blockEntity.getPersistentData().getDoubleOr("ticks", 0) + 1;
		double signal = 0;
		// A delay of 0 or less never fires, so the signal stays 0.
		if (delay > 0 && ticks >= delay) {
			signal = 15;
			ticks = 0;
		}
		blockEntity.getPersistentData().putDouble("ticks", ticks);
		// Skipping the update while the signal is unchanged spares neighbours a recheck on every
		// call.
		if (signal != blockEntity.getPersistentData().getDoubleOr("signal", 0)) {
			blockEntity.getPersistentData().putDouble("signal", signal);
			if (world instanceof Level _level)
				_level.updateNeighborsAt(pos, _level.getBlockState(pos).getBlock());
		}
	}
}
