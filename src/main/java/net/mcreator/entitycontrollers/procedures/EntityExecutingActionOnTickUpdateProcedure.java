/*
 * Drives entities bound to an action-executer block on each entity tick, using settings kept in
 * the entity's persistent data. Each tick it first makes sure every setting key exists, then
 * checks the stored block position for the executer block, and does nothing when that block is
 * absent. A one-shot impulse action (jump, attack, sneak) runs once and clears its own flag. An
 * ongoing action repeats auto-jump and auto-attack each tick, with attacks spaced by a tick
 * counter. Attacks hit tagged entities in a box stretched along the line of sight, with a
 * percentage miss roll per target.
 */
package net.mcreator.entitycontrollers.procedures;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.entitycontrollers.init.EntityControllersModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber
public class EntityExecutingActionOnTickUpdateProcedure {
	/**
	 * Runs at the start of each entity's tick and passes the entity's current position as the
	 * origin for all later checks.
	 */
	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Pre event) {
		execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
	}

	/**
	 * Entry point for callers that have no event; it takes the same path as the tick handler.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * Returns at once for a null entity; otherwise it acts only through the entity's persistent
	 * data, its motion and the world.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Each of these lines writes back the stored value, or the default when the key is absent.
		// After this block every setting key exists with a typed value, and existing values are
		// unchanged.
		entity.getPersistentData().putDouble("action_controller_blockX", entity.getPersistentData().getDoubleOr("action_controller_blockX", 0.0));
		entity.getPersistentData().putDouble("action_controller_blockY", entity.getPersistentData().getDoubleOr("action_controller_blockY", 0.0));
		entity.getPersistentData().putDouble("action_controller_blockZ", entity.getPersistentData().getDoubleOr("action_controller_blockZ", 0.0));
		entity.getPersistentData().putString("controller_attack_target_tag", entity.getPersistentData().getStringOr("controller_attack_target_tag", ""));
		entity.getPersistentData().putBoolean("executing_impulse_action", entity.getPersistentData().getBooleanOr("executing_impulse_action", false));
		entity.getPersistentData().putBoolean("executing_action", entity.getPersistentData().getBooleanOr("executing_action", false));
		entity.getPersistentData().putBoolean("controller_attack_action", entity.getPersistentData().getBooleanOr("controller_attack_action", false));
		entity.getPersistentData().putBoolean("controller_right_click_action", entity.getPersistentData().getBooleanOr("controller_right_click_action", false));
		entity.getPersistentData().putBoolean("controller_jump_action", entity.getPersistentData().getBooleanOr("controller_jump_action", false));
		entity.getPersistentData().putBoolean("controller_sneak_action", entity.getPersistentData().getBooleanOr("controller_sneak_action", false));
		entity.getPersistentData().putDouble("controller_attack_range", entity.getPersistentData().getDoubleOr("controller_attack_range", 0.0));
		entity.getPersistentData().putDouble("controller_attack_cooldown", entity.getPersistentData().getDoubleOr("controller_attack_cooldown", 0.0));
		entity.getPersistentData().putDouble("controller_missing_chance", entity.getPersistentData().getDoubleOr("controller_missing_chance", 0.0));
		entity.getPersistentData().putBoolean("controller_auto_jump", entity.getPersistentData().getBooleanOr("controller_auto_jump", false));
		entity.getPersistentData().putBoolean("controller_auto_attack", entity.getPersistentData().getBooleanOr("controller_auto_attack", false));
		entity.getPersistentData().putBoolean("cooldown", entity.getPersistentData().getBooleanOr("cooldown", false));
		entity.getPersistentData().putDouble("cooldown_number", entity.getPersistentData().getDoubleOr("cooldown_number", 0.0));
		// BlockPos.containing floors the stored coordinates, so 3.7 names block 3. If that block
		// is not the executer, every action is skipped, but the flags stay set and take effect
		// again once the block is back.
		if (world.getBlockState(BlockPos.containing(entity.getPersistentData().getDoubleOr("action_controller_blockX", 0.0), entity.getPersistentData().getDoubleOr("action_controller_blockY", 0.0), entity.getPersistentData().getDoubleOr("action_controller_blockZ", 0.0))).getBlock() == EntityControllersModBlocks.ENTITY_ACTION_EXECUTER.get()) {
			if (entity.getPersistentData().getBooleanOr("executing_impulse_action", false)) {
				// Jumps only when the block one step ahead along the horizontal look direction, at
				// foot level, can occlude, and the block 0.1 below the feet is not empty. In other
				// words, the entity is facing a wall while standing on something.
				if (entity.getPersistentData().getBooleanOr("controller_jump_action", false) && world.getBlockState(BlockPos.containing(x + entity.getLookAngle().x, y, z + entity.getLookAngle().z)).canOcclude() && !world.isEmptyBlock(BlockPos.containing(x, y - 0.1, z))) {
					// Replaces only the vertical speed with 0.4 and keeps the horizontal motion.
					entity.setDeltaMovement(new Vec3(entity.getDeltaMovement().x(), 0.4, entity.getDeltaMovement().z()));
				}
				if (entity.getPersistentData().getBooleanOr("controller_attack_action", false)) {
					// The box runs from one look-vector step ahead of the feet to the block
					// reported by a ray. The ray starts at the eyes and goes along the view
					// direction for controller_attack_range blocks, stops at block outlines and
					// ignores fluids. It is cast once per corner coordinate. The entity itself is
					// excluded from the results.
					for (Entity entityiterator : world.getEntities(entity, new AABB(x + entity.getLookAngle().x, y + entity.getLookAngle().y, z + entity.getLookAngle().z,
							entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(entity.getPersistentData().getDoubleOr("controller_attack_range", 0.0))), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).getBlockPos().getX(),
							entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(entity.getPersistentData().getDoubleOr("controller_attack_range", 0.0))), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).getBlockPos().getY(),
							entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(entity.getPersistentData().getDoubleOr("controller_attack_range", 0.0))), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).getBlockPos().getZ()))) {
						// A target must carry the configured tag. controller_missing_chance is a
						// percentage: 25 skips the hit whenever Math.random() is below 0.25, about
						// one time in four, rolled separately for each target.
						if (entityiterator.getTags().contains(entity.getPersistentData().getStringOr("controller_attack_target_tag", "")) && !(Math.random() < entity.getPersistentData().getDoubleOr("controller_missing_chance", 0.0) / 100)) {
							// Damage is the entity's attack damage attribute when it has one,
							// otherwise a flat 1, in both cases of the generic damage type.
							if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) {
								entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
										(float) ((entity instanceof LivingEntity _livEnt3 && _livEnt3.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) ? _livEnt3.getAttribute(Attributes.ATTACK_DAMAGE).getValue() : 0));
							} else {
								entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), 1);
							}
						}
					}
					// The swing plays even when nothing was hit.
					if (entity instanceof LivingEntity _entity)
						_entity.swing(InteractionHand.MAIN_HAND, true);
				}
				// Sets sneaking on; nothing in this handler turns it off.
				if (entity.getPersistentData().getBooleanOr("controller_sneak_action", false)) {
					entity.setShiftKeyDown(true);
				}
				// Clearing the flag makes the impulse last one tick; setting it again triggers the
				// next one.
				entity.getPersistentData().putBoolean("executing_impulse_action", false);
			}
			// Ongoing mode runs every tick while the flag is true, and it can run in the same tick
			// as an impulse.
			if (entity.getPersistentData().getBooleanOr("executing_action", false)) {
				if (entity.getPersistentData().getBooleanOr("controller_auto_jump", false) && world.getBlockState(BlockPos.containing(x + entity.getLookAngle().x, y, z + entity.getLookAngle().z)).canOcclude() && !world.isEmptyBlock(BlockPos.containing(x, y - 0.1, z))) {
					entity.setDeltaMovement(new Vec3(entity.getDeltaMovement().x(), 0.4, entity.getDeltaMovement().z()));
				}
				if (entity.getPersistentData().getBooleanOr("controller_auto_attack", false)) {
					// A false cooldown means an attack is ready. After an attack the flag is set,
					// and the following ticks count up in cooldown_number instead of attacking.
					if (!entity.getPersistentData().getBooleanOr("cooldown", false)) {
						for (Entity entityiterator : world.getEntities(entity, new AABB(x + entity.getLookAngle().x, y + entity.getLookAngle().y, z + entity.getLookAngle().z,
								entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(entity.getPersistentData().getDoubleOr("controller_attack_range", 0.0))), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).getBlockPos().getX(),
								entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(entity.getPersistentData().getDoubleOr("controller_attack_range", 0.0))), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).getBlockPos().getY(),
								entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(entity.getPersistentData().getDoubleOr("controller_attack_range", 0.0))), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).getBlockPos().getZ()))) {
							if (entityiterator.getTags().contains(entity.getPersistentData().getStringOr("controller_attack_target_tag", "")) && !(Math.random() < entity.getPersistentData().getDoubleOr("controller_missing_chance", 0.0) / 100)) {
								if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) {
									entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
											(float) ((entity instanceof LivingEntity _livEnt3 && _livEnt3.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) ? _livEnt3.getAttribute(Attributes.ATTACK_DAMAGE).getValue() : 0));
								} else {
									entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), 1);
								}
							}
						}
						entity.getPersistentData().putBoolean("cooldown", true);
						if (entity instanceof LivingEntity _entity)
							_entity.swing(InteractionHand.MAIN_HAND, true);
					} else {
						entity.getPersistentData().putDouble("cooldown_number", (entity.getPersistentData().getDoubleOr("cooldown_number", 0.0) + 1));
						// With controller_attack_cooldown at 20, the attack tick is followed by
						// counts 1 to 20, the count of 20 resets, and the next tick attacks, so
						// there is one attack every 21 ticks. The test is exact equality, so a 0,
						// negative or fractional value is never matched, and the reset comes only
						// when the count passes 250, at 251.
						if (entity.getPersistentData().getDoubleOr("cooldown_number", 0.0) == entity.getPersistentData().getDoubleOr("controller_attack_cooldown", 0.0) || entity.getPersistentData().getDoubleOr("cooldown_number", 0.0) > 250) {
							entity.getPersistentData().putBoolean("cooldown", false);
							entity.getPersistentData().putDouble("cooldown_number", 0);
						}
					}
				}
			}
		}
	}
}
