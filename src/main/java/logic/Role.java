package logic;

import com.brabedex.BrabeDex;
import com.brabedex.VisualObject;

import java.util.Random;

import logic.data.Pawn;

import shell.Define;
import shell.GameRecord;
import shell.MyCanvas;
import shell.Reso.SoundHandle;
import shell.Utility;
import shell.cSprite;

/**
 * Units are either wolves (type below 10, walking left) or sheep (type 10 and up, walking right).
 * _act selects the AI state, and each ai method gives its values its own meaning.
 */
public class Role extends VisualObject implements Define {
	private static final int APPROACH_DISTANCE = 300;
	public  static final int PID_HP      = 2;
	public  static final int PID_HPMAX   = 3;
	
	public cSprite sp;
	public int hpoffx;
	public int hpoffy;
	public int offsetx;
	public int offsety;
	public int type; // 0-9 wolves, 10 and above sheep
	public int hp;
	public int hpmax;
	public int attack;
	public int range;
	public int movespeed;
	public int selfheal;
	public int cd;
	/**
	 * Milliseconds left until the next SelfHeal; it restarts at 1000 each time it fires.
	 */
	private int _selfhealcd = 1000; // self heal counter
	/**
	 * The first cooldown is 4000 ms; after that each cooldown is cd * 1000.
	 */
	private long _towercd = 4000;

	private boolean _attacked;
	private int _act = 0; // 0-idle, 1-move, 2-attack
	private int _target;
	/**
	 * Leftover milliseconds not yet turned into whole pixels of movement.
	 */
	private int _moveadd = 0; // move distance
	private long _cdtimer = 0;
	private boolean _pang = false; // Hero Pang

	public void onMessage(int senderid, int msgid, int lparam, int wparam) {
		switch(msgid) {
			case MSG_HURT: // damage
				// A WOLF_HERO in _act 3 (tank mode) takes no damage.
				if(type == Pawn.WOLF_HERO && _act == 3) break; // immortal in shield

				hp -= lparam;
				// A unit at 0 hp or below is removed.
				if(hp <= 0) { 
					if(type >= 10) { // sheep
						// The id from getProperty(PID_ID) is unregistered here and deleted below, so
						// seek loops stop returning it.
						GameLogic.unregSheep(getProperty(PID_ID));
						// effect
						if(type == Pawn.SHEEP_YANG) {
							int ind = new Random().nextInt(2);
							if(ind == 0) Utility.playWAV(SoundHandle.sheep1);
							else         Utility.playWAV(SoundHandle.sheep3);
							new DeathEffect(2, x, y);
						}
						else if(type == Pawn.SHEEP_FENG) {
							int ind = new Random().nextInt(2);
							if(ind == 0) Utility.playWAV(SoundHandle.sheep2);
							else         Utility.playWAV(SoundHandle.sheep4);
							new DeathEffect(3, x, y);
						}
						else if(type == Pawn.SHEEP_HERO) {
							Utility.playWAV(SoundHandle.sheep5);
							new DeathEffect(4, x, y);
						}
						else {
							new DeathEffect(1, x, y);
						}
					}
					else { // wolf
						// dead sound
						int ind = new Random().nextInt(4);
						switch(ind) {
							case 0: Utility.playWAV(SoundHandle.enemy1); break;
							case 1: Utility.playWAV(SoundHandle.enemy2); break;
							case 2: Utility.playWAV(SoundHandle.enemy3); break;
							case 3: Utility.playWAV(SoundHandle.enemy4); break;
							case 4: Utility.playWAV(SoundHandle.enemy5); break;
							default: Utility.playWAV(SoundHandle.enemy5); break;
						}
						GameLogic.unregWolf(getProperty(PID_ID));
						// items
						ind = Utility.rndInt(100);
						if(ind < 25) new Item(0, x, y);
						else if(ind < 51) new Item(1, x, y);
						// effect
						if(type == Pawn.WOLF_HERO) {
							new Effect(5, x, y);
							new Effect(6, x, y);
						}
						else {
							new DeathEffect(0, x, y);
						}
					}
					// Deletion comes after all effects and items have read x and y.
					BrabeDex.deleteGameObject(getProperty(PID_ID));
					// MSG_GAMEOVER is also posted when a wolf leaves the left edge.
					if(type == Pawn.SHEEP_HERO) // hero died
						BrabeDex.postStateMessage(getProperty(PID_ID), MSG_GAMEOVER, 0, 0);
				}
			break;

			case MSG_HEAL: // heal
				hp += lparam;
				if(hp > hpmax) hp = hpmax;
			break;

			case MSG_CAST_PANG: // hero pang!
				_pang = true;
				sp.setAnimation(2, 500, false);
				_act = 3;
			break;
		}
	}

