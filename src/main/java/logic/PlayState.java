/*
 * Runs one level's play screen. It builds the background, progress bar, HUD, hero, sheep and
 * buttons, and registers each button's touch area with a TouchZoneManager. Touches that miss every
 * zone steer the hero through HeroControl, left or right of the hero's on-screen x. Each unpaused
 * frame while state is 0 adds game time and pays resource every 1500 ticks. Win and game-over
 * messages set state once, save the record, and post a pause. The public static fields expose play
 * state, pause, time and steering to other classes.
 */
package logic;

import android.content.Context;
import android.os.Vibrator;

import com.ixmeria.android.goldwar.MidletBridge;
import com.brabedex.Layer;
import com.brabedex.SortedLayer;
import com.brabedex.State;
import com.brabedex.BrabeDex;
import com.brabedex.VisualObject;

import logic.data.Pawn;
import logic.data.Stage;

import shell.Define;
import shell.GameRecord;
import shell.Reso.ImageHandle;
import shell.Reso.SoundHandle;
import shell.ResoMgr;
import shell.Utility;

public class PlayState extends State implements Define {
	private TouchZoneManager _tzm;

	/**
	 * id holds the last object added; ui is the uiStuff object, which gets touches while paused or
	 * after the level ends.
	 */
	private int id, ui;
	/**
	 * Ticks collected toward the next resource payout; after each frame the remainder stays below
	 * 1500.
	 */
	private long _resadd;

	/**
	 * state is 0 while playing, 1 after a win and 2 after game over; HeroControl is 0 for stop, 1
	 * for left and 2 for right.
	 */
	public static int state, HeroControl;
	public static long currTime;
	public static boolean paused;

	public PlayState(int lv) {
		// create 4 layers
		super(10, new Layer[] { new Layer(1), new SortedLayer(64),
				new Layer(32), new Layer(16) });

		GameLogic.level = lv;
		_tzm = new TouchZoneManager();
		// _vib is checked for null before use, so a device without the service just skips
		// vibration.
		_vib = (Vibrator) MidletBridge.instance
				.getSystemService(Context.VIBRATOR_SERVICE);
		reset();
	}

	/**
	 * Objects and zones are cleared first, so a MSG_RESET rebuilds the scene without keeping old
	 * objects or zones. Zones are registered as three skill buttons, five sheep buttons, pause,
	 * then goldbox; resetSkill expects the first eight to be the skill and sheep buttons.
	 */
	public void reset() {
		removeAllGameObject();
		_tzm.reset();
		GameLogic.initGame();

		paused = false;
		_resadd = 0;
		currTime = 0;
		state = 0;
		HeroControl = 0;

		// create and add game objects
		GameLogic.ID_bg = addVisualObject(new Background(), 0);
		GameLogic.ID_progress = addVisualObject(new Progress(), 3);
		ui = addVisualObject(new uiStuff(), 3);
		id = addVisualObject(Pawn.createHero(), 1);
		GameLogic.regSheep(id);
		GameLogic.ID_hero = id;

		// Extra sheep of kind 6 come from level 16 or unlock 9, and kind 8 from level 14 or unlock
		// 10; both may join.
		if (GameRecord.currlevel >= 16 || GameRecord.unlocks[9]) {
			GameLogic.regSheep(addVisualObject(Pawn.createSheep(6), 1));
		}

		if (GameRecord.currlevel >= 14 || GameRecord.unlocks[10]) {
			GameLogic.regSheep(addVisualObject(Pawn.createSheep(8), 1));
		}

		// skill button
		id = addVisualObject(new SkillButton(GameRecord.unlocks[1] ? 1 : 0, 0),
				2);
		// Skill slot n gets kind n+1 when unlocks[n+1] is set, else 0. Its 48 px square zone
		// starts at UI_SKILL_X + n*UI_SKILL_OX.
		_tzm.registerZone(id, UI_SKILL_X, UI_SKILL_Y, 48, 48);

		id = addVisualObject(new SkillButton(GameRecord.unlocks[2] ? 2 : 0, 1),
				2);
		_tzm.registerZone(id, UI_SKILL_X + UI_SKILL_OX, UI_SKILL_Y, 48, 48);

		id = addVisualObject(new SkillButton(GameRecord.unlocks[3] ? 3 : 0, 2),
				2);
		_tzm.registerZone(id, UI_SKILL_X + 2 * UI_SKILL_OX, UI_SKILL_Y, 48, 48);

		// sheep button

		id = addVisualObject(new SheepButton(GameRecord.unlocks[4] ? 1 : 0, 0),
				3);
		// Sheep slot n gets kind n+1 when unlocks[n+4] is set, else 0. Its zone sits at UI_CALL_X
		// + n*UI_CALL_OX.
		_tzm.registerZone(id, UI_CALL_X, UI_CALL_Y, UI_CALL_W, UI_CALL_H);

		id = addVisualObject(new SheepButton(GameRecord.unlocks[5] ? 2 : 0, 1),
				3);
		_tzm.registerZone(id, UI_CALL_X + UI_CALL_OX, UI_CALL_Y, UI_CALL_W, UI_CALL_H);

		id = addVisualObject(new SheepButton(GameRecord.unlocks[6] ? 3 : 0, 2),
				3);
		_tzm.registerZone(id, UI_CALL_X + 2 * UI_CALL_OX, UI_CALL_Y, UI_CALL_W, UI_CALL_H);

		id = addVisualObject(new SheepButton(GameRecord.unlocks[7] ? 4 : 0, 3),
				3);
		_tzm.registerZone(id, UI_CALL_X + 3 * UI_CALL_OX, UI_CALL_Y, UI_CALL_W, UI_CALL_H);

		id = addVisualObject(new SheepButton(GameRecord.unlocks[8] ? 5 : 0, 4),
				3);
		_tzm.registerZone(id, UI_CALL_X + 4 * UI_CALL_OX, UI_CALL_Y, UI_CALL_W, UI_CALL_H);

		// pause button
		id = addVisualObject(new PauseButton(), 3);
		// The pause zone is a fixed 50 by 50 square at (590, 310).
		_tzm.registerZone(id, 590, 310, 50, 50);

		// goldbox button
		id = addVisualObject(new GoldboxButton(this), 3);
		// Zone width follows the goldbox image so the touch area matches the drawn box.
		_tzm.registerZone(id, 525, 25,
				ResoMgr.instance().getImage(ImageHandle.goldbox).getWidth(), 48);
	}

