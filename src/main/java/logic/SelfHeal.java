package logic;

import com.brabedex.BrabeDex;
import com.brabedex.VisualObject;

/**
 * Exists only to send a heal message when constructed.
 */
public class SelfHeal extends VisualObject {
	public SelfHeal(int hp) {
		// check if hero is there
		VisualObject hero = (VisualObject) BrabeDex.getGameObject(GameLogic.ID_hero);
		if(hero != null) {
			// post heal message to hero
			BrabeDex.postObjectMessage(GameLogic.ID_hero, -3, 5, hp, 0);
		}
	}
}