	public void onFrame(long frameinterval) {
		// While paused, no timers or AI advance.
		if(!PlayState.paused) { // conditional pause
			_selfhealcd -= frameinterval;
			if(_selfhealcd <= 0) {
				// Every living Role sends its own selfheal amount once per second.
				new SelfHeal(selfheal);
				_selfhealcd = 1000;
			}

			switch(type) {
				case Pawn.WOLF_LANG:
				case Pawn.WOLF_DOU:
				case Pawn.WOLF_PAO:
				case Pawn.WOLF_BANG:
					aiWolfMelee(frameinterval);
				break;
				case Pawn.WOLF_ZHUANG:
					aiWolfDefend(frameinterval);
				break;
				case Pawn.WOLF_HERO:
					aiWolfHero(frameinterval);
				break;

				case Pawn.SHEEP_YANG:
				case Pawn.SHEEP_FENG:
				case Pawn.SHEEP_ZHI:
					if(PlayState.state == 0) // hero mode cannot move automatically
						aiSheepMelee(frameinterval);
				break;
				case Pawn.SHEEP_ZHUANG:
					aiSheepDefend(frameinterval);
				break;
				case Pawn.SHEEP_NAI:
					aiSheepHealer(frameinterval);
				break;
				case Pawn.SHEEP_HERO:
					if(PlayState.state == 0) // hero mode cannot move automatically
						aiSheepHero(frameinterval);
				break;
				case Pawn.SHEEP_TSC:
					aiSheepTSC(frameinterval);
				break;
				case Pawn.SHEEP_TY1:
				case Pawn.SHEEP_TY2:
					aiSheepTower(frameinterval);
				break;
			}

			// Reaching the left edge posts MSG_GAMEOVER, the same message as hero death.
			if(x < 0 && type < 10) { // wolf out of left edge
				BrabeDex.postStateMessage(getProperty(PID_ID), MSG_GAMEOVER, 0, 0);
			}
		}
	} 

