// Stand-in of Minecraft's ServerLevel: scheduled block ticks, then an EntityTickEvent.Pre for every entity, each tick.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final RandomSource random = RandomSource.create();
	private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
	private long gameTime;

	public ServerLevel(MinecraftServer server) {
		super(false);
		this.server = server;
	}

	public MinecraftServer getServer() {
		return server;
	}

	@Nullable
	public Entity getEntity(UUID uuid) {
		for (Entity entity : entities) {
			if (entity.getUUID().equals(uuid))
				return entity;
		}
		return null;
	}

	@Override
	public void scheduleTick(BlockPos pos, Block block, int delay) {
		for (ScheduledTick tick : scheduledTicks) {
			if (tick.pos.equals(pos) && tick.block == block)
				return;
		}
		scheduledTicks.add(new ScheduledTick(pos, block, gameTime + delay));
	}

	public void tick(BooleanSupplier hasTimeLeft) {
		gameTime++;
		List<ScheduledTick> due = scheduledTicks.stream().filter(tick -> tick.time <= gameTime).toList();
		scheduledTicks.removeAll(due);
		for (ScheduledTick tick : due) {
			BlockState state = getBlockState(tick.pos);
			if (state.getBlock() == tick.block)
				state.tick(this, tick.pos, random);
		}
		// Only EntityTickEvent.Pre is posted and entities are not actually ticked. Minecraft runs
		// each entity's tick and also posts EntityTickEvent.Post.
		for (Entity entity : new ArrayList<>(entities))
			NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(entity));
	}

	private record ScheduledTick(BlockPos pos, Block block, long time) {
	}
}