	/**
	 * Rebuilds only the eight skill and sheep buttons so new unlocks show; the pause and goldbox
	 * objects stay.
	 */
	public void resetSkill() {
		// The buttons made before hold zones 0 to 7; they go, and the new ones take their zones.
		for (int i = 0; i < 8; i++) {
			int old = _tzm.getZoneId(i);
			_tzm.unregisterZone(old);
			deleteGameObject(old);
		}
		// skill button
		id = addVisualObject(new SkillButton(GameRecord.unlocks[1] ? 1 : 0, 0),
				2);
		_tzm.registerZone(id, UI_SKILL_X, UI_SKILL_Y, 48, 48);

		id = addVisualObject(new SkillButton(GameRecord.unlocks[2] ? 2 : 0, 1),
				2);
		_tzm.registerZone(id, UI_SKILL_X + UI_SKILL_OX, UI_SKILL_Y, 48, 48);

		id = addVisualObject(new SkillButton(GameRecord.unlocks[3] ? 3 : 0, 2),
				2);
		_tzm.registerZone(id, UI_SKILL_X + 2 * UI_SKILL_OX, UI_SKILL_Y, 48, 48);

		// sheep button

		id = addVisualObject(new SheepButton(GameRecord.unlocks[4] ? 1 : 0, 0),
				3);
		_tzm.registerZone(id, UI_CALL_X, UI_CALL_Y, UI_CALL_W, UI_CALL_H);

		id = addVisualObject(new SheepButton(GameRecord.unlocks[5] ? 2 : 0, 1),
				3);
		_tzm.registerZone(id, UI_CALL_X + UI_CALL_OX, UI_CALL_Y, UI_CALL_W, UI_CALL_H);

		id = addVisualObject(new SheepButton(GameRecord.unlocks[6] ? 3 : 0, 2),
				3);
		_tzm.registerZone(id, UI_CALL_X + 2 * UI_CALL_OX, UI_CALL_Y, UI_CALL_W, UI_CALL_H);

		id = addVisualObject(new SheepButton(GameRecord.unlocks[7] ? 4 : 0, 3),
				3);
		_tzm.registerZone(id, UI_CALL_X + 3 * UI_CALL_OX, UI_CALL_Y, UI_CALL_W, UI_CALL_H);

		id = addVisualObject(new SheepButton(GameRecord.unlocks[8] ? 5 : 0, 4),
				3);
		_tzm.registerZone(id, UI_CALL_X + 4 * UI_CALL_OX, UI_CALL_Y, UI_CALL_W, UI_CALL_H);
	}

	@Override
	public void onEnter() {
		// A Helper is added on every entry. Music plays only when sfx is on, with the boss track
		// on level 20.
		addVisualObject(new Helper(), 3);
		if (GameRecord.sfx) {
			if (GameRecord.currlevel == 20) {
				Utility.playSoundLoop(SoundHandle.music_boss);
			} else {
				Utility.playSoundLoop(SoundHandle.music_stage);
			}
		}
	}

