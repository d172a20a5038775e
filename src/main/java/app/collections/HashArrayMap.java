/*
 * Maps arbitrary keys to values using two parallel arrays: a sorted array of key hash codes, and
 * an interleaved key/value array in which entry i keeps its key at slot 2i and its value at slot
 * 2i+1. Lookups binary-search the hash array, then scan the run of equal hashes for a key that
 * equals the one sought. A miss returns the bitwise complement of the insertion point, which
 * callers test by sign and put turns back into a slot. Arrays of capacity 4 and 8 are recycled
 * through two static, class-locked free lists shared by every instance, and all growth and
 * shrinking goes through allocateArrays and recycleArrays. A null key is stored with hash 0.
 */
package app.collections;

import java.util.Map;

public class HashArrayMap {
    /**
     * Key hash codes in ascending order, with equal hashes adjacent; only the first count slots
     * are meaningful, and the length is the capacity.
     */
    int[] hashes;
    /**
     * Twice as long as hashes: each key sits at an even slot and its value in the odd slot right
     * after it.
     */
    Object[] keyValues;
    /**
     * Number of live entries; put grows the arrays once this reaches hashes.length.
     */
    int count;

    /**
     * Head of a linked list of recycled key/value arrays for capacity 4; in each node, slot 0
     * points to the next pooled array and slot 1 holds its matching hashes array.
     */
    static Object[] smallPool;
    /**
     * Number of arrays in the small list; recycleArrays stops adding at 10.
     */
    static int smallPoolSize;

    /**
     * Same linked-list pool as smallPool, but for capacity 8.
     */
    static Object[] largePool;
    static int largePoolSize;

    public HashArrayMap() {
        hashes = ArrayUtils.EMPTY_INTS;
        keyValues = ArrayUtils.EMPTY_OBJECTS;
        count = 0;
    }

    /**
     * Pushes a retired pair of arrays onto the pool for their capacity unless that pool already
     * holds 10; arrays of any other capacity are simply dropped. The key/value array itself
     * becomes the list node, so callers must copy anything they need out of it first. Slots from
     * 2*inputCount-1 down to 2 are nulled, so inputCount 3 clears slots 5 to 2, while slots 0 and
     * 1 are overwritten with the link and the hashes array.
     */
    private static void recycleArrays(int[] inputHashes, Object[] inputKeyValues, int inputCount) {
        if (inputHashes.length == 8) {
            // Locked on the class because the pools are static and shared by all instances across
            // threads.
            synchronized (HashArrayMap.class) {
                if (largePoolSize < 10) {
                    inputKeyValues[0] = largePool;
                    inputKeyValues[1] = inputHashes;
                    for (int i = (inputCount << 1) - 1; i >= 2; i--) {
                        inputKeyValues[i] = null;
                    }
                    largePool = inputKeyValues;
                    largePoolSize++;
                }
            }
        } else if (inputHashes.length == 4) {
            synchronized (HashArrayMap.class) {
                if (smallPoolSize < 10) {
                    inputKeyValues[0] = smallPool;
                    inputKeyValues[1] = inputHashes;
                    for (int i = (inputCount << 1) - 1; i >= 2; i--) {
                        inputKeyValues[i] = null;
                    }
                    smallPool = inputKeyValues;
                    smallPoolSize++;
                }
            }
        }
    }

    /**
     * Installs arrays of the given capacity without copying anything, popping a pooled pair for
     * capacity 4 or 8 when one is available and allocating new ones otherwise. Callers keep the
     * old references themselves and copy from them.
     */
    private void allocateArrays(int newSize) {
        if (newSize == 8) {
            synchronized (HashArrayMap.class) {
                if (largePool != null) {
                    Object[] localArray = largePool;
                    keyValues = localArray;
                    largePool = (Object[]) keyValues[0];
                    hashes = (int[]) keyValues[1];
                    // Clear the link and hashes reference so the popped array starts with empty
                    // first-entry slots.
                    localArray[1] = null;
                    localArray[0] = null;
                    largePoolSize--;
                    return;
                }
            }
        } else if (newSize == 4) {
            synchronized (HashArrayMap.class) {
                if (smallPool != null) {
                    Object[] localArray = smallPool;
                    keyValues = localArray;
                    smallPool = (Object[]) keyValues[0];
                    hashes = (int[]) keyValues[1];
                    localArray[1] = null;
                    localArray[0] = null;
                    smallPoolSize--;
                    return;
                }
            }
        }
        hashes = new int[newSize];
        keyValues = new Object[newSize << 1];
    }

    /**
     * Same search as indexOf, but for hash 0 and a null key, compared by identity because null has
     * no equals.
     */
    int indexOfNull() {
        int n = count;
        if (n == 0) {
            return -1;
        }
        int index = ArrayUtils.binarySearch(hashes, n, 0);
        if (index < 0 || keyValues[index << 1] == null) {
            return index;
        }
        int end;
        for (end = index + 1; end < n && hashes[end] == 0; end++) {
            if (keyValues[end << 1] == null) {
                return end;
            }
        }
        index--;
        while (index >= 0 && hashes[index] == 0) {
            if (keyValues[index << 1] == null) {
                return index;
            }
            index--;
        }
        // Not found: the complement of the slot just past the run of zero hashes, so put inserts
        // after any existing hash-0 entries.
        return ~end;
    }

