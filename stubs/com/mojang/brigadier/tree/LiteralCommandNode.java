// Stand-in for Mojang's LiteralCommandNode: only what Jalvabex calls.
package com.mojang.brigadier.tree;

import java.util.function.Predicate;
import com.mojang.brigadier.Command;

public class LiteralCommandNode<S> extends CommandNode<S> {
    private final String literal;
    public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement) { super(command, requirement); this.literal = literal; }
    public String getLiteral() { return literal; }
    @Override public String getName() { return literal; }
}
