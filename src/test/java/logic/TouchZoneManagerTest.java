/*
 * Checks that TouchZoneManager hands a touch only to the zone it began in, and that messages reach
 * game objects only when BrabeDex updates a frame.
 */
package logic;

import com.brabedex.BrabeDex;
import com.brabedex.GameObject;
import com.brabedex.Layer;
import com.brabedex.State;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

public class TouchZoneManagerTest {

	@Test
	public void touchesGoToTheZoneTheyStartedInOnly() {
		BrabeDex.startBrabeDex(new State(4, new Layer[0]));
		List<String> got = new ArrayList<String>();
		int a = BrabeDex.addGameObject(new GameObject() {
			public void onMessage(int s, int m, int x, int y) { got.add("a" + m); }
		});
		int b = BrabeDex.addGameObject(new GameObject() {
			public void onMessage(int s, int m, int x, int y) { got.add("b" + m); }
		});
		TouchZoneManager z = new TouchZoneManager();
		z.registerZone(a, 10, 10, 20, 20);
		z.registerZone(b, 20, 20, 20, 20);

		assertFalse(z.onPressed(10, 15)); // edges miss
		// 25,25 lies in both zones; a, registered first, takes it, and later moves and releases go
		// to a alone.
		assertTrue(z.onPressed(25, 25));  // overlap: the first zone wins
		assertTrue(z.onMoved(26, 26));
		assertFalse(z.onMoved(35, 35));
		assertFalse(z.onReleased(35, 35)); // dragged off: no release, and the touch is over
		assertFalse(z.onPressed(50, 50));
		assertFalse(z.onReleased(26, 26));
		assertTrue(z.onPressed(25, 25));
		assertTrue(z.onReleased(26, 26));
		assertFalse(z.onReleased(26, 26));
		BrabeDex.getInstance().updateFrame(1);
		// Nothing is delivered until updateFrame. m is 0 for press, 1 for move and 2 for release;
		// moving or releasing outside the zone sends nothing.
		assertEquals(List.of("a0", "a1", "a0", "a2"), got);

		z.unregisterZone(a);
		assertEquals(b, z.getZoneId(1));
		// Unregistering empties a's slot and leaves b at index 1. After reset() the touch and the
		// zones are gone, so the next press misses.
		assertEquals(-1, z.getZoneId(0));
		assertTrue(z.onPressed(25, 25));
		z.reset();
		assertFalse(z.onReleased(25, 25));
		assertFalse(z.onPressed(25, 25));
	}
}
