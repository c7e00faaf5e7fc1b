// Stand-in of Minecraft's EntityArgument: parses a player name or a UUID; selectors such as @p are Minecraft's own work and are refused.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.arguments.selector.EntitySelector;

public class EntityArgument {
	public static EntityArgument entity() {
		return new EntityArgument();
	}

	public EntitySelector parse(StringReader reader) throws CommandSyntaxException {
		if (reader.canRead() && reader.peek() == '@')
			throw new CommandSyntaxException("Selectors are not parsed by the stand-in");
		String name = reader.readUnquotedString();
		if (name.isEmpty())
			throw new CommandSyntaxException("Expected a player name or a UUID");
		return new EntitySelector(name);
	}
}
