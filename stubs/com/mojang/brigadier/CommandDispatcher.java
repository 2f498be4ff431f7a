// Stand-in for Mojang's CommandDispatcher: only what Jalvabex calls.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public RootCommandNode<S> getRoot() { return root; }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        // Strips one leading slash and trims the input, which brigadier's execute does not do, so
        // there a leading slash fails as an unknown command.
        if (input.startsWith("/")) input = input.substring(1);
        StringReader reader = new StringReader(input.trim());
        Map<String, Object> args = new HashMap<>();
        CommandNode<S> node = walk(root, reader, source, args);
        // One message covers both cases here, while brigadier throws separate unknown-command and
        // incomplete-command errors that carry the cursor position.
        if (node == null || node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.getCommand().run(new CommandContext<>(source, input, args));
    }

    // Depth-first: literals before arguments, as brigadier prefers them.
    private CommandNode<S> walk(CommandNode<S> node, StringReader reader, S source, Map<String, Object> args) {
        if (!reader.canRead()) return node;
        int start = reader.getCursor();
        if (node != root) {
            if (reader.peek() != ' ') return null;
            reader.skip();
            start = reader.getCursor();
        }
        for (int pass = 0; pass < 2; pass++) {
            for (CommandNode<S> child : node.getChildren()) {
                if (!child.canUse(source)) continue;
                reader.setCursor(start);
                if (pass == 0 && child instanceof LiteralCommandNode<S> lit) {
                    if (!reader.readUnquotedString().equals(lit.getLiteral())) continue;
                    CommandNode<S> found = walk(child, reader, source, args);
                    if (found != null) return found;
                } else if (pass == 1 && child instanceof ArgumentCommandNode<S, ?> arg) {
                    Object value;
                    try { value = arg.getType().parse(reader); } catch (CommandSyntaxException e) { continue; }
                    args.put(arg.getName(), value);
                    CommandNode<S> found = walk(child, reader, source, args);
                    if (found != null) return found;
                    args.remove(arg.getName());
                }
            }
        }
        reader.setCursor(start);
        return null;
    }
}