    /**
     * Linear scan of the odd value slots that returns the entry index of the first match (slot 5
     * gives entry 2), or -1. Null is matched by identity; any other value is matched by calling
     * equals on the argument.
     */
    int indexOfValue(Object value) {
        int n2 = count * 2;
        Object[] keyValues = this.keyValues;
        if (value == null) {
            for (int i = 1; i < n2; i += 2) {
                if (keyValues[i] == null) {
                    return i >> 1;
                }
            }
        } else {
            for (int i = 1; i < n2; i += 2) {
                if (value.equals(keyValues[i])) {
                    return i >> 1;
                }
            }
        }
        return -1;
    }

    /**
     * Example: with hashes [3,5,5,9] and an absent key whose hash is 5, the forward scan stops at
     * end 3 and the backward scan finds nothing, so the method returns -4, which put turns back
     * into slot 3, just before the 9.
     */
    int indexOf(Object key, int hash) {
        int n = count;
        if (n == 0) {
            return -1;
        }

        // A negative result here is handed straight back, and callers read it as the complemented
        // insertion point.
        int index = ArrayUtils.binarySearch(hashes, n, hash);

        if (index < 0 || key.equals(keyValues[index << 1])) {
            return index;
        }

        int end;

        // Distinct keys can share a hash and sit side by side, so check forward from the hit and
        // then backward.
        for (end = index + 1; end < n && hashes[end] == hash; end++) {
            if (key.equals(keyValues[end << 1])) {
                return end;
            }
        }

        index--;
        while (index >= 0 && hashes[index] == hash) {
            if (key.equals(keyValues[index << 1])) {
                return index;
            }
            index--;
        }
        return ~end;
    }

    /**
     * Replaces the value of an existing entry in place and returns the old one; the key and the
     * ordering are untouched, and index must be below count.
     */
    public Object setValueAt(int index, Object value) {
        int valueIndex = (index << 1) + 1;
        Object old = keyValues[valueIndex];
        keyValues[valueIndex] = value;
        return old;
    }

    /**
     * Grows to exactly minimumCapacity. The old arrays are copied before recycleArrays runs,
     * because recycling overwrites their first two slots.
     */
    public void ensureCapacity(int minimumCapacity) {
        if (hashes.length < minimumCapacity) {
            int[] ohashes = hashes;
            Object[] okeyValues = keyValues;
            allocateArrays(minimumCapacity);
            if (count > 0) {
                System.arraycopy(ohashes, 0, hashes, 0, count);
                System.arraycopy(okeyValues, 0, keyValues, 0, count << 1);
            }
            recycleArrays(ohashes, okeyValues, count);
        }
    }

    /**
     * Entry i maps to slots 2i and 2i+1; for example, entry 3 has its key in slot 6 and its value
     * in slot 7.
     */
    public Object keyAt(int index) {
        return keyValues[index << 1];
    }

    public Object valueAt(int index) {
        return keyValues[(index << 1) + 1];
    }

    /**
     * Returns the arrays to the pool and switches to the shared placeholder arrays; a map that is
     * already empty is left as is.
     */
    public void clear() {
        if (count != 0) {
            recycleArrays(hashes, keyValues, count);
            hashes = ArrayUtils.EMPTY_INTS;
            keyValues = ArrayUtils.EMPTY_OBJECTS;
            count = 0;
        }
    }

    public boolean containsKey(Object key) {
        if (key == null) {
            return indexOfNull() >= 0;
        } else {
            return indexOf(key, key.hashCode()) >= 0;
        }
    }

    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    /**
     * Removes the entry and returns its value. Removing the last entry releases the arrays to the
     * pool. When the capacity is above 8 and under a third of it is used, the map shrinks to 1.5
     * times the count, or to 8 when the count is 8 or less: capacity 18 with count 5 goes to 8,
     * and capacity 40 with count 12 goes to 18. Otherwise, the later entries slide down one place
     * in the same arrays.
     */
    public Object removeAt(int index) {
        final Object old = keyValues[(index << 1) + 1];
        if (count <= 1) {
            recycleArrays(hashes, keyValues, count);
            hashes = ArrayUtils.EMPTY_INTS;
            keyValues = ArrayUtils.EMPTY_OBJECTS;
            count = 0;
        } else if (hashes.length > (8) && count < hashes.length / 3) {
            final int n = count > (8) ? count + (count >> 1) : (8);
            final int[] ohashes = hashes;
            final Object[] okeyValues = keyValues;
            allocateArrays(n);
            // Decremented first, so that count - index is the number of entries after the removed
            // one.
            count--;
            if (index > 0) {
                System.arraycopy(ohashes, 0, hashes, 0, index);
                System.arraycopy(okeyValues, 0, keyValues, 0, index << 1);
            }
            if (index < count) {
                System.arraycopy(ohashes, index + 1, hashes, index, count - index);
                System.arraycopy(okeyValues, (index + 1) << 1, keyValues, index << 1, (count - index) << 1);
            }
        } else {
            count--;
            if (index < count) {
                System.arraycopy(hashes, index + 1, hashes, index, count - index);
                System.arraycopy(keyValues, (index + 1) << 1, keyValues, index << 1, (count - index) << 1);
            }
            // Null the vacated last pair so the arrays keep no reference to the moved or removed
            // objects.
            keyValues[count << 1] = null;
            keyValues[(count << 1) + 1] = null;
        }
        return old;
    }

