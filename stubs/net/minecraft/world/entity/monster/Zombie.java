// Stand-in of Minecraft's Zombie: a living entity with attack damage (3) and movement speed (0.23).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Zombie extends LivingEntity {
	public Zombie(Level level) {
		super(level);
		getAttributes().add(Attributes.ATTACK_DAMAGE, 3.0);
		getAttributes().add(Attributes.MOVEMENT_SPEED, 0.23);
	}
}