	public void onRender(long frameinterval) {
		boolean run;
		// While paused, the animation is still drawn but frozen on its current frame.
		frameinterval = PlayState.paused ? 0 : frameinterval;	

		// render relative to the background offset
		int bgx = ((VisualObject) BrabeDex.getGameObject(GameLogic.ID_bg)).x;
		int dx = x - bgx;
		sp.x = offsetx + dx;
		sp.y = offsety + y;
		// Attack animations are started with a final argument of false; the hit resolves once
		// playAnimation returns false. _attacked then tells the AI, on a later frame, to pick its
		// next step.
		run = sp.playAnimation(frameinterval);

		// post attack message on attack frame
		if(!run && _act == 2) {
			switch(type) { // unit
				case Pawn.WOLF_LANG:
				case Pawn.WOLF_DOU:
				case Pawn.WOLF_BANG:
				case Pawn.WOLF_HERO:
				case Pawn.SHEEP_YANG:
				case Pawn.SHEEP_FENG:
					BrabeDex.postObjectMessage(_target, getProperty(PID_ID), MSG_HURT, attack, 0);
				break;
				case Pawn.WOLF_PAO:
					new Bullet(1, getProperty(PID_ID), _target, attack);
				break;
				case Pawn.SHEEP_ZHI:
					new Bullet(0, getProperty(PID_ID), _target, attack);
				break;
				case Pawn.SHEEP_TY1:
				case Pawn.SHEEP_TY2:
					new Bullet(2, getProperty(PID_ID), _target, attack);
				break;
				case Pawn.SHEEP_TSC:
					new Bullet(3, getProperty(PID_ID), _target, attack);
				break;
			}
			_attacked = true;
		}
		else if(!run && _act == 3 && type == Pawn.SHEEP_NAI) {
			new Heal(_target, attack);	
			_attacked = true;
		}
		else if(!run && _act == 3 && type == Pawn.SHEEP_HERO) {
			// A pang overrides the hero's normal shot: one shock wave, then back to idle.
			if(_pang) {
				// local effect
				new Effect(1, x + 150, y); // shock wave
				// vibration
				if(GameRecord.vibrate && PlayState._vib != null )
					PlayState._vib.vibrate(200);

				// post damage message
				int inear = x + 100;
				int ffar = x + 300;
				for(int i=0; i<GameLogic.MAX_WOLF; i++) {
					VisualObject va = (VisualObject) BrabeDex.getGameObject(GameLogic.ID_wolves[i]);
					if(va != null && va.x > inear && va.x < ffar) {
						BrabeDex.postObjectMessage(GameLogic.ID_wolves[i], GameLogic.ID_hero,
							MSG_HURT, PANG_DMG[GameRecord.upgrades[1]], 0);
					}
				}
				_pang = false;
				_act = 0;
				sp.setAnimation(5, 1000, true);
			}
			else
				_attacked = true;
		}

		// render the health bar
		if(hp < hpmax) {
			int perx = sp.x + hpoffx;
			int pery = sp.y + hpoffy;
			MyCanvas.g.setColor(0);
			MyCanvas.g.drawRect(perx, pery, 51, 6);
			// The fill is 50 pixels wide at full hp. For example, hp 30 of hpmax 120 gives 12.
			// hpmax must not be zero.
			int len = hp * 50 / hpmax;
			MyCanvas.g.setColor(0x9a06);
			MyCanvas.g.fillRect(perx+1, pery+1, len, 5);
		}
	}

	/**
	 * Only the hp ids are answered here; every other id, including 0 (the object id), goes to the
	 * parent.
	 */
	public int getProperty(int propid) {
		if(propid == PID_HP)
			return hp;
		else if(propid == PID_HPMAX)
			return hpmax;
		else 
			return super.getProperty(propid);
	}

	public boolean setProperty(int propid, int propval) {
		boolean ret = true;
		
		if(propid == PID_HP)
			hp = propval;
		else if(propid == PID_HPMAX)
			hpmax = propval;
		else
			ret = super.setProperty(propid, propval);

		return ret;
	}

