/*
 * Counts whole intervals of running time, leaving out paused spans: pause and frame fold
 * wall-clock time into _time, and frame returns how many intervals have completed since its last
 * call.
 */
package logic;

public class FrameTimer {
	private long _last;
	private long _time;
	private long _interval;
	private long _activecount;
	private boolean _paused;
	private boolean _run;

	public FrameTimer(long interval) {
		this._interval = interval;
		this._paused = false;
		this._run = false;
	}

	public void start() {
		if (!this._run) {
			this._time = 0L;
			this._last = System.currentTimeMillis();
			this._activecount = 0L;
			this._run = true;
		}
	}

	public void pause() {
		if ((this._run) && (!this._paused)) {
			this._paused = true;
			long current = System.currentTimeMillis();
			this._time += (current - this._last);
			this._last = current;
		}
	}

	public void resume() {
		if ((this._run) && (this._paused)) {
			this._paused = false;
			this._last = System.currentTimeMillis();
		}
	}

	public void stop() {
		if (this._run) {
			this._run = false;
			this._paused = false;
		}
	}

	public int frame() {
		int i = 0;
		if (this._run) {
			if (!this._paused) {
				long current = System.currentTimeMillis();
				this._time += (current - this._last);
				this._last = current;
			}
			// With interval 40, _time 130 and 2 intervals already counted, (130 - 80) / 40 gives 1
			// new frame, and the count becomes 3.
			i = (int) ((this._time - this._activecount * this._interval) / this._interval);
			this._activecount += i;
		}
		return i;
	}

	public long getTime() {
		return this._time;
	}

	public void changeInterval(long interval) {
		// Stopping forces a fresh start, which resets the count that was measured in the old
		// interval.
		stop();
		this._interval = interval;
	}
}
