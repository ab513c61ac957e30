/*
 * Checks RAList, IAQueue and AStack: fixed capacity, freed slots reused, and for RAList, deletes
 * and clears held back between cacheOperation and flushOperation.
 */
package com.brabedex.util;

import org.junit.Test;

import static org.junit.Assert.*;

public class ContainersTest {

	@Test
	public void raListReusesFreedSlotsAndDefersWhileCaching() {
		RAList l = new RAList(2);
		assertEquals(0, l.insert("a"));
		assertEquals(1, l.insert("b"));
		// A full list refuses with -1; after deleting slot 0 the next insert takes that slot.
		assertEquals(-1, l.insert("c"));
		l.delete(0);
		assertEquals(1, l.size());
		assertEquals(0, l.insert("c"));
		assertEquals("c", l.get(0));

		// While caching, the delete of slot 1 waits, yet insert already hands out index 1; get
		// still shows b until the flush writes d.
		l.cacheOperation();
		l.delete(1);
		assertEquals("b", l.get(1));
		assertEquals(1, l.insert("d"));
		assertEquals(2, l.size());
		l.flushOperation();
		assertEquals("d", l.get(1));
		assertEquals(2, l.size());

		l.cacheOperation();
		l.clear();
		assertEquals(2, l.size());
		l.flushOperation();
		assertEquals(0, l.size());
		assertNull(l.get(0));
		assertNull(l.get(-1));
		assertEquals(0, l.insert("e"));
	}

	@Test
	public void raListWhileCachingQueuesNoFullInsertFreesASlotOnceAndRestartsAfterAClear() {
		RAList l = new RAList(3);
		l.insert("a");
		l.insert("b");
		l.insert("c");
		l.cacheOperation();
		// While caching, a full list still refuses an insert at once.
		assertEquals(-1, l.insert("x"));
		// Deleting slot 0 twice in one batch frees it once: size goes from 3 to 2 and exactly one
		// more insert fits.
		l.delete(0);
		l.delete(0);
		l.flushOperation();
		assertEquals(2, l.size());
		assertEquals(0, l.insert("d"));
		assertEquals(-1, l.insert("e"));

		// An insert made after a cached clear survives the flush, and later inserts take other
		// slots.
		l.delete(1);
		l.cacheOperation();
		l.clear();
		int f = l.insert("f");
		l.flushOperation();
		l.insert("g");
		l.insert("h");
		assertEquals("f", l.get(f));
		assertEquals(3, l.size());
	}

	@Test
	public void iaQueueKeepsOrderAcrossSegments() {
		// Five pushes into a queue built with 2 still pop first in, first out; empty pop and peek
		// give null.
		IAQueue q = new IAQueue(2);
		for (int i = 0; i < 5; i++)
			q.push(i);
		assertEquals(5, q.size());
		assertEquals(0, q.peek());
		for (int i = 0; i < 3; i++)
			assertEquals(i, q.pop());
		q.push(5);
		for (int i = 3; i < 6; i++)
			assertEquals(i, q.pop());
		assertNull(q.pop());
		assertEquals(0, q.size());
		q.push(6);
		q.clear();
		assertNull(q.peek());
		q.push(7);
		assertEquals(7, q.pop());
	}

	@Test
	public void aStackHoldsItsDepth() {
		// Depth 2: a third push returns false, as does a pop on an empty stack.
		AStack s = new AStack(2);
		assertNull(s.peek());
		assertTrue(s.push("a"));
		assertTrue(s.push("b"));
		assertFalse(s.push("c"));
		assertTrue(s.pop());
		assertEquals("a", s.peek());
		assertTrue(s.pop());
		assertFalse(s.pop());
	}
}