	// AI - sheep melee, sword units
	private void aiSheepMelee(long frameinterval) {
		switch(_act) {
			default: // initial, move first
				_act = 1;
			break;
			case 1: // move
				_moveadd += frameinterval;
				// Worked example with movespeed 30 and 20 ms frames. Frame one has 20 ms, and
				// 20*30/1000 gives 0 pixels. Frame two has 40 ms, which gives 1 pixel. That pixel
				// costs 1000/30 = 33 ms, so 7 ms carry over. movespeed must not be zero.
				int lenadd = _moveadd * movespeed / 1000; // avoid number lose due to integer operation
				x += lenadd;
				_moveadd -= lenadd * 1000 / movespeed;
				if(x > SHEEP_DEST) x = SHEEP_DEST; // stop at right edge
				// seek target to attack
				int tarid = sheepSeekTarget();
				if(tarid >= 0) { // target found
					VisualObject ta = (VisualObject) BrabeDex.getGameObject(tarid);
					int lenx = ta.x - x;
					// Within 300 pixels but out of range, the unit lines up on y by 1 pixel per
					// frame, stopping within 10 pixels.
					if(lenx > range && lenx < APPROACH_DISTANCE) { // initially walk vertically for a proper distance
						int leny = ta.y - y;
						if(Math.abs(leny) > 10) {
							if(leny > 0)
								y ++;
							else
								y --;
						}
					}
					else if(lenx <= range) { // initate attack
						initAttack(tarid);
					}
				}
			break;
			case 2: // attack
				// Nothing happens until onRender has delivered the hit.
				if(_attacked) {
					int ntarid = sheepSeekTarget();
					if(ntarid >= 0) {
						// attack sound
						if(type == Pawn.SHEEP_YANG)
							Utility.playWAV(SoundHandle.sheepkan);
						else if(type == Pawn.SHEEP_FENG)
							Utility.playWAV(SoundHandle.sheepshoot);

						VisualObject nta = (VisualObject) BrabeDex.getGameObject(ntarid);
						int nlx = nta.x - x;
						if(nlx <= range) { // initate attack imm
							initAttack(ntarid);
						}
						else { // walk
							_act = 1;
							sp.setAnimation(0, 1000, true);
						}
					}
					else {
						_act = 1;
						sp.setAnimation(0, 1000, true);
					}
				}
			break;
		}
	}

	// AI - sheep shoot, gun units
	private void aiSheepTSC(long frameinterval) {
		switch(_act) {
			default: // initial
				_act = 1;
			break;
			case 1: // idle
				// seek target to attack
				int tarid = sheepSeekTarget();
				if(tarid >= 0) { // target found
					VisualObject ta = (VisualObject) BrabeDex.getGameObject(tarid);
					int lenx = ta.x - x;
					// Fires only when the target is at least APPROACH_DISTANCE away and within
					// range. With range under 300 it never fires.
					if(lenx <= range && lenx >= APPROACH_DISTANCE) { // initate attack
						_act = 2;
						_target = tarid;
						_attacked = false;
						sp.setAnimation(1, 1000, false);
					}					
				}
			break;
			case 2: // attack
				if(_attacked) {
					int ntarid = sheepSeekTarget();
					if(ntarid >= 0) {
						VisualObject nta = (VisualObject) BrabeDex.getGameObject(ntarid);
						int nlx = nta.x - x;
						if(nlx <= range && nlx >= APPROACH_DISTANCE) { // cd
							_act = 3;
							_target = ntarid;
							_attacked = false;
							sp.setAnimation(2, 1000, false);
						}
						else { // idle
							_act = 1; 
							sp.setAnimation(2, 1000, false);
						}
					}
					else {
						_act = 1; 
						sp.setAnimation(2, 1000, false);
					}
				}
			break;
			// Waits out the cooldown before looking for a target again.
			case 3: // cd
				if(_towercd > 0)
					_towercd -= frameinterval;
				if(_towercd <= 0) {
					_towercd = cd * 1000;
					_act = 1;
				}
			break;
		}
	}

	// AI - sheep shoot/magic, gun units
	private void aiSheepTower(long frameinterval) {
		switch(_act) {
			default: // initial
				_act = 1;
			break;
			case 1: // idle
				// seek target to attack
				int tarid = sheepSeekTarget();
				if(tarid >= 0) { // target found
					VisualObject ta = (VisualObject) BrabeDex.getGameObject(tarid);
					int lenx = ta.x - x;
					// Targets closer than 100 pixels are ignored.
					if(lenx <= range && lenx >= 100) { // initate attack
						_act = 2;
						_target = tarid;
						_attacked = false;
						sp.setAnimation(1, 1000, false);
					}					
				}
			break;
			case 2: // attack
				if(_attacked) {
					int ntarid = sheepSeekTarget();
					if(ntarid >= 0) {
						VisualObject nta = (VisualObject) BrabeDex.getGameObject(ntarid);
						int nlx = nta.x - x;
						if(nlx <= range && nlx >= 100) { // cd
							_act = 3;
							_target = ntarid;
							_attacked = false;
							sp.setAnimation(0, 1000, true);
						}
						else { // idle
							_act = 1; 
							sp.setAnimation(0, 1000, true);
						}
					}
					else {
						_act = 1; 
						sp.setAnimation(0, 1000, true);
					}
				}
			break;
			case 3: // cd
				if(_towercd > 0)
					_towercd -= frameinterval;
				if(_towercd <= 0) {
					_towercd = cd * 1000;
					_act = 1;
				}
			break;
		}
	}

