/*
 * Steers entities that an entity-mover block has taken over, by rewriting their Motion each tick
 * through a server command. A static handler on the NeoForge event bus receives each entity's
 * pre-tick event and passes the entity and its position to a shared private routine. A public
 * overload reaches the same routine without an event. The routine reads all its settings from the
 * entity's persistent data: stored block coordinates, a being_moved flag, three behavior flags, a
 * speed and a pair of positions per axis. It acts only while the block at the stored coordinates
 * is the mover and the flag is set, then picks one of eight motion formulas by the flags and runs
 * a data merge command on the server.
 */
package net.mcreator.entitycontrollers.procedures;

import javax.annotation.Nullable;

import net.mcreator.entitycontrollers.init.EntityControllersModBlocks;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/**
 * The annotation lets the event bus discover the static subscriber method below, so no explicit
 * registration call is needed.
 */
@EventBusSubscriber
public class EntityBeingMovedOnTickUpdateProcedure {
	/**
	 * Fires once per entity tick, before that tick's own update, so the motion written here is in
	 * place when the entity moves this tick.
	 */
	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Pre event) {
		// The entity's current coordinates become the command source position, so the @n selector
		// in each command is resolved around the ticking entity, which sits at distance zero from
		// that point.
		execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
	}

	/**
	 * The event is passed as null; the routine never reads it, so this overload behaves exactly
	 * like the tick handler for the given entity and position.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * Work is a defaulting pass over the persistent data, then at most one motion command per
	 * call, chosen by the three flags.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity ends the call before any persistent data is touched.
		if (entity == null)
			return;
		// Each put writes back the stored value, or its default of 0 or false when absent, so the
		// listed keys exist in the entity's persistent data from the first tick on; values already
		// present are left unchanged.
		entity.getPersistentData().putDouble("motion_controller_blockX", entity.getPersistentData().getDoubleOr("motion_controller_blockX", 0));
		entity.getPersistentData().putDouble("motion_controller_blockY", entity.getPersistentData().getDoubleOr("motion_controller_blockY", 0));
		entity.getPersistentData().putDouble("motion_controller_blockZ", entity.getPersistentData().getDoubleOr("motion_controller_blockZ", 0));
		// being_moved is only ever written back here with its own value or false, never switched
		// on, so enabling movement depends on whatever else writes this key.
		entity.getPersistentData().putBoolean("being_moved", entity.getPersistentData().getBooleanOr("being_moved", false));
		// With all three flags at their default of false, the first branch runs: position-based
		// direction on all three axes, with no averaging.
		entity.getPersistentData().putBoolean("controller_y_axis_disabled", entity.getPersistentData().getBooleanOr("controller_y_axis_disabled", false));
		entity.getPersistentData().putBoolean("controller_move_toward_face", entity.getPersistentData().getBooleanOr("controller_move_toward_face", false));
		entity.getPersistentData().putBoolean("controller_mix_interactions", entity.getPersistentData().getBooleanOr("controller_mix_interactions", false));
		// A speed of 0 is the default and means the formulas below fall back to the entity's
		// movement speed attribute, not that the entity stands still.
		entity.getPersistentData().putDouble("controller_entity_speed", entity.getPersistentData().getDoubleOr("controller_entity_speed", 0));
		// The paired positions give direction only: the formulas use the sign of second minus
		// first, never the distance between them.
		entity.getPersistentData().putDouble("controller_x1_position", entity.getPersistentData().getDoubleOr("controller_x1_position", 0));
		entity.getPersistentData().putDouble("controller_x2_position", entity.getPersistentData().getDoubleOr("controller_x2_position", 0));
		entity.getPersistentData().putDouble("controller_y1_position", entity.getPersistentData().getDoubleOr("controller_y1_position", 0));
		entity.getPersistentData().putDouble("controller_y2_position", entity.getPersistentData().getDoubleOr("controller_y2_position", 0));
		entity.getPersistentData().putDouble("controller_x1_position", entity.getPersistentData().getDoubleOr("controller_x1_position", 0));
		entity.getPersistentData().putDouble("controller_z2_position", entity.getPersistentData().getDoubleOr("controller_z2_position", 0));
		// BlockPos.containing floors each stored double, so stored coordinates 10.7, 64.0, -3.2
		// test the block at 10, 64, -4. If that block is not the mover, or being_moved is false,
		// no command runs and the entity keeps its current motion.
		if (world.getBlockState(BlockPos.containing(entity.getPersistentData().getDoubleOr("motion_controller_blockX", 0), entity.getPersistentData().getDoubleOr("motion_controller_blockY", 0), entity.getPersistentData().getDoubleOr("motion_controller_blockZ", 0))).getBlock() == EntityControllersModBlocks.ENTITY_MOVER.get()
				&& entity.getPersistentData().getBooleanOr("being_moved", false)) {
			// One motion command per combination of the y-axis, facing and mix flags
			if (!entity.getPersistentData().getBooleanOr("controller_y_axis_disabled", false) && !entity.getPersistentData().getBooleanOr("controller_move_toward_face", false) && !entity.getPersistentData().getBooleanOr("controller_mix_interactions", false)) {
				// Commands run only when the level is a ServerLevel; on any other LevelAccessor
				// this branch does nothing.
				if (world instanceof ServerLevel _level) {
					// The source uses a null output at the entity position, permission level 4 and
					// suppressed feedback. Each axis gets diff / |diff| * speed: with x1 = 5, x2 =
					// 12 and speed 0.25 that is 7 / 7 * 0.25 = 0.25, and swapping the positions
					// gives -0.25. A zero difference is tested first, so 0 / 0 never produces NaN,
					// and the ternary promotes that 0 to a double, so the axis reads 0.0. A
					// non-living entity with no stored speed gets 0 on every axis.
					_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
							("data merge entity @n {Motion:[" + (entity.getPersistentData().getDoubleOr("controller_x2_position", 0) - entity.getPersistentData().getDoubleOr("controller_x1_position", 0) == 0 ? 0 : (entity.getPersistentData().getDoubleOr("controller_x2_position", 0) - entity.getPersistentData().getDoubleOr("controller_x1_position", 0))
									/ Math.abs(entity.getPersistentData().getDoubleOr("controller_x2_position", 0) - entity.getPersistentData().getDoubleOr("controller_x1_position", 0))
									* (entity.getPersistentData().getDoubleOr("controller_entity_speed", 0) == 0
											? (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED) ? _livEnt.getAttribute(Attributes.MOVEMENT_SPEED).getValue() : 0)
											: entity.getPersistentData().getDoubleOr("controller_entity_speed", 0)))
							+ "," + (entity.getPersistentData().getDoubleOr("controller_y2_position", 0) - entity.getPersistentData().getDoubleOr("controller_y1_position", 0) == 0 ? 0 : (entity.getPersistentData().getDoubleOr("controller_y2_position", 0) - entity.getPersistentData().getDoubleOr("controller_y1_position", 0))
									/ Math.abs(entity.getPersistentData().getDoubleOr("controller_y2_position", 0) - entity.getPersistentData().getDoubleOr("controller_y1_position", 0)) * (entity.getPersistentData().getDoubleOr("controller_entity_speed", 0) == 0
											? (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED) ? _livEnt.getAttribute(Attributes.MOVEMENT_SPEED).getValue() : 0)
											: entity.getPersistentData().getDoubleOr("controller_entity_speed", 0)))
							+ "," + (entity.getPersistentData().getDoubleOr("controller_z2_position", 0) - entity.getPersistentData().getDoubleOr("controller_z1_position", 0) == 0 ? 0 : (entity.getPersistentData().getDoubleOr("controller_z2_position", 0) - entity.getPersistentData().getDoubleOr("controller_z1_position", 0))
									/ Math.abs(entity.getPersistentData().getDoubleOr("controller_z2_position", 0) - entity.getPersistentData().getDoubleOr("controller_z1_position", 0)) * (entity.getPersistentData().getDoubleOr("controller_entity_speed", 0) == 0
											? (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED) ? _livEnt.getAttribute(Attributes.MOVEMENT_SPEED).getValue() : 0)
											: entity.getPersistentData().getDoubleOr("controller_entity_speed", 0)))
							+ "]}"));
				}
			}
			// In the mix case, each axis is the mean of the computed target and the entity's
			// current velocity on that axis, so each tick moves the velocity halfway toward the
			// target instead of setting it outright.
			if (!entity.getPersistentData().getBooleanOr("controller_y_axis_disabled", false) && !entity.getPersistentData().getBooleanOr("controller_move_toward_face", false) && entity.getPersistentData().getBooleanOr("controller_mix_interactions", false)) {
				if (world instanceof ServerLevel _level) {
					// Example: an x target of 0.25 with current x velocity 0.05 gives (0.25 +
					// 0.05) / 2 = 0.15; on the next tick, if nothing else changed it, (0.25 +
					// 0.15) / 2 = 0.2. An axis whose two positions are equal is set to 0.0
					// directly, with no averaging.
					_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
							("data merge entity @n {Motion:[" + (entity.getPersistentData().getDoubleOr("controller_x2_position", 0) - entity.getPersistentData().getDoubleOr("controller_x1_position", 0) == 0 ? 0 : ((entity.getPersistentData().getDoubleOr("controller_x2_position", 0) - entity.getPersistentData().getDoubleOr("controller_x1_position", 0))
									/ Math.abs(entity.getPersistentData().getDoubleOr("controller_x2_position", 0) - entity.getPersistentData().getDoubleOr("controller_x1_position", 0)) * (entity.getPersistentData().getDoubleOr("controller_entity_speed", 0) == 0
											? (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED) ? _livEnt.getAttribute(Attributes.MOVEMENT_SPEED).getValue() : 0)
											: entity.getPersistentData().getDoubleOr("controller_entity_speed", 0)) + entity.getDeltaMovement().x())
									/ 2)
							+ "," + (entity.getPersistentData().getDoubleOr("controller_y2_position", 0) - entity.getPersistentData().getDoubleOr("controller_y1_position", 0) == 0 ? 0 : ((entity.getPersistentData().getDoubleOr("controller_y2_position", 0) - entity.getPersistentData().getDoubleOr("controller_y1_position", 0))
									/ Math.abs(entity.getPersistentData().getDoubleOr("controller_y2_position", 0) - entity.getPersistentData().getDoubleOr("controller_y1_position", 0)) * (entity.getPersistentData().getDoubleOr("controller_entity_speed", 0) == 0
											? (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED) ? _livEnt.getAttribute(Attributes.MOVEMENT_SPEED).getValue() : 0)
											: entity.getPersistentData().getDoubleOr("controller_entity_speed", 0)) + entity.getDeltaMovement().y())
									/ 2)
							+ "," + (entity.getPersistentData().getDoubleOr("controller_z2_position", 0) - entity.getPersistentData().getDoubleOr("controller_z1_position", 0) == 0 ? 0 : ((entity.getPersistentData().getDoubleOr("controller_z2_position", 0) - entity.getPersistentData().getDoubleOr("controller_z1_position", 0))
									/ Math.abs(entity.getPersistentData().getDoubleOr("controller_z2_position", 0) - entity.getPersistentData().getDoubleOr("controller_z1_position", 0)) * (entity.getPersistentData().getDoubleOr("controller_entity_speed", 0) == 0
											? (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED) ? _livEnt.getAttribute(Attributes.MOVEMENT_SPEED).getValue() : 0)
											: entity.getPersistentData().getDoubleOr("controller_entity_speed", 0)) + entity.getDeltaMovement().z())
									/ 2)
							+ "]}"));
				}
			}
			// In the facing case, direction comes from the entity's look vector instead of the
			// stored positions, taking only the sign of each component.
			if (!entity.getPersistentData().getBooleanOr("controller_y_axis_disabled", false) && entity.getPersistentData().getBooleanOr("controller_move_toward_face", false) && !entity.getPersistentData().getBooleanOr("controller_mix_interactions", false)) {
				if (world instanceof ServerLevel _level) {
					// Each component becomes plus or minus the speed. A look vector of (0.6, -0.2,
					// 0.77) at speed 0.1 gives Motion [0.1, -0.1, 0.1], and a component exactly 0
					// gives 0.0; the vector's magnitude plays no part.
					_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
							("data merge entity @n {Motion:[" + (entity.getLookAngle().x == 0 ? 0 : (entity.getLookAngle().x / Math.abs(entity.getLookAngle().x)) * (entity.getPersistentData().getDoubleOr("controller_entity_speed", 0) == 0
									? (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED) ? _livEnt.getAttribute(Attributes.MOVEMENT_SPEED).getValue() : 0)
									: entity.getPersistentData().getDoubleOr("controller_entity_speed", 0)))
							+ "," + (entity.getLookAngle().y == 0 ? 0 : (entity.getLookAngle().y / Math.abs(entity.getLookAngle().y)) * (entity.getPersistentData().getDoubleOr("controller_entity_speed", 0) == 0
									? (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED) ? _livEnt.getAttribute(Attributes.MOVEMENT_SPEED).getValue() : 0)
									: entity.getPersistentData().getDoubleOr("controller_entity_speed", 0)))
							+ "," + (entity.getLookAngle().z == 0 ? 0 : (entity.getLookAngle().z / Math.abs(entity.getLookAngle().z)) * (entity.getPersistentData().getDoubleOr("controller_entity_speed", 0) == 0
									? (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED) ? _livEnt.getAttribute(Attributes.MOVEMENT_SPEED).getValue() : 0)
									: entity.getPersistentData().getDoubleOr("controller_entity_speed", 0)))
							+ "]}"));
				}
			}
			// With facing and mix both set, the signed look-based speed on each axis is averaged
			// with the current velocity, as in the mixed position case.
			if (!entity.getPersistentData().getBooleanOr("controller_y_axis_disabled", false) && entity.getPersistentData().getBooleanOr("controller_move_toward_face", false) && entity.getPersistentData().getBooleanOr("controller_mix_interactions", false)) {
				if (world instanceof ServerLevel _level) {
					// A look x of -0.5, speed 0.2 and current x velocity 0.1 give an x component
					// of (-0.2 + 0.1) / 2 = -0.05.
					_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
							("data merge entity @n {Motion:[" + (entity.getLookAngle().x == 0 ? 0 : ((entity.getLookAngle().x / Math.abs(entity.getLookAngle().x)) * (entity.getPersistentData().getDoubleOr("controller_entity_speed", 0) == 0
									? (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED) ? _livEnt.getAttribute(Attributes.MOVEMENT_SPEED).getValue() : 0)
									: entity.getPersistentData().getDoubleOr("controller_entity_speed", 0)) + entity.getDeltaMovement().x()) / 2)
							+ "," + (entity.getLookAngle().y == 0 ? 0 : ((entity.getLookAngle().y / Math.abs(entity.getLookAngle().y)) * (entity.getPersistentData().getDoubleOr("controller_entity_speed", 0) == 0
									? (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED) ? _livEnt.getAttribute(Attributes.MOVEMENT_SPEED).getValue() : 0)
									: entity.getPersistentData().getDoubleOr("controller_entity_speed", 0)) + entity.getDeltaMovement().y()) / 2)
							+ "," + (entity.getLookAngle().z == 0 ? 0 : ((entity.getLookAngle().z / Math.abs(entity.getLookAngle().z)) * (entity.getPersistentData().getDoubleOr("controller_entity_speed", 0) == 0
									? (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED) ? _livEnt.getAttribute(Attributes.MOVEMENT_SPEED).getValue() : 0)
									: entity.getPersistentData().getDoubleOr("controller_entity_speed", 0)) + entity.getDeltaMovement().z()) / 2)
							+ "]}"));
				}
			}
			// With the y axis disabled, position-based and no mix, x and z follow the position
			// formula and y is written as a literal 0, so vertical velocity is cleared on every
			// tick.
			if (entity.getPersistentData().getBooleanOr("controller_y_axis_disabled", false) && !entity.getPersistentData().getBooleanOr("controller_move_toward_face", false) && !entity.getPersistentData().getBooleanOr("controller_mix_interactions", false)) {
				if (world instanceof ServerLevel _level) {
					// The y slot is the fixed text ",0" between the x and z values; y1 and y2 are
					// not read in this branch.
					_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
							("data merge entity @n {Motion:[" + (entity.getPersistentData().getDoubleOr("controller_x2_position", 0) - entity.getPersistentData().getDoubleOr("controller_x1_position", 0) == 0 ? 0 : (entity.getPersistentData().getDoubleOr("controller_x2_position", 0) - entity.getPersistentData().getDoubleOr("controller_x1_position", 0))
									/ Math.abs(entity.getPersistentData().getDoubleOr("controller_x2_position", 0) - entity.getPersistentData().getDoubleOr("controller_x1_position", 0))
									* (entity.getPersistentData().getDoubleOr("controller_entity_speed", 0) == 0
											? (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED) ? _livEnt.getAttribute(Attributes.MOVEMENT_SPEED).getValue() : 0)
											: entity.getPersistentData().getDoubleOr("controller_entity_speed", 0)))
							+ ",0" + "," + (entity.getPersistentData().getDoubleOr("controller_z2_position", 0) - entity.getPersistentData().getDoubleOr("controller_z1_position", 0) == 0 ? 0 : (entity.getPersistentData().getDoubleOr("controller_z2_position", 0) - entity.getPersistentData().getDoubleOr("controller_z1_position", 0))
									/ Math.abs(entity.getPersistentData().getDoubleOr("controller_z2_position", 0) - entity.getPersistentData().getDoubleOr("controller_z1_position", 0)) * (entity.getPersistentData().getDoubleOr("controller_entity_speed", 0) == 0
											? (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED) ? _livEnt.getAttribute(Attributes.MOVEMENT_SPEED).getValue() : 0)
											: entity.getPersistentData().getDoubleOr("controller_entity_speed", 0)))
							+ "]}"));
				}
			}
			// With the y axis disabled and mix on, x and z are averaged toward their targets while
			// y is copied unchanged from the current velocity. Gravity and other vertical forces
			// therefore keep acting, unlike the non-mix branch, which zeroes y.
			if (entity.getPersistentData().getBooleanOr("controller_y_axis_disabled", false) && !entity.getPersistentData().getBooleanOr("controller_move_toward_face", false) && entity.getPersistentData().getBooleanOr("controller_mix_interactions", false)) {
				if (world instanceof ServerLevel _level) {
					// An x target of 0.25, current velocity (0.05, -0.08, 0) and equal z positions
					// give Motion [0.15, -0.08, 0.0].
					_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
							("data merge entity @n {Motion:[" + (entity.getPersistentData().getDoubleOr("controller_x2_position", 0) - entity.getPersistentData().getDoubleOr("controller_x1_position", 0) == 0 ? 0 : ((entity.getPersistentData().getDoubleOr("controller_x2_position", 0) - entity.getPersistentData().getDoubleOr("controller_x1_position", 0))
									/ Math.abs(entity.getPersistentData().getDoubleOr("controller_x2_position", 0) - entity.getPersistentData().getDoubleOr("controller_x1_position", 0)) * (entity.getPersistentData().getDoubleOr("controller_entity_speed", 0) == 0
											? (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED) ? _livEnt.getAttribute(Attributes.MOVEMENT_SPEED).getValue() : 0)
											: entity.getPersistentData().getDoubleOr("controller_entity_speed", 0)) + entity.getDeltaMovement().x())
									/ 2)
							+ "," + entity.getDeltaMovement().y() + "," + (entity.getPersistentData().getDoubleOr("controller_z2_position", 0) - entity.getPersistentData().getDoubleOr("controller_z1_position", 0) == 0 ? 0 : ((entity.getPersistentData().getDoubleOr("controller_z2_position", 0) - entity.getPersistentData().getDoubleOr("controller_z1_position", 0))
									/ Math.abs(entity.getPersistentData().getDoubleOr("controller_z2_position", 0) - entity.getPersistentData().getDoubleOr("controller_z1_position", 0)) * (entity.getPersistentData().getDoubleOr("controller_entity_speed", 0) == 0
											? (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED) ? _livEnt.getAttribute(Attributes.MOVEMENT_SPEED).getValue() : 0)
											: entity.getPersistentData().getDoubleOr("controller_entity_speed", 0)) + entity.getDeltaMovement().z())
									/ 2)
							+ "]}"));
				}
			}
			// With the y axis disabled, facing and no mix, each horizontal component is the sign
			// of the look vector times the speed, and y is written as 0.
			if (entity.getPersistentData().getBooleanOr("controller_y_axis_disabled", false) && entity.getPersistentData().getBooleanOr("controller_move_toward_face", false) && !entity.getPersistentData().getBooleanOr("controller_mix_interactions", false)) {
				if (world instanceof ServerLevel _level) {
					// A look vector of (0.3, 0.9, -0.3) at speed 0.1 gives [0.1, 0, -0.1]. Pitch
					// has no effect here because the look vector's y is never read.
					_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
							("data merge entity @n {Motion:[" + (entity.getLookAngle().x == 0 ? 0 : (entity.getLookAngle().x / Math.abs(entity.getLookAngle().x)) * (entity.getPersistentData().getDoubleOr("controller_entity_speed", 0) == 0
									? (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED) ? _livEnt.getAttribute(Attributes.MOVEMENT_SPEED).getValue() : 0)
									: entity.getPersistentData().getDoubleOr("controller_entity_speed", 0)))
							+ ",0," + (entity.getLookAngle().z == 0 ? 0 : (entity.getLookAngle().z / Math.abs(entity.getLookAngle().z)) * (entity.getPersistentData().getDoubleOr("controller_entity_speed", 0) == 0
									? (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED) ? _livEnt.getAttribute(Attributes.MOVEMENT_SPEED).getValue() : 0)
									: entity.getPersistentData().getDoubleOr("controller_entity_speed", 0)))
							+ "]}"));
				}
			}
			// With all three flags set, x and z are averaged between the look-based target and the
			// current velocity, and the current y velocity passes through unchanged.
			if (entity.getPersistentData().getBooleanOr("controller_y_axis_disabled", false) && entity.getPersistentData().getBooleanOr("controller_move_toward_face", false) && entity.getPersistentData().getBooleanOr("controller_mix_interactions", false)) {
				if (world instanceof ServerLevel _level) {
					// A look z of 0.8, speed 0.1 and current z velocity 0 give a z component of
					// (0.1 + 0) / 2 = 0.05; x follows the same average, using the sign of the look
					// vector's x.
					_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
							("data merge entity @n {Motion:[" + (entity.getLookAngle().x == 0 ? 0 : ((entity.getLookAngle().x / Math.abs(entity.getLookAngle().x)) * (entity.getPersistentData().getDoubleOr("controller_entity_speed", 0) == 0
									? (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED) ? _livEnt.getAttribute(Attributes.MOVEMENT_SPEED).getValue() : 0)
									: entity.getPersistentData().getDoubleOr("controller_entity_speed", 0)) + entity.getDeltaMovement().x()) / 2)
							+ "," + entity.getDeltaMovement().y() + "," + (entity.getLookAngle().z == 0 ? 0 : ((entity.getLookAngle().z / Math.abs(entity.getLookAngle().z)) * (entity.getPersistentData().getDoubleOr("controller_entity_speed", 0) == 0
									? (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED) ? _livEnt.getAttribute(Attributes.MOVEMENT_SPEED).getValue() : 0)
									: entity.getPersistentData().getDoubleOr("controller_entity_speed", 0)) + entity.getDeltaMovement().z()) / 2)
							+ "]}"));
				}
			}
		}
	}
}
