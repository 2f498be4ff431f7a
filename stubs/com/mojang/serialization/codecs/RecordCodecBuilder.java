// Stand-in for Mojang's RecordCodecBuilder: only what Jalvabex calls.
package com.mojang.serialization.codecs;

import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

public class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) { this.field = field; this.getter = getter; }

    public MapCodec<F> field() { return field; }
    public Function<O, F> getter() { return getter; }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends Built<O>> builder) { return new RecordCodec<>(builder.apply(new Instance<>())); }

    public record RecordCodec<O>(Built<O> built) implements Codec<O> {
        @Override public O decode(Object json) {
            Object[] values = new Object[built.fields().size()];
            // Input that is not a Map fails with a ClassCastException rather than an error result.
            for (int i = 0; i < values.length; i++) values[i] = built.fields().get(i).field().decode((java.util.Map<?, ?>) json);
            return built.constructor().apply(values);
        }
    }

    public record Built<O>(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> constructor) {}

    public static final class Instance<O> {
        /**
         * Only two-field groups exist here, while the library's Instance offers group for one to
         * sixteen fields.
         */
        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> a, RecordCodecBuilder<O, F2> b) { return new P2<>(a, b); }
    }

    public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> a, RecordCodecBuilder<O, F2> b) {
        @SuppressWarnings("unchecked")
        public Built<O> apply(Instance<O> i, BiFunction<F1, F2, O> f) { return new Built<>(List.of(a, b), v -> f.apply((F1) v[0], (F2) v[1])); }
    }
}