	// AI - sheep defence, big shield units
	private void aiSheepDefend(long frameinterval) {
		switch(_act) {
			default: // initial, move first
				_act = 1;
			break;
			case 1: // move
				_moveadd += frameinterval;
				int lenadd = _moveadd * movespeed / 1000; // avoid number lose due to integer operation
				x += lenadd;
				_moveadd -= lenadd * 1000 / movespeed;
				if(x > SHEEP_DEST) x = SHEEP_DEST; // stop at right edge
				// seek target to attack
				int tarid = sheepSeekTarget();
				if(tarid >= 0) { // target found
					VisualObject ta = (VisualObject) BrabeDex.getGameObject(tarid);
					int lenx = ta.x - x;
					if(lenx > range && lenx < APPROACH_DISTANCE) { // initially walk vertically for a proper distance
						int leny = ta.y - y;
						if(Math.abs(leny) > 10) {
							if(leny > 0)
								y ++;
							else
								y --;
						}
					}
					else if(lenx <= range) { // initate attack
						initAttack(tarid);
					}
				}
			break;
			case 2: // attack
				if(_attacked) {
					int ntarid = sheepSeekTarget();
					if(ntarid >= 0) {
						Utility.playWAV(SoundHandle.sheepshoot);
						VisualObject nta = (VisualObject) BrabeDex.getGameObject(ntarid);
						int nlx = nta.x - x;
						if(nlx <= range) { // initate attack imm
							initAttack(ntarid);
						}
						else { // walk
							_act = 1;
							sp.setAnimation(0, 1000, true);
						}
					}
					else {
						_act = 1;
						sp.setAnimation(0, 1000, true);
					}
				}
			break;
		}
	}

	// AI - sheep healer
	private void aiSheepHealer(long frameinterval) {
		// The cooldown runs in every state, so it can already be over by the time a target is
		// found.
		if(_cdtimer > 0)
			_cdtimer -= frameinterval;

		switch(_act) {
			default: // initial, move first
				_act = 1;
			break;
			case 1: // move
				_moveadd += frameinterval;
				int lenadd = _moveadd * movespeed / 1000; // avoid number lose due to integer operation
				x += lenadd;
				_moveadd -= lenadd * 1000 / movespeed;
				if(x > SHEEP_DEST) x = SHEEP_DEST; // stop at right edge
				// seek target to attack (heal)
				int tarid = seekHealTarget();
				if(tarid >= 0) { // target found
					_target = tarid;
					_act = 2;
					sp.setAnimation(1, 1000, true);
				}
			break;
			case 2: // ready for healing
				if(_cdtimer <= 0) { // attack now
					_act = 3;
					_attacked = false;
					sp.setAnimation(2, 1000, false);
					// The cooldown starts as the heal animation begins, not when the heal lands.
					_cdtimer = cd * 1000;// cd
				}
			break;
			case 3: // attacked
				// _attacked is set by onRender after Heal has been created.
				if(_attacked) {
					int ctarid = seekHealTarget();
					if(ctarid >= 0) {
						_target = ctarid;
						_act = 2;
						sp.setAnimation(1, 1000, true);
					}
					else {
						_act = 1;
						sp.setAnimation(0, 1000, true);
					}
				}
			break;
		}
	}

