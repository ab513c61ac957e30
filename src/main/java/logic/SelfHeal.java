package logic;

import com.brabedex.BrabeDex;
import com.brabedex.VisualObject;

import shell.Define;

/**
 * Exists only to send a heal message when constructed.
 */
public class SelfHeal extends VisualObject implements Define {
	public SelfHeal(int hp) {
		// check if hero is there
		VisualObject hero = (VisualObject) BrabeDex.getGameObject(GameLogic.ID_hero);
		if(hero != null) {
			// post heal message to hero
			BrabeDex.postObjectMessage(GameLogic.ID_hero, BrabeDex.MSGSND_LOGIC, MSG_HEAL, hp, 0);
		}
	}
}
