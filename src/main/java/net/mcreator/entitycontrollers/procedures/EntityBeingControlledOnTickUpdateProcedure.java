/*
 * Makes an entity follow another entity every tick while it is bound to an entity controller
 * block. The moving entity's persistent data holds the controlling entity's UUID as a string, a
 * being_controlled flag and the controller block's coordinates. Each tick it first makes sure
 * those keys exist. It then checks that the block at the stored coordinates is still
 * ENTITY_CONTROLLER and the flag is set, and on the server copies the controlling entity's facing
 * and position onto the entity. Removing the block or clearing the flag stops the following on the
 * next tick.
 */
package net.mcreator.entitycontrollers.procedures;

import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.entitycontrollers.init.EntityControllersModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber
public class EntityBeingControlledOnTickUpdateProcedure {
	/**
	 * Fires for every entity on both logical sides before it ticks; on the client the UUID lookup
	 * yields null, so only the key normalisation runs.
	 */
	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Pre event) {
		execute(event, event.getEntity().level(), event.getEntity());
	}

	/**
	 * Entry point for callers without an event; it passes null because the event is not used.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Each of these lines writes back the stored value or its default, so the keys are present
		// after the first tick; an entity with no saved data gets "", false and coordinates 0, 0,
		// 0.
		entity.getPersistentData().putString("controller_controller_entity", entity.getPersistentData().getStringOr("controller_controller_entity", ""));
		entity.getPersistentData().putBoolean("being_controlled", entity.getPersistentData().getBooleanOr("being_controlled", false));
		entity.getPersistentData().putDouble("controller_blockX", entity.getPersistentData().getDoubleOr("controller_blockX", 0));
		entity.getPersistentData().putDouble("controller_blockY", entity.getPersistentData().getDoubleOr("controller_blockY", 0));
		entity.getPersistentData().putDouble("controller_blockZ", entity.getPersistentData().getDoubleOr("controller_blockZ", 0));
		// With default coordinates the check looks at the block at 0, 0, 0, but it passes only if
		// that block is the controller and the flag is also set.
		if (world.getBlockState(BlockPos.containing(entity.getPersistentData().getDoubleOr("controller_blockX", 0), entity.getPersistentData().getDoubleOr("controller_blockY", 0), entity.getPersistentData().getDoubleOr("controller_blockZ", 0)))
				.getBlock() == EntityControllersModBlocks.ENTITY_CONTROLLER.get()
				&& entity.getPersistentData().getBooleanOr("being_controlled", false)) {
			// The lookup needs a ServerLevel and gives null when the UUID string is malformed or
			// no entity with it is loaded, in which case nothing moves. Later calls repeat the
			// same lookup rather than keeping the result.
			if ((world instanceof ServerLevel _slevel ? getEntityFromUUID(_slevel, entity.getPersistentData().getStringOr("controller_controller_entity", "")) : null) != null) {
				{
					Entity _ent = entity;
					// Yaw and pitch come straight from the controlling entity; body and head yaw
					// are then aligned to that same yaw.
					_ent.setYRot((world instanceof ServerLevel _slevel ? getEntityFromUUID(_slevel, entity.getPersistentData().getStringOr("controller_controller_entity", "")) : null).getYRot());
					_ent.setXRot((world instanceof ServerLevel _slevel ? getEntityFromUUID(_slevel, entity.getPersistentData().getStringOr("controller_controller_entity", "")) : null).getXRot());
					_ent.setYBodyRot(_ent.getYRot());
					_ent.setYHeadRot(_ent.getYRot());
					// Setting the previous-tick rotations to the new values stops rendering from
					// interpolating between the old and new facing.
					_ent.yRotO = _ent.getYRot();
					_ent.xRotO = _ent.getXRot();
					if (_ent instanceof LivingEntity _entity) {
						_entity.yBodyRotO = _entity.getYRot();
						_entity.yHeadRotO = _entity.getYRot();
					}
				}
				{
					Entity _ent = entity;
					// The entity is placed at the controlling entity's exact position each tick,
					// overlapping it.
					_ent.teleportTo((world instanceof ServerLevel _slevel ? getEntityFromUUID(_slevel, entity.getPersistentData().getStringOr("controller_controller_entity", "")) : null).getX(),
							(world instanceof ServerLevel _slevel ? getEntityFromUUID(_slevel, entity.getPersistentData().getStringOr("controller_controller_entity", "")) : null).getY(),
							(world instanceof ServerLevel _slevel ? getEntityFromUUID(_slevel, entity.getPersistentData().getStringOr("controller_controller_entity", "")) : null).getZ());
					// For a server player the connection teleport also sends the position and
					// rotation to that player's client, since a player's own movement is driven by
					// its client.
					if (_ent instanceof ServerPlayer _serverPlayer)
						_serverPlayer.connection.teleport((world instanceof ServerLevel _slevel ? getEntityFromUUID(_slevel, entity.getPersistentData().getStringOr("controller_controller_entity", "")) : null).getX(),
								(world instanceof ServerLevel _slevel ? getEntityFromUUID(_slevel, entity.getPersistentData().getStringOr("controller_controller_entity", "")) : null).getY(),
								(world instanceof ServerLevel _slevel ? getEntityFromUUID(_slevel, entity.getPersistentData().getStringOr("controller_controller_entity", "")) : null).getZ(), _ent.getYRot(), _ent.getXRot());
				}
			}
		}
	}

	/**
	 * UUID.fromString throws IllegalArgumentException on text that is not in UUID form; turning
	 * that into null means callers need only a null check.
	 */
	private static Entity getEntityFromUUID(ServerLevel level, String uuid) {
		try {
			return level.getEntity(UUID.fromString(uuid));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
