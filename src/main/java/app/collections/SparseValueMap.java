/*
 * Holds int keys against object values in parallel arrays, with removal marked lazily: a value
 * slot holding TOMBSTONE is a dead entry. While needsCompaction is set, keyAt, valueAt and size
 * first call compact to squeeze the dead entries out, so indexes are only stable between
 * compactions. copy and clone give a map with its own arrays.
 */
package app.collections;

public class SparseValueMap implements Cloneable  {
    /**
     * Marker for a removed entry, compared by identity; no caller's value can be this object.
     */
    private static final Object TOMBSTONE = new Object();
    private boolean needsCompaction = false;
    private int[] keys;
    private Object[] values;
    private int count;

    public SparseValueMap() {
        this(10);
    }

    public SparseValueMap(int initialCapacity) {
        // A capacity of 0 uses the shared placeholder arrays instead of allocating.
        if (initialCapacity == 0) {
            keys = ArrayUtils.EMPTY_INTS;
            values = ArrayUtils.EMPTY_OBJECTS;
        } else {
            initialCapacity = ArrayUtils.idealIntArraySize(initialCapacity);
            keys = new int[initialCapacity];
            values = new Object[initialCapacity];
        }
        count = 0;
    }


    /**
     * Slides live entries down over dead ones in one pass, keeping their order, and nulls each
     * vacated value slot; for example, values [A, TOMBSTONE, B] with count 3 become [A, B, null]
     * with count 2.
     */
    private void compact() {
        int n = count;
        int[] keys = this.keys;
        Object[] values = this.values;
        int live = 0;
        for (int i = 0; i < n; i++) {
            Object value = values[i];
            if (value !=TOMBSTONE) {
             if (i != live) {
                keys[live] = keys[i];
                values[live] = value;
                values[i] = null;
             }
             live++;
             }
        }
        needsCompaction = false;
        count = live;
    }

    public int keyAt(int i) {
        if (needsCompaction) {
            compact();
        }
        return keys[i];
    }

    /**
     * A shallow clone followed by cloning both arrays, so edits to the copy don't reach this map,
     * though the value objects are shared; returns null if clone throws.
     */
    public SparseValueMap copy(){
        SparseValueMap sparseArray = null;
        try{
            sparseArray = (SparseValueMap) super.clone();
            sparseArray.keys = keys.clone();
            sparseArray.values = values.clone();
        } catch (CloneNotSupportedException e) {}

        return sparseArray;
    }

    public int size() {
        if (needsCompaction) {
            compact();
        }
        return count;
    }

    public Object valueAt(int i) {
        if (needsCompaction) {
            compact();
        }
        return values[i];
    }

    /**
     * Nulls the value slots so no references are kept; the keys and the capacity remain.
     */
    public void clear() {
        int c = count;
        Object[] values = this.values;
        for (int i = 0; i < c; i++) {
            values[i] = null;
        }
        count = 0;
        needsCompaction = false;
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public String toString() {
        // size() runs first, so any pending compaction finishes before the loop reads count.
        if (size() <= 0) {
            return "{}";
        } else {
            StringBuilder builder = new StringBuilder(count * 28);
            builder.append('{');
            Object obj;
            for (int i = 0; i < count; i++) {
                if (i > 0) {
                    builder.append(", ");
                }
                obj = keyAt(i);
                builder.append(obj);
                builder.append('=');
                obj = valueAt(i);
                if (obj != this) {
                    builder.append(obj);
                } else builder.append("(this Map)");
            }
            builder.append('}');
            return builder.toString();
        }
    }
}
