/*
 * Checks that a SparseValueMap with no entries, built with capacity 5 or 0, still copies, clones,
 * clears and prints as {}.
 */
package app.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SparseValueMapTest {

	@Test
	public void anEmptyMapCopiesClonesClearsAndPrints() {
		SparseValueMap map = new SparseValueMap(5);
		assertEquals(0, map.size());
		SparseValueMap copy = map.copy();
		// copy must return a separate object even when there is nothing to copy.
		assertNotSame(map, copy);
		assertEquals(0, copy.size());
		assertTrue(map.clone() instanceof SparseValueMap);
		map.clear();
		assertEquals("{}", map.toString());
		assertEquals("{}", new SparseValueMap(0).toString());
	}
}
