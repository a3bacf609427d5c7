/*
 * Keeps a set of distinct elements in an ArrayMap whose keys are the elements and whose values are
 * the same objects, so every set operation is a key lookup or update on that one map. Iteration
 * walks the key set, and adding another zza copies its map in one bulk put instead of element by
 * element.
 */
package com.google.android.gms.common.util;

import android.support.v4.util.ArrayMap;
import android.support.v4.util.SimpleArrayMap;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;

public class zza<E> extends AbstractSet<E> {
    private final ArrayMap<E, E> map;

    public zza() {
        this.map = new ArrayMap<>();
    }

    public zza(int size) {
        this.map = new ArrayMap<>(size);
    }

    public zza(Collection<E> valueCollection) {
        this(valueCollection.size());
        addAll(valueCollection);
    }

    @Override
    public boolean add(E value) {
        if (this.map.containsKey(value)) {
            return false;
        }
        this.map.put(value, value);
        return true;
    }

    @Override
    public boolean addAll(Collection<? extends E> valueCollection) {
        return valueCollection instanceof zza ? zza((zza) valueCollection) : super.addAll(valueCollection);
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public boolean contains(Object value) {
        return this.map.containsKey(value);
    }

    @Override
    public Iterator<E> iterator() {
        return this.map.keySet().iterator();
    }

    @Override
    public boolean remove(Object value) {
        if (!this.map.containsKey(value)) {
            return false;
        }
        this.map.remove(value);
        return true;
    }

    @Override
    public int size() {
        return this.map.size();
    }

    /**
     * Returns true only if the set grew: with 3 elements here and 2 incoming, 1 of them new, size
     * goes from 3 to 4. Keys already present are rewritten with an equal self-mapping, so key and
     * value stay the same object.
     */
    public boolean zza(zza<? extends E> uniqueSet) {
        int startSize = size();
        // the cast selects the SimpleArrayMap overload of putAll
        this.map.putAll((SimpleArrayMap) uniqueSet.map);
        return size() > startSize;
    }
}
