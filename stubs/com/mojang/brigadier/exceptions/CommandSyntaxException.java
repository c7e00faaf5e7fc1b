// Stand-in of Brigadier's CommandSyntaxException (plain, for building without Minecraft).
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
	public CommandSyntaxException(String message) {
		super(message);
	}
}