	// AI - wolf melee, sword units; rapid sword units
	private void aiWolfMelee(long frameinterval) {
		switch(_act) {
			default: // initial, move first
				_act = 1;
			break;
			case 1: // move
				_moveadd += frameinterval;
				int lenadd = _moveadd * movespeed / 1000; // avoid number lose due to integer operation
				x -= lenadd;
				_moveadd -= lenadd * 1000 / movespeed;
				// seek target to attack
				int tarid = wolfSeekTarget();
				if(tarid >= 0) { // target found
					VisualObject ta = (VisualObject) BrabeDex.getGameObject(tarid);
					int lenx = x - ta.x;
					if(lenx > range && lenx < APPROACH_DISTANCE) { // initially walk vertically for a proper distance
						int leny = ta.y - y;
						if(Math.abs(leny) > 10) {
							if(leny > 0)
								y ++;
							else
								y --;
						}
					}
					else if(lenx <= range) { // initate attack
						initAttack(tarid);
					}
				}
			break;
			case 2: // attack
				if(_attacked) {
					int ntarid = wolfSeekTarget();
					if(ntarid >= 0) {
						// attack sound
						VisualObject nta = (VisualObject) BrabeDex.getGameObject(ntarid);
						if(type == Pawn.WOLF_BANG)
							Utility.playWAV(SoundHandle.wolfshootagain);
						else if(type == Pawn.WOLF_LANG)
							Utility.playWAV(SoundHandle.wolfkan);
						else
							Utility.playWAV(SoundHandle.wolfshoot);
						int nlx = x - nta.x;
						if(nlx <= range) { // initate attack imm
							initAttack(ntarid);
						}
						else { // walk
							_act = 1;
							sp.setAnimation(0, 1000, true);
						}
					}
					else {
						_act = 1;
						sp.setAnimation(0, 1000, true);
					}
				}
			break;
		}
	}

	// AI - wolf defence, big shield units
	private void aiWolfDefend(long frameinterval) {
		switch(_act) {
			default: // initial, move first
				_act = 1;
			break;
			case 1: // move
				_moveadd += frameinterval;
				int lenadd = _moveadd * movespeed / 1000; // avoid number lose due to integer operation
				x -= lenadd;
				_moveadd -= lenadd * 1000 / movespeed;
				// seek target to attack
				int tarid = wolfSeekTarget();
				if(tarid >= 0) { // target found
					VisualObject ta = (VisualObject) BrabeDex.getGameObject(tarid);
					int lenx = x - ta.x;
					if(lenx > range && lenx < APPROACH_DISTANCE) { // initially walk vertically for a proper distance
						int leny = ta.y - y;
						if(Math.abs(leny) > 10) {
							if(leny > 0)
								y ++;
							else
								y --;
						}
					}
					else if(lenx <= range) { // initate attack
						initAttack(tarid);
					}
				}
			break;
			case 2: // attack
				if(_attacked) {
					int ntarid = wolfSeekTarget();
					if(ntarid >= 0) {
						VisualObject nta = (VisualObject) BrabeDex.getGameObject(ntarid);
						int nlx = x - nta.x;
						if(nlx <= range) { // initate attack imm
							initAttack(ntarid);
						}
						else { // walk
							_act = 1;
							sp.setAnimation(0, 1000, true);
						}
					}
					else {
						_act = 1;
						sp.setAnimation(0, 1000, true);
					}
				}
			break;
		}
	}

