// Stand-in for Minecraft's StringRepresentable: only what Jalvabex calls.
package net.minecraft.util;

import java.util.function.Supplier;
import com.mojang.serialization.Codec;

public interface StringRepresentable {
    String m_7912_();

    static <E extends Enum<E> & StringRepresentable> EnumCodec<E> m_216439_(Supplier<E[]> values) { return new EnumCodec<>(values.get()); }

    class EnumCodec<E extends Enum<E> & StringRepresentable> implements Codec<E> {
        private final E[] values;
        public EnumCodec(E[] values) { this.values = values; }

        /**
         * Throws on an unknown name, where Minecraft's codec returns an error result instead.
         */
        @Override public E decode(Object json) {
            for (E e : values) if (e.m_7912_().equals(json)) return e;
            throw new IllegalArgumentException("Unknown element name: " + json);
        }
    }
}
