// Stand-in for Mojang's Codec: only what Jalvabex calls.
package com.mojang.serialization;

public interface Codec<A> {
    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(this, name); }

    /** Reads a value from parsed JSON (a Map, List, String, Number or Boolean), as parse with JsonOps does; the launcher reads the mod's data files with it. */
    default A decode(Object json) { throw new UnsupportedOperationException("The stand-in cannot decode with " + this); }
}