	// AI - wolf hero AI
	private void aiWolfHero(long frameinterval) {
		switch(_act) {
			// Every 4000 ms the unit re-rolls between walking and tank mode. _act -1 comes back
			// here.
			default: // initial, random selection of idle and tank mode
				int ind = Utility.rndInt(2);
				if(ind == 0) {
					_act = 1;
					sp.setAnimation(1, 1000, true);
					_cdtimer = 0;
				}
				else {
					_act = 3;
					_cdtimer = 0;
					sp.setAnimation(2, 1000, true);
				}
			break;
			case 1: // move
				_cdtimer += frameinterval;
				if(_cdtimer > 4000) {
					_cdtimer = 0;
					// The break skips movement on the frame the timer expires.
					_act = -1;
					break;
				}
				_moveadd += frameinterval;
				int lenadd = _moveadd * movespeed / 1000; // avoid number lose due to integer operation
				x -= lenadd;
				_moveadd -= lenadd * 1000 / movespeed;
				// seek target to attack
				int tarid = wolfSeekTarget();
				if(tarid >= 0) { // target found
					VisualObject ta = (VisualObject) BrabeDex.getGameObject(tarid);
					int lenx = x - ta.x;
					if(lenx > range && lenx < APPROACH_DISTANCE) { // initially walk vertically for a proper distance
						int leny = ta.y - y;
						if(Math.abs(leny) > 10) {
							if(leny > 0)
								y ++;
							else
								y --;
						}
					}
					else if(lenx <= range) { // initate attack
						Utility.playWAV(SoundHandle.wolftank2);
						initAttackTank(tarid);
					}
				}
			break;
			// The attack state has no timer; it lasts until no target is left in range.
			case 2: // attack
				if(_attacked) {
					int ntarid = wolfSeekTarget();
					if(ntarid >= 0) {
						VisualObject nta = (VisualObject) BrabeDex.getGameObject(ntarid);
						int nlx = x - nta.x;
						if(nlx <= range) { // initate attack imm
							Utility.playWAV(SoundHandle.wolftank2);
							initAttackTank(ntarid);
						}
						else { // walk
							_act = 1;
							sp.setAnimation(1, 1000, true);
						}
					}
					else {
						_act = 1;
						sp.setAnimation(1, 1000, true);
					}
				}
			break;
			// Tank mode does not move or attack. onMessage ignores damage while _act is 3.
			case 3: // tank mode
				_cdtimer += frameinterval;
				if(_cdtimer > 4000) {
					_cdtimer = 0;
					_act = -1;
				}
			break;
		}
	}

	// AI - sheep hero, player controlled
	private void aiSheepHero(long frameinterval) {
		// A single cooldown shared by normal shots, counting down in every state.
		if(_cdtimer > 0)
			_cdtimer -= frameinterval;

		// While a pang animation plays, control input and AI are both ignored.
		if(!_pang) { // no action when in roaring
			if(PlayState.state == 0) { // hero control in place
				switch(PlayState.HeroControl) {
					case 1: // move left
						if(_act != 1) {
							_act = 1;
							sp.setAnimation(1, 1000, true); // walk animation
							_moveadd = 0;
						}
					break;
					case 0: // idle
						// Input of 0 does not cancel a shot in progress (_act 3).
						if(_act == 1 || _act == 2) {
							_act = 0;
							sp.setAnimation(5, 1000, true);
						}
					break;
					case 2: // move right
						if(_act != 2) {
							_act = 2;
							sp.setAnimation(0, 1000, true); // walk animation
							_moveadd = 0;
						}
					break;
				}
			}

			switch(_act) {
				case 0: // idle, seek target to shoot
					if(_cdtimer <= 0) {
						int tarid = heroSeekTarget();
						if(tarid >= 0) {
							_act = 3;
							_attacked = false;
							sp.setAnimation(2, 500, false);
							// The shot lands in onRender; this only starts the animation.
							_cdtimer = 3000; // 3s cooldown
							_target = tarid;
						}
					}
				break;
				case 1: // move left
					_moveadd += frameinterval;
					int lenadd = _moveadd * movespeed / 1000; // avoid number lose due to integer operation
					x -= lenadd;
					_moveadd -= lenadd * 1000 / movespeed;
					// The hero is kept between 30 and 1230.
					if(x > SHEEP_DEST) x = SHEEP_DEST; // stop at right edge
					if(x < 30) x = 30;     // stop at left edge
				break;
				case 2: // move right (correction)
					_moveadd += frameinterval;
					int lenadd2 = _moveadd * movespeed / 1000; // avoid number lose due to integer operation
					x += lenadd2;
					_moveadd -= lenadd2 * 1000 / movespeed;
					if(x > SHEEP_DEST) x = SHEEP_DEST; // stop at right edge
				break;
				case 3: // shooting
					// The damage is posted here once onRender reports that the shot animation has
					// ended.
					if(_attacked) {
						Utility.playWAV(SoundHandle.heroshoot);
						_act = 0;
						BrabeDex.postObjectMessage(_target, getProperty(PID_ID), MSG_HURT, attack, 0);
						sp.setAnimation(5, 1000, true);
					}
				break;
			}
		}
	}

