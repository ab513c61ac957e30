/*
 * Checks stage data: stage 5's batches pop in time order until the 999999 time with a clear flag
 * on the ninth. Stages 0 to 20 each open with a clear batch and have unlock and icon entries that
 * match.
 */
package logic.data;

import org.junit.Test;

import static org.junit.Assert.*;

public class StageTest {

	@Test
	public void batchesComeOutInOrderWithTheirClearFlags() {
		Stage s = Stage.getStage(5);
		int last = -1, count = 0;
		boolean cleared = false;
		while (s.getNextBatchTime() != 999999) {
			int t = s.getNextBatchTime();
			assertTrue(t >= last);
			if (count == 8)
				cleared = s.isNextBatchClear();
			else if (count > 0)
				assertFalse(s.isNextBatchClear());
			assertNotNull(s.popBatch());
			last = t;
			count++;
		}
		assertTrue(cleared);
		assertFalse(s.isNextBatchClear());
		assertNull(s.popBatch());
		assertTrue(last <= s.StageTime);
		// getStage builds a new Stage on each call, so popping one leaves other copies untouched.
		assertNotSame(Stage.getStage(5), Stage.getStage(5));
		assertNull(Stage.getStage(21));
	}

	@Test
	public void everyStageBuildsAndUnlocksMatchTheirIcons() {
		for (int i = 0; i <= 20; i++) {
			Stage s = Stage.getStage(i);
			assertTrue(s.isNextBatchClear());
			assertEquals(Stage.getUnlock(i) < 0, Stage.getUnlockIcon(i) < 0);
		}
		assertEquals(4, Stage.getUnlock(1));
		assertEquals(75, Stage.getUnlockIcon(1));
	}
}
