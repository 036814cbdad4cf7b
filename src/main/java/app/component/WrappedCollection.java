/*
 * Presents the value collection for one key of a MapBackedMultimap as a live view. Writes go to
 * the current delegate, and each change adjusts the multimap's total size. The key's map entry is
 * added when the view goes from empty to non-empty, and removed when it becomes empty. A view with
 * an ancestor forwards map bookkeeping to the root view and checks the ancestor's delegate was not
 * replaced. Reads first call refreshIfEmpty, so an emptied view picks up a newer collection stored
 * under the same key.
 */
package app.component;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Objects;

public class WrappedCollection extends AbstractCollection {
    /**
     * Reassigned by refreshIfEmpty when the root view is empty and the map now holds a collection
     * for the key.
     */
    public Collection delegate;
    public final Object key;
    public final WrappedCollection ancestor;
    /**
     * A snapshot of the ancestor's delegate at construction. If the ancestor later swaps
     * delegates, refreshIfEmpty throws ConcurrentModificationException.
     */
    public final Collection ancestorDelegate;
    public final MapBackedMultimap backingMap;

    /**
     * Only the root view touches the map; it drops the key once its delegate is empty, so an
     * emptied collection does not linger under its key.
     */
    final void removeIfEmpty() {
        if (ancestor != null) {
            ancestor.removeIfEmpty();
        } else if (delegate.isEmpty()) {
            backingMap.map.remove(key);
        }
    }

    final void refreshIfEmpty() {
        if (ancestor != null) {
            ancestor.refreshIfEmpty();
            if (ancestor.delegate != ancestorDelegate) {
                throw new ConcurrentModificationException();
            }
        } else if (delegate.isEmpty()) {
            Collection current = (Collection) backingMap.map.get(key);
            if (current != null) {
                delegate = current;
            }
        }
    }

    final void addToMap() {
        if (ancestor != null) {
            ancestor.addToMap();
        } else {
            backingMap.map.put(key, delegate);
        }
    }

    public WrappedCollection(MapBackedMultimap backingMap, Object key, Collection delegate, WrappedCollection ancestor) {
        this.backingMap = backingMap;
        this.key = key;
        this.delegate = delegate;
        this.ancestor = ancestor;
        this.ancestorDelegate = ancestor == null ? null : ancestor.delegate;
    }

    @Override
    public final boolean add(Object value) {
        boolean wasEmpty;
        refreshIfEmpty();
        // Example: on an empty view, a successful add raises the total size by one, and addToMap
        // reinserts key to delegate, so the key is visible in the map again.
        wasEmpty = delegate.isEmpty();
        boolean changed = delegate.add(value);
        if (changed) {
            MapBackedMultimap.incrementSize(backingMap);
            if (wasEmpty) {
                addToMap();
            }
        }
        return changed;
    }

    @Override
    public final boolean addAll(Collection coll) {
        if (coll.isEmpty()) {
            return false;
        }
        // size() runs refreshIfEmpty first, so oldSize reflects the refreshed delegate. Adding 2
        // new elements to 3 existing ones passes +2 to addToSize.
        int oldSize = size();
        boolean changed = delegate.addAll(coll);
        if (changed) {
            int newSize = delegate.size();
            MapBackedMultimap.addToSize(backingMap, newSize - oldSize);
            if (oldSize == 0) {
                addToMap();
            }
        }
        return changed;
    }

    @Override
    public final void clear() {
        int oldSize = size();
        if (oldSize == 0) {
            return;
        } else {
            delegate.clear();
            MapBackedMultimap.subtractFromSize(backingMap, oldSize);
            removeIfEmpty();
        }
    }

    @Override
    public final boolean contains(Object target) {
        refreshIfEmpty();
        return delegate.contains(target);
    }

    @Override
    public final boolean containsAll(Collection coll) {
        refreshIfEmpty();
        return delegate.containsAll(coll);
    }

    @Override
    public final boolean equals(Object obj) {
        // The identity check returns before refreshIfEmpty, so comparing a view with itself never
        // swaps the delegate or throws.
        if (obj == this) {
            return true;
        }
        refreshIfEmpty();
        return delegate.equals(obj);
    }

    @Override
    public final int hashCode() {
        refreshIfEmpty();
        return delegate.hashCode();
    }

    @Override
    public final Iterator iterator() {
        refreshIfEmpty();
        return new WrappedIterator(this);
    }

    @Override
    public final boolean remove(Object value) {
        refreshIfEmpty();
        boolean changed = delegate.remove(value);
        if (changed) {
            MapBackedMultimap.decrementSize(backingMap);
            removeIfEmpty();
        }
        return changed;
    }

    @Override
    public final boolean removeAll(Collection coll) {
        if (coll.isEmpty()) {
            return false;
        }
        int oldSize = size();
        boolean changed = delegate.removeAll(coll);
        if (changed) {
            int newSize = delegate.size();
            // The difference is negative here: shrinking from 3 to 1 passes -2.
            MapBackedMultimap.addToSize(backingMap, newSize - oldSize);
            removeIfEmpty();
        }
        return changed;
    }

    @Override
    public final boolean retainAll(Collection coll) {
        // Unlike addAll and removeAll, there is no empty-argument shortcut: an empty collection
        // clears the view and removes the key, and null throws NullPointerException.
        Objects.requireNonNull(coll);
        int oldSize = size();
        boolean changed = delegate.retainAll(coll);
        if (changed) {
            int newSize = delegate.size();
            MapBackedMultimap.addToSize(backingMap, newSize - oldSize);
            removeIfEmpty();
        }
        return changed;
    }

    @Override
    public final int size() {
        refreshIfEmpty();
        return delegate.size();
    }

    @Override
    public final String toString() {
        refreshIfEmpty();
        return delegate.toString();
    }
}
