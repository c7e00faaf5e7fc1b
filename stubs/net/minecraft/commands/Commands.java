// Stand-in of Minecraft's Commands: runs nothing; records each command's text and the source's position for the host to read.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.phys.Vec3;

public class Commands {
	private final List<Performed> performed = new ArrayList<>();

	public void performPrefixedCommand(CommandSourceStack source, String command) {
		performed.add(new Performed(command.startsWith("/") ? command.substring(1) : command, source.getPosition()));
	}

	public List<Performed> getPerformed() {
		return performed;
	}

	public record Performed(String command, Vec3 position) {
	}
}
