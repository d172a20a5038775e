/*
 * Holds shared zero-length arrays and two int-array helpers: a binary search over a sorted prefix
 * that reports a miss as a negative insertion point, and a capacity rounder for growing int
 * arrays.
 */
package app.collections;

/**
 * Shared empty arrays and array helpers for the maps in this package.
 */
class ArrayUtils {
    static final int[] EMPTY_INTS = new int[0];
    static final Object[] EMPTY_OBJECTS = new Object[0];

    /**
     * Searches the first size entries of a sorted array. Returns the index of value, or the
     * bitwise complement of the index where it would be inserted.
     */
    static int binarySearch(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            // The unsigned shift halves the sum correctly even when lo + hi passes
            // Integer.MAX_VALUE.
            int mid = (lo + hi) >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                lo = mid + 1;
            } else if (midValue > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        // A miss returns ~lo, which is always negative; searching {2, 5} for 3 ends with lo = 1
        // and returns -2, and ~(-2) gives back insertion index 1.
        return ~lo;
    }

    /**
     * A capacity of at least need ints, rounded up so that the array with its header fills a
     * power-of-two allocation (4 bytes an int, 16 bytes of header).
     */
    static int idealIntArraySize(int need) {
        for (int bytes = 32; bytes > 0; bytes <<= 1) {
            // With need 5: 20 bytes do not fit in 32 - 16 = 16, but fit in 64 - 16 = 48, so 12
            // ints are returned.
            if (need * 4 <= bytes - 16) {
                return (bytes - 16) / 4;
            }
        }
        return need;
    }
}