	@Override
	public void onPause() {
		// post the pause message to this state
		BrabeDex.postStateMessage(BrabeDex.MSGSND_LOGIC, MSG_PAUSE, 0, 0);
		// MSG_PAUSE with lparam 0 is posted, so returning from the system leaves the game paused.
		GameLogic.isbutton = true;
		// Sounds are stopped only when sfx is on, matching how onEnter and onResume start them.
		if (GameRecord.sfx) {
			Utility.stopAllSounds();
		}
	}

	@Override
	public void onResume() {
		// Only the music restarts here; paused is left as onPause's message set it.
		if (GameRecord.sfx) {
			if (GameRecord.currlevel == 20) {
				Utility.playSoundLoop(SoundHandle.music_boss);
			} else {
				Utility.playSoundLoop(SoundHandle.music_stage);
			}
		}
	}

	@Override
	public void onFrame(long tick) {
		// Roles are reordered every frame, even while paused.
		GameLogic.reorderRole();

		if (!paused && state == 0) {
			currTime += tick;
			_resadd += tick;

			// With _resadd at 3200, add is 2, resource grows by 2*renkou, and 200 carries over. A
			// long tick pays several times at once.
			int add = (int) (_resadd / 1500L);
			GameLogic.resource += GameRecord.renkou * add;
			_resadd -= add * 1500;

			// Resource is capped at GAME_MAXRES after each payout.
			if (GameLogic.resource > GAME_MAXRES)
				GameLogic.resource = GAME_MAXRES;
		}
	}

