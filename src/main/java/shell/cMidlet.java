package shell;

import com.ixmeria.android.goldwar.MIDlet;
import com.ixmeria.android.goldwar.MIDletStateChangeException;
import com.ixmeria.android.lcdui.Display;
import com.brabedex.BrabeDex;

public class cMidlet extends MIDlet 
{
	public static cMidlet instance;
	
	private MyCanvas _canvas;

	@Override
	protected void destroyApp(boolean arg0)
			throws MIDletStateChangeException {
	}

	@Override
	protected void startApp() throws MIDletStateChangeException {
		instance = this;
		// startApp can run again after a pause. The canvas and its display binding are created
		// only on the first call; later calls resume the game.
		if (_canvas == null) {
			_canvas = new MyCanvas();
			Display dis = Display.getDisplay(this);
			dis.setCurrent(_canvas);
		} else {
			resumeApp();
		}
	}
	
	@Override
	protected void pauseApp() 
	{
		// Before the first startApp there is no canvas, so there is no game to pause.
		if(_canvas != null)
		{
			BrabeDex.getInstance().pauseGame();
		}
	}
	
	protected void resumeApp() 
	{
		if(_canvas != null)
		{
			BrabeDex.getInstance().resumeGame();
		}
	}	
}
