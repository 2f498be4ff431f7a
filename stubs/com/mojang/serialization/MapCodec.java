// Stand-in for Mojang's MapCodec: only what Jalvabex calls.
package com.mojang.serialization;

import java.util.function.Function;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public class MapCodec<A> {
    private final Codec<A> codec;
    private final String name;

    public MapCodec(Codec<A> codec, String name) { this.codec = codec; this.name = name; }

    public String name() { return name; }
    public Codec<A> codec() { return codec; }
    /** Reads this field of a JSON object. */
    public A decode(java.util.Map<?, ?> object) { return codec.decode(object.get(name)); }
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }
}
