/*
 * Checks the BrabeDex state stack, its message queue and its object registry, each test beginning
 * with startBrabeDex on a root state. Logged appends its lifecycle and message calls to the shared
 * log, so the order of enter, leave, destroy and message calls can be compared as one list.
 */
package com.brabedex;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

public class BrabeDexTest {

	private final List<String> log = new ArrayList<String>();

	private class Logged extends State {
		final String name;

		Logged(String name) {
			// One layer, so addVisualObject with layer 0 has somewhere to go.
			super(4, new Layer[] { new Layer(4) });
			this.name = name;
		}

		public void onEnter() { log.add(name + ".enter"); }
		public void onLeave() { log.add(name + ".leave"); }
		public void onDestroy() { log.add(name + ".destroy"); }
		public void onMessage(int sender, int msg, int lparam, int wparam) { log.add(name + ".msg" + msg); }
	}

	@Test
	public void stackPushPopAndChangeCallTheStatesInOrder() {
		Logged a = new Logged("a"), b = new Logged("b"), c = new Logged("c");
		BrabeDex.startBrabeDex(a);
		BrabeDex.pushState(b);
		assertSame(b, BrabeDex.peekState());
		BrabeDex.changeState(c);
		assertSame(c, BrabeDex.peekState());
		BrabeDex.popState();
		assertSame(a, BrabeDex.peekState());
		// Push leaves a before entering b; change leaves and destroys b before entering c; pop
		// leaves and destroys c, then enters a again.
		assertEquals(List.of("a.enter", "a.leave", "b.enter", "b.leave", "b.destroy", "c.enter",
				"c.leave", "c.destroy", "a.enter"), log);
		// With a state on the stack updateFrame returns true; once the root a is popped, pop,
		// change and updateFrame all report false.
		assertTrue(BrabeDex.getInstance().updateFrame(10));
		assertTrue(BrabeDex.popState());
		assertFalse(BrabeDex.popState());
		assertFalse(BrabeDex.changeState(b));
		assertFalse(BrabeDex.getInstance().updateFrame(10));
	}

	@Test
	public void postedMessagesWaitForTheFrameAndDieWithTheirState() {
		Logged a = new Logged("a");
		BrabeDex.startBrabeDex(a);
		int[] got = new int[1];
		int id = BrabeDex.addGameObject(new GameObject() {
			public void onMessage(int sender, int msg, int lparam, int wparam) { got[0] = lparam; }
		});
		// Posted, not sent: the state sees message 7 and the object lparam 42 only after the next
		// updateFrame.
		BrabeDex.postStateMessage(-2, 7, 0, 0);
		BrabeDex.postObjectMessage(id, -3, 1, 42, 0);
		assertFalse(log.contains("a.msg7"));
		BrabeDex.getInstance().updateFrame(10);
		assertTrue(log.contains("a.msg7"));
		assertEquals(42, got[0]);

		// Message 8 is posted while a is on top, then b is pushed; after the frame neither state
		// has received it.
		BrabeDex.postStateMessage(-2, 8, 0, 0);
		BrabeDex.pushState(new Logged("b"));
		BrabeDex.getInstance().updateFrame(10);
		assertFalse(log.contains("b.msg8") || log.contains("a.msg8"));
	}

	@Test
	public void aStateWithoutLayersHoldsAndRunsItsObjects() {
		// A null layer array is accepted; the object is still stored by id and gets one onFrame
		// per updateFrame.
		BrabeDex.startBrabeDex(new State(2, null));
		int[] frames = new int[1];
		GameObject o = new GameObject() {
			public void onFrame(long t) { frames[0]++; }
		};
		int id = BrabeDex.addGameObject(o);
		assertSame(o, BrabeDex.getGameObject(id));
		assertTrue(BrabeDex.getInstance().updateFrame(10));
		assertEquals(1, frames[0]);
	}

	@Test
	public void objectsGetFramesAndLeaveTheirLayer() {
		BrabeDex.startBrabeDex(new Logged("a"));
		int[] frames = new int[2];
		VisualObject v = new VisualObject() {
			public void onFrame(long t) { frames[0]++; }
			public void onRender(long t) { frames[1]++; }
		};
		int id = BrabeDex.addVisualObject(v, 0);
		BrabeDex.getInstance().updateFrame(10);
		assertArrayEquals(new int[] { 1, 1 }, frames);
		// After deleteGameObject neither onFrame nor onRender runs again, and the id no longer
		// resolves.
		BrabeDex.deleteGameObject(id);
		BrabeDex.getInstance().updateFrame(10);
		assertArrayEquals(new int[] { 1, 1 }, frames);
		assertNull(BrabeDex.getGameObject(id));
	}
}
