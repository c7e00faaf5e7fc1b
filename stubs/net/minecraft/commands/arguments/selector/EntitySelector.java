// Stand-in of Minecraft's EntitySelector: finds an entity by UUID in the source's level, or a player by name.
package net.minecraft.commands.arguments.selector;

import java.util.UUID;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;

public class EntitySelector {
	private final String nameOrUuid;

	public EntitySelector(String nameOrUuid) {
		this.nameOrUuid = nameOrUuid;
	}

	public Entity findSingleEntity(CommandSourceStack source) throws CommandSyntaxException {
		Entity entity;
		try {
			entity = source.getLevel().getEntity(UUID.fromString(nameOrUuid));
		} catch (IllegalArgumentException e) {
			entity = source.getServer().getPlayerList().getPlayerByName(nameOrUuid);
		}
		if (entity == null)
			throw new CommandSyntaxException("No entity was found");
		return entity;
	}
}