	/**
	 * The first sheep at or left of this wolf, in slot order; it is not necessarily the nearest.
	 * The scan stops at the first empty slot, so ID_sheeps must have no gaps.
	 */
	private int wolfSeekTarget() {
		int ret = -1;
		if(GameLogic.sheep_count > 0) {
			for(int i=0; i<GameLogic.MAX_SHEEP; i++) {
				VisualObject ta = (VisualObject) BrabeDex.getGameObject(GameLogic.ID_sheeps[i]);
				if(ta == null)
					break;
				else if(x >= ta.x) {
					ret = GameLogic.ID_sheeps[i];
					break;
				}
			}
		}
		return ret;
	}

	/**
	 * The first wolf at or right of this sheep, in slot order, ending at the first empty slot.
	 */
	private int sheepSeekTarget() {
		int ret = -1;
		if(GameLogic.wolf_count > 0) {
			for(int i=0; i<GameLogic.MAX_WOLF; i++) {
				VisualObject ta = (VisualObject) BrabeDex.getGameObject(GameLogic.ID_wolves[i]);
				if(ta == null)
					break;
				else if(x <= ta.x) {
					ret = GameLogic.ID_wolves[i];
					break;
				}
			}
		}
		return ret;
	}

	// hero based seek - the closest and within 100 - range
	private int heroSeekTarget() {
		int ret = -1;
		if(GameLogic.wolf_count > 0) {
			for(int i=0; i<GameLogic.MAX_WOLF; i++) {
				VisualObject ta = (VisualObject) BrabeDex.getGameObject(GameLogic.ID_wolves[i]);
				if(ta == null)
					break;
				else if(x <= ta.x) {
					int dis = ta.x - x;
					// Both bounds are exclusive, so a wolf exactly 100 or range away is skipped.
					if(dis > 100 && dis < range) {
						ret = GameLogic.ID_wolves[i];
						break;
					}
				}
			}
		}
		return ret;
	}

	// heal target selecting function
	private int seekHealTarget() {
		int ret = -1;
		if(GameLogic.sheep_count > 0) {
			for(int i=0; i<GameLogic.MAX_SHEEP; i++) {
				VisualObject ta = (VisualObject) BrabeDex.getGameObject(GameLogic.ID_sheeps[i]);
				if(ta == null)
					break;
				else {
					int thp = ta.getProperty(PID_HP);
					int thpmax = ta.getProperty(PID_HPMAX);
					int dis = Math.abs(ta.x - x);
					if(thp < thpmax && dis < range) {
						ret = GameLogic.ID_sheeps[i];
						break;
					}
				}
			}
		}
		return ret;
	}

	// initiate an attack
	private void initAttack(int tarid) {
		_act = 2;
		_target = tarid;
		_attacked = false;
		sp.setAnimation(1, 1000, false);
	}
	private void initAttackTank(int tarid) {
		_act = 2;
		_target = tarid;
		_attacked = false;
		sp.setAnimation(0, 1000, false);
	}
}
