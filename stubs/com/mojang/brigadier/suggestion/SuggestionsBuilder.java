// Stand-in for Mojang's SuggestionsBuilder: only what Jalvabex calls.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
    private final String remaining;
    private final List<String> result = new ArrayList<>();

    public SuggestionsBuilder(String remaining) { this.remaining = remaining; }

    public String getRemaining() { return remaining; }
    public SuggestionsBuilder suggest(String text) {
        // Keeps prefix matches only; Brigadier keeps all but exact matches.
        if (text.startsWith(remaining)) result.add(text);
        return this;
    }
    public CompletableFuture<Suggestions> buildFuture() { return CompletableFuture.completedFuture(new Suggestions(List.copyOf(result))); }
}
