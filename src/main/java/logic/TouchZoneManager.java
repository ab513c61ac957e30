package logic;

import com.brabedex.BrabeDex;

import shell.Define;

/**
 TouchZoneManager
 sends touch messages to the object registered for the first zone that contains the touch point
 */
public class TouchZoneManager implements Define
{
	private static final int MAX_ZONE = 20;
	private Zone[] _zones = new Zone[MAX_ZONE];
	private int _active = -1; // only one active zone at a time

	public boolean onPressed(int x, int y) {
		// return true if processed
		boolean ret = false;
		for (int i = 0; i < MAX_ZONE; i++) {
			// Zones are tested in slot order, so where zones overlap, the lowest slot wins the
			// press.
			if (_zones[i] == null || !inRect(x, y, _zones[i])) continue;
			BrabeDex.postObjectMessage(_zones[i].id, BrabeDex.MSGSND_LOGIC, MSG_TOUCH_PRESS, x, y);
			_active = i;
			ret = true;
			break;
		}
		return ret;
	}
	public boolean onMoved(int x, int y) {
		boolean ret = true;
		if (_active >= 0 && _zones[_active] != null && inRect(x, y, _zones[_active]))
			BrabeDex.postObjectMessage(_zones[_active].id, BrabeDex.MSGSND_LOGIC, MSG_TOUCH_MOVE, x, y);
		else
			ret = false;
		return ret;
	}
	public boolean onReleased(int x, int y) {
		boolean ret;
		if (_active >= 0 && _zones[_active] != null && inRect(x, y, _zones[_active])) {
			BrabeDex.postObjectMessage(_zones[_active].id, BrabeDex.MSGSND_LOGIC, MSG_TOUCH_RELEASE, x, y);
			ret = true;
		} else
			ret = false;
		// A release ends the touch wherever it lands, so a later release needs a new press.
		_active = -1;
		return ret;
	}
	public int getZoneId(int seq) {
		if (seq >= 0 && seq < _zones.length && _zones[seq] != null)
			return _zones[seq].id;
		return -1;
	}

	public void registerZone(int id, int x, int y, int w, int h) {
		for (int i = 0; i < MAX_ZONE; i++) {
			// When all MAX_ZONE slots are taken, the zone is not added and nothing reports it.
			if (_zones[i] == null) {
				_zones[i] = new Zone();
				_zones[i].x = x; _zones[i].y = y;
				_zones[i].w = w; _zones[i].h = h;
				_zones[i].id = id;
				break;
			}
		}
	}
	public void unregisterZone(int id) {
		for (int i = 0; i < MAX_ZONE; i++) {
			if (_zones[i] != null && _zones[i].id == id) {
				_zones[i] = null;
				// Clearing _active stops later moves and releases from reaching a slot that may be
				// refilled by another id.
				if (i == _active) _active = -1;
				break;
			}
		}
	}
	public void reset() {
		for (int i = 0; i < _zones.length; i++) {
			_zones[i] = null;
		}
		_active = -1;
	}

// private
	private class Zone { public int x, y, w, h, id; }

	private static boolean inRect(int px, int py, Zone z) {
		// Edges are exclusive. A zone with x=10 and w=20 accepts px 11..29 only, so a touch
		// exactly on a border hits no zone.
		return (px > z.x && px < z.x + z.w && py > z.y && py < z.y + z.h);
	}
}