	@Override
	public void onMessage(int sender, int msg, int lparam, int wparam) {
		VisualObject tar, hero;
		int i, min, max, sx, dx;
		switch (msg) {
		case MSG_TOUCH_PRESS: // pressed
			// Presses check only paused. After a win or loss, until the pause message lands,
			// presses still reach the zones.
			if (paused) {
				// send message to UI
				BrabeDex.sendObjectMessage(ui, BrabeDex.MSGSND_SYSTEM, MSG_TOUCH_PRESS,
						lparam, wparam);
			} else {
				if (!_tzm.onPressed(lparam, wparam)) {
					// not HUD, delegate information to hero
					hero = (VisualObject) BrabeDex.getGameObject(GameLogic.ID_hero);
					if (hero != null) {
						sx = ((VisualObject) BrabeDex
								.getGameObject(GameLogic.ID_bg)).x;
						// dx is the hero's x minus the background's x. With hero.x 500 and
						// background x 200, a touch left of 300 sets 1, and any other sets 2.
						dx = hero.x - sx;
						if (lparam < dx) {
							// hero go left
							HeroControl = 1;
						} else {
							// hero go right
							HeroControl = 2;
						}
					}
				}
			}
			break;
		case MSG_TOUCH_RELEASE: // released
			if (paused || state != 0) {
				BrabeDex.sendObjectMessage(ui, BrabeDex.MSGSND_SYSTEM, MSG_TOUCH_RELEASE,
						lparam, wparam);
			} else {
				if (!_tzm.onReleased(lparam, wparam)) {
					// A release outside every zone stops the hero; a release on a zone leaves
					// HeroControl as it was.
					HeroControl = 0;
				}
			}
			break;
		case MSG_TOUCH_MOVE: // moved
			if (paused || state != 0) {
				BrabeDex.sendObjectMessage(ui, BrabeDex.MSGSND_SYSTEM, MSG_TOUCH_MOVE,
						lparam, wparam);
			} else {
				// Dragging re-aims the hero with the same left or right test used for presses.
				if (!_tzm.onMoved(lparam, wparam)) {
					// not HUD, delegate information to hero
					hero = (VisualObject) BrabeDex.getGameObject(GameLogic.ID_hero);
					if (hero != null) {
						sx = ((VisualObject) BrabeDex
								.getGameObject(GameLogic.ID_bg)).x;
						dx = hero.x - sx;
						if (lparam < dx) {
							// hero go left
							HeroControl = 1;
						} else {
							// hero go right
							HeroControl = 2;
						}
					}
				}
			}
			break;
		// =============== messages from children ===========================
		case MSG_GAMEOVER: // game over
			// The state == 0 guard makes game over happen once; a later MSG_WIN is ignored too.
			if (state == 0) {
				System.out.println("MSG_GAMEOVER");
				state = 2;
				GameRecord.instance().write();
				// Lparam 0 with MSG_PAUSE sets paused, so the game stops after game over.
				BrabeDex.postStateMessage(BrabeDex.MSGSND_LOGIC, MSG_PAUSE, 0, 0);
			}
			break;
		case MSG_WIN: // win
			if (state == 0) {
				System.out.println("MSG_WIN");
				state = 1;
				// getUnlock gives an unlocks index, or a negative value for none. The UnlockMsg
				// shows only the first time a slot is set.
				int unlock = Stage.getUnlock(GameLogic.level);
				if (unlock >= 0 && !GameRecord.unlocks[unlock]) {
					GameRecord.unlocks[unlock] = true;
					new UnlockMsg(Stage.getUnlockIcon(GameLogic.level));
				}
				GameRecord.currlevel++;

				// Clearing level 20 wraps currlevel to 0 and raises hardcore; that final win pays
				// no LEVEL_BONUS money.
				if (GameRecord.currlevel > 20) {
					GameRecord.currlevel = 0;
					GameRecord.hardcore++;
				} else {
					// The bonus is indexed by GameLogic.level, not the currlevel just raised. For
					// example, jinbi 3 with a bonus of 50 adds 150.
					GameRecord.money += GameRecord.jinbi
							* LEVEL_BONUS[GameLogic.level];
				}

				GameRecord.instance().write();
			}
			break;
		case MSG_CALL_SHEEP: // add sheep
			Role sp = Pawn.createSheep(lparam);
			// wparam 0 spawns the sheep where createSheep placed it. Any other value moves it to
			// that x after adding and plays effect 0 there.
			if (wparam == 0) {
				int id = BrabeDex.addVisualObject(sp, 1);
				GameLogic.regSheep(id);
			} else {
				int id = BrabeDex.addVisualObject(sp, 1);
				GameLogic.regSheep(id);
				sp.x = wparam;// 待战位置
				new Effect(0, sp.x, sp.y);
			}
			break;
		case MSG_CAST_SKILL: // super skill
			switch (lparam) {
			case 1:// 超级计划
				Utility.playWAV(SoundHandle.heroskill);
				BrabeDex.postObjectMessage(
						GameLogic.ID_hero,
						BrabeDex.MSGSND_SYSTEM,
						MSG_CAST_PANG,
						0,
						0);
				BrabeDex.postObjectMessage(
						GameLogic.ID_bg,
						BrabeDex.MSGSND_SYSTEM,
						MSG_BG_SHOCK,
						0, 0);
				break;
			case 2:// 超级重生
				Utility.playWAV(SoundHandle.herozhao);
				hero = (VisualObject) BrabeDex.getGameObject(GameLogic.ID_hero);
				if (hero != null) {
					// Posts upgrades[2]+1 calls for kind 1 sheep, each at hero.x minus
					// Utility.rndInt(100). An x of exactly 0 would be read as no position.
					for (i = 0; i < GameRecord.upgrades[2] + 1; i++) {
						int x = hero.x - Utility.rndInt(100);
						BrabeDex.postStateMessage(BrabeDex.MSGSND_LOGIC, MSG_CALL_SHEEP,
								1, x);
					}
				}
				break;
			case 3:// 大爆炸（伤害附近的敌人）
				Utility.playWAV(SoundHandle.heroboom);
				hero = (VisualObject) BrabeDex.getGameObject(GameLogic.ID_hero);
				if (hero != null) {
					new Effect(2, hero.x, hero.y);
					BrabeDex.postObjectMessage(
							GameLogic.ID_bg,
							BrabeDex.MSGSND_SYSTEM,
							MSG_BG_SHOCK,
							0, 0);
					if (GameRecord.vibrate && _vib != null) {
						_vib.vibrate(200);
					}

					// Only wolves strictly inside 400 of the hero are hit. With hero.x 1000, x
					// from 601 to 1399 takes STONE_DMG[upgrades[3]], sent as from the hero.
					min = hero.x - 400;
					max = hero.x + 400;
					for (i = 0; i < GameLogic.MAX_WOLF; i++) {
						tar = (VisualObject) BrabeDex
								.getGameObject(GameLogic.ID_wolves[i]);
						if (tar != null) {
							if (tar.x > min && tar.x < max) {
								BrabeDex.postObjectMessage(
										GameLogic.ID_wolves[i],
										GameLogic.ID_hero,
										MSG_HURT,
										STONE_DMG[GameRecord.upgrades[3]],
										0);
							}
						}
					}
				}
				break;
			}
			break;
		// ================ other messages ==================================
		case MSG_PAUSE: // pause / unpause
			// lparam 0 pauses; any other value unpauses.
			if (lparam == 0) {
				paused = true;
			} else {
				paused = false;
			}
			break;
		case MSG_RESET: // reset
			reset();
			break;
		}
	}

	// system
	public static Vibrator _vib;
}