    @Override
    public boolean equals(Object obj) {
        if (this !=obj){
            if ((obj instanceof Map<?,?>) == false) {
            return false;
        } else {
            Map<?,?>other = (Map<?,?>)obj;
            if (this.size() !=other.size()) {
                return false;
            } else {
                Object key;
                Object value;
                Object otherValue;
                try {
                    for (int i = 0; i <count; i++) {
                        key = keyAt(i);
                        value = valueAt(i);
                        otherValue = other.get(key);
                        if (value ==null){
                            if (otherValue !=null || other.containsKey(key) !=true){
                                return false;
                            }
                        } else if(value.equals(otherValue) !=true) {
                            return false;
                        }
                    }
                } catch (NullPointerException e) {
                    return false;
                } catch (ClassCastException e) {
                    return false;
                }
            }
        }}
        return true;
    }

    public Object get(Object key) {
        int index;
        if (key == null) {
            index = indexOfNull();

        } else index = indexOf(key, key.hashCode());
        return index >= 0 ? keyValues[(index << 1) + 1] : null;
    }

    @Override
    public int hashCode() {
        final int[] hashes = this.hashes;
        final Object[] keyValues = this.keyValues;
        int c = count;
        int r = 0;
        for (int i = 0, v = 1; i < c; i++, v += 2) {
            Object o = keyValues[v];
            r += hashes[i] ^ (o == null ? 0 : o.hashCode());
        }
        return r;
    }

    public boolean isEmpty() {
        return count <= 0;
    }

    /**
     * If the key exists, its value is replaced and the old value returned; otherwise the entry is
     * inserted at the complemented insertion point, which keeps hashes sorted, and null is
     * returned.
     */
    public Object put(Object key, Object value) {
        int hash;
        int index;
        if (key == null) {
            hash = 0;
            index = indexOfNull();
        } else {
            hash = key.hashCode();
            index = indexOf(key, hash);
        }

        if (index >= 0) {
            index = (index << 1) + 1;
            final Object old = keyValues[index];
            keyValues[index] = value;
            return old;
        }
        index = ~index;
        if (count >= hashes.length) {
            // At this point count equals the capacity. A count under 4 grows to 4, a count from 4
            // to 7 grows to 8, and from 8 on the capacity grows by half, so 8 becomes 12 and 12
            // becomes 18.
            final int n = count >= (8) ? count + (count >> 1) : (count >= (4) ? (8) : (4));
            final int[] ohashes = hashes;
            final Object[] okeyValues = keyValues;
            allocateArrays(n);
            if (hashes.length > 0) {
                // Copies the whole of the full old arrays, and only then recycles them, since
                // recycling overwrites slots 0 and 1.
                System.arraycopy(ohashes, 0, hashes, 0, ohashes.length);
                System.arraycopy(okeyValues, 0, keyValues, 0, okeyValues.length);
            }
            recycleArrays(ohashes, okeyValues, count);
        }

        // Open a gap at index by shifting the later entries up one place in both arrays.
        if (index < count) {
            System.arraycopy(hashes, index, hashes, index + 1, count - index);
            System.arraycopy(keyValues, index << 1, keyValues, (index + 1) << 1, (count - index) << 1);
        }
        hashes[index] = hash;
        keyValues[index << 1] = key;
        keyValues[(index << 1) + 1] = value;
        count++;
        return null;
    }

    public Object remove(Object key) {
        int index;
        if (key == null) {
            index = indexOfNull();
        } else index = indexOf(key, key.hashCode());

        if (index >= 0) {
            return removeAt(index);
        }
        return null;
    }

    public int size() {
        return count;
    }

    @Override
    public String toString() {
        // Entries print in hash order, not insertion order; a key or value that is this map prints
        // as "(this Map)" so printing does not recurse without end.
        if (isEmpty()) {
            return "{}";
        } else {
            StringBuilder buffer = new StringBuilder(count * 28);
            buffer.append('{');
            Object obj;
            for (int i = 0; i < count; i++) {
                if (i > 0) {
                    buffer.append(", ");
                }
                obj = keyAt(i);
                if (obj != this) {
                    buffer.append(obj);
                } else buffer.append("(this Map)");
                buffer.append('=');
                obj = valueAt(i);
                if (obj != this) {
                    buffer.append(obj);
                } else buffer.append("(this Map)");
            }
            buffer.append('}');
            return buffer.toString();
        }
    }
}
