// Stand-in for Mojang's Codec: only what Jalvabex calls.
package com.mojang.serialization;

public interface Codec<A> {
    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(this, name); }
}
