// Stand-in of Minecraft's LivingEntity: attributes, health taken by hurt, body and head rotation, swinging.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	public float yBodyRot;
	public float yHeadRot;
	public float yBodyRotO;
	public float yHeadRotO;
	public boolean swinging;
	private final AttributeMap attributes = new AttributeMap();
	private float health = 20.0F;

	protected LivingEntity(Level level) {
		super(level);
		attributes.add(Attributes.MOVEMENT_SPEED, 0.1);
	}

	public AttributeMap getAttributes() {
		return attributes;
	}

	@Nullable
	public AttributeInstance getAttribute(Holder<Attribute> attribute) {
		return attributes.getInstance(attribute);
	}

	public float getHealth() {
		return health;
	}

	@Override
	public boolean hurt(DamageSource source, float amount) {
		// Takes the whole amount straight off health and always returns true; Minecraft's version
		// applies armor and invulnerability and can return false.
		health = Math.max(0, health - amount);
		return true;
	}

	@Override
	public void setYBodyRot(float yBodyRot) {
		this.yBodyRot = yBodyRot;
	}

	@Override
	public void setYHeadRot(float yHeadRot) {
		this.yHeadRot = yHeadRot;
	}

	public void swing(InteractionHand hand, boolean updateSelf) {
		swinging = true;
	}
}
