/*
 * JUnit checks of HashArrayMap against HashMap behaviour: replacement returns the old value,
 * equality and hashCode agree across both map types, colliding and null keys keep separate
 * entries, removal shrinks the backing arrays, and arrays reused from the shared pool hold nothing
 * stale. The tests read the package-level hashes and smallPoolSize directly, and smallPoolSize is
 * static state shared by every test.
 */
package app.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.HashMap;

public class HashArrayMapTest {

	@Test
	public void putGetReplaceRemoveAndCompareWithAHashMap() {
		HashArrayMap map = new HashArrayMap();
		assertNull(map.put("b", 2));
		assertNull(map.put("a", 0));
		// Putting an existing key replaces the value and returns the previous one, 0.
		assertEquals(0, map.put("a", 1));
		assertEquals(1, map.get("a"));
		// b was put first yet a prints first, so printing does not follow insertion order.
		assertEquals("{a=1, b=2}", map.toString());

		HashMap<String, Integer> same = new HashMap<String, Integer>();
		same.put("a", 1);
		same.put("b", 2);
		assertTrue(map.equals(same));
		// Equal maps must give equal hash codes even across different Map implementations.
		assertEquals(same.hashCode(), map.hashCode());

		assertEquals(2, map.remove("b"));
		assertNull(map.remove("b"));
		assertEquals(1, map.size());
		assertFalse(map.equals(same));
	}

	@Test
	public void collidingHashesNullKeysAndNullValuesKeepTheirOwnEntries() {
		HashArrayMap map = new HashArrayMap();
		// Aa and BB have the same String hash, so both keys land on one hash and must be told
		// apart by equals.
		assertEquals("Aa".hashCode(), "BB".hashCode());
		map.put("Aa", 1);
		map.put("BB", 2);
		map.put(null, 3);
		map.put("zero", null);
		assertEquals(1, map.get("Aa"));
		assertEquals(2, map.get("BB"));
		assertEquals(3, map.get(null));
		assertTrue(map.containsKey("zero"));
		assertTrue(map.containsValue(null));
		assertEquals(1, map.remove("Aa"));
		assertEquals(2, map.get("BB"));
		assertFalse(map.containsKey("Aa"));
		assertEquals(3, map.remove(null));
		assertFalse(map.containsKey(null));

		HashMap<String, Integer> other = new HashMap<String, Integer>();
		other.put("BB", 2);
		other.put("uno", null);
		// Both maps hold two entries but other has a key map lacks, so equality needs a per-key
		// check and not only matching sizes.
		assertFalse(map.equals(other));
		other.remove("uno");
		other.put("zero", null);
		// zero maps to null on both sides, so a null value counts as a present mapping.
		assertTrue(map.equals(other));
	}

	@Test
	public void removalShrinksTheArraysAndKeepsTheRest() {
		HashArrayMap map = new HashArrayMap();
		// Reserving 30 first lets the test expect a hash array of exactly 30 after filling it.
		map.ensureCapacity(30);
		for (int i = 0; i < 30; i++) {
			map.put("k" + i, i);
		}
		assertEquals(30, map.hashes.length);
		for (int i = 29; i >= 5; i--) {
			assertEquals(i, map.remove("k" + i));
		}
		// Going from 30 entries to 5 must reallocate smaller arrays, and the five remaining keys
		// must survive the copy.
		assertTrue(map.hashes.length < 30);
		assertEquals(5, map.size());
		for (int i = 0; i < 5; i++) {
			assertEquals(i, map.get("k" + i));
		}
	}

	@Test
	public void recycledArraysComeBackEmpty() {
		HashArrayMap first = new HashArrayMap();
		first.put("a", 1);
		first.put("b", 2);
		first.put("c", 3);
		// The pool count is static and shared, so the expectation is relative to its current
		// value: one more, but never more than 10.
		int pooled = HashArrayMap.smallPoolSize;
		first.clear();
		assertEquals(Math.min(pooled + 1, 10), HashArrayMap.smallPoolSize);

		HashArrayMap second = new HashArrayMap();
		second.put("x", 1);
		// The new map's first put must get arrays of length 4, the size that clear passed to the
		// pool.
		assertEquals(4, second.hashes.length);
		// Arrays taken from the pool must not expose the a, b and c left by the first map, either
		// to get or to toString.
		assertNull(second.get("a"));
		assertEquals("{x=1}", second.toString());
		// removeAt returns the value it removes at that index.
		assertEquals(1, second.removeAt(0));
		assertTrue(second.isEmpty());
	}
}
