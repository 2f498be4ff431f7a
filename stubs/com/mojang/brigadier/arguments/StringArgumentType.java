// Stand-in for Mojang's StringArgumentType: only what Jalvabex calls.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringArgumentType implements ArgumentType<String> {
    private StringArgumentType() {}

    public static StringArgumentType word() { return new StringArgumentType(); }
    public static String getString(CommandContext<?> context, String name) { return context.getArgument(name, String.class); }

    @Override public String parse(StringReader reader) throws CommandSyntaxException {
        String s = reader.readUnquotedString();
        // Throws on an empty word, whereas brigadier's word type returns the empty string.
        if (s.isEmpty()) throw new CommandSyntaxException("Expected string");
        return s;
    }
}
