// Stand-in for Minecraft's HolderSet: only what Jalvabex calls.
package net.minecraft.core;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public interface HolderSet<T> extends Iterable<Holder<T>> {
    List<Holder<T>> contents();
    @Override default Iterator<Holder<T>> iterator() { return contents().iterator(); }

    @SafeVarargs
    static <T> HolderSet<T> m_205809_(Holder<T>... holders) { List<Holder<T>> l = List.copyOf(Arrays.asList(holders)); return () -> l; }
}
