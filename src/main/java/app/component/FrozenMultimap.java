/*
 * A read-only multimap holding a prebuilt map from key to frozen collection plus a precomputed
 * entry count; asMap returns that map as-is. keySet, createAsMap, clear and entryCount throw
 * whenever called. containsEntry answers false for null before deferring to the base class.
 */
package app.component;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class FrozenMultimap<K, V> extends MultimapBase<K, V> implements Serializable {
    public final transient FrozenMap<K, ? extends FrozenCollection<V>> map;
    /**
     * Supplied by the caller and never recomputed from map, so it must match the total of the
     * collections passed in.
     */
    public final transient int size;

    public FrozenMultimap(FrozenMap<K, ? extends FrozenCollection<V>> map, int size) {
        this.map = map;
        this.size = size;
    }

    @Override
    public final Map asMap() {
        return this.map;
    }

    @Override
    public final Set<K> keySet() {
        throw new AssertionError("unreachable");
    }

    @Override
    public final Map<K, Collection<V>> createAsMap() {
        throw new AssertionError("should never be called");
    }

    @Override
    @Deprecated
    public final void clear() {
        throw null;
    }

    @Override
    public final boolean containsEntry(Object obj) {
        return obj != null && super.containsEntry(obj);
    }

    @Override
    public final int entryCount() {
        throw null;
    }
}
