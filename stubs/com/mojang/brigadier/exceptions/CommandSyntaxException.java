// Stand-in for Mojang's CommandSyntaxException: only what Jalvabex calls.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) { super(message, null, false, false); }
}
