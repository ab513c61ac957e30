/*
 * Runs the wave timeline and draws its progress bar. onFrame adds up unpaused time, releases the
 * stage's monster batches when their second is reached, and signals a win at the end. It holds the
 * clock at a batch when the stage reports that batch must wait for the field to be clear and
 * monsters remain. The bar pointer is placed from the per-mille progress.
 */
package logic;

import com.ixmeria.android.lcdui.Image;
import com.brabedex.BrabeDex;
import com.brabedex.VisualObject;

import logic.data.Pawn;

import shell.Define;
import shell.Reso.ImageHandle;
import shell.Utility;

public class Progress extends VisualObject implements Define
{
	private int _barLength, _pointerHalfWidth, _pointerHalfHeight, _progress,_totaltime, _time, _nexttime;

	public Progress()
	{
		Image b = Utility.getImage(ImageHandle.wavebar);
		Image p = Utility.getImage(ImageHandle.wavepointer);
		_barLength = b.getWidth();
		_pointerHalfWidth = p.getWidth() / 2;
		_pointerHalfHeight = p.getHeight() / 2;
		_progress = 0;
		_totaltime = GameLogic.stage.StageTime;
		_time = 0;
		_nexttime = GameLogic.stage.getNextBatchTime();
	}

	@Override
	public void onFrame(long tick)
	{
		if (!PlayState.paused)
		{
			_time += tick;
			// Batch times are compared in whole seconds, while _time counts milliseconds.
			if (_time / 1000 >= _nexttime)
			{
				if (GameLogic.stage.isNextBatchClear())
				{
					// 还有怪
					if (GameLogic.wolf_count > 0)
					{
						// Undoing the tick freezes the clock until the wolves are gone.
						_time -= tick;// 回退，保持最后一秒不变
					}
					// 已经没怪
					else
					{
						int[] batch = GameLogic.stage.popBatch();
						spawnMonster(batch);
						_nexttime = GameLogic.stage.getNextBatchTime();
					}
				}
				else
				{
					int[] batch = GameLogic.stage.popBatch();
					spawnMonster(batch);
					_nexttime = GameLogic.stage.getNextBatchTime();
				}
			}

			// With the stage time in seconds and _time in milliseconds this gives per-mille; for
			// example, 120 s and 60000 ms give 500.
			_progress = _time*1000/ (_totaltime*1000);

			if (_progress >= 1000)
			{
				_progress = 1000;

				//过关条件: 怪物全死
				if (GameLogic.wolf_count == 0)
				{
					// The win message is posted on every unpaused frame that meets this condition.
					BrabeDex.postStateMessage(BrabeDex.MSGSND_LOGIC, MSG_WIN, 0, 0);
				}
			}
		}
	}

	private void spawnMonster(int[] batch)
	{
		// A null batch spawns nothing; each wolf is added on layer 1 and its id registered.
		if (batch != null)
		{
			for (int i = 0; i < batch.length; i++)
			{
				int id = BrabeDex.addVisualObject(Pawn
						.createWolf(batch[i]), 1);
				GameLogic.regWolf(id);
			}
		}
	}

	@Override
	public void onRender(long tick)
	{
		Utility.drawImage(ImageHandle.wavebar, PROGRESS_X, PROGRESS_Y);
		// The pointer starts at the bar's right end and moves left. With a 200 px bar at 500 it is
		// centred 100 px from the left.
		Utility.drawImage(ImageHandle.wavepointer, PROGRESS_X - _pointerHalfWidth+ _barLength - _progress*_barLength /1000, PROGRESS_Y - _pointerHalfHeight + PROGRESS_OFFSETY);
	}
}
