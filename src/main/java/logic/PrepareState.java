/*
 * Shows the upgrade screen between stages: a stage card first, then three tabs of upgradable items
 * that the player pays for from the saved money. The constructor takes the image sizes that later
 * serve as hit boxes. onEnter decides whether to leave at once, show the card, show help and play
 * music. onMessage turns taps into tab switches, upgrade confirmations or leaving for play.
 * onRender draws whichever of the card or the menu applies. The _showstage flag gates touch
 * handling, the automatic start in onFrame, and the menu drawing, so nothing reacts until the card
 * is gone.
 */
package logic;

import com.ixmeria.android.goldwar.MidletBridge;
import com.ixmeria.android.lcdui.Image;
import com.brabedex.EasyState;
import com.brabedex.BrabeDex;

import shell.Define;
import shell.GameRecord;
import shell.Reso.ImageHandle;
import shell.Reso.SoundHandle;
import shell.Utility;

public class PrepareState extends EasyState implements Define
{
	/**
	 * Static, so the flag is shared by every instance; while it is true, taps are ignored and only
	 * the stage card is drawn.
	 */
	public static boolean _showstage; //是否刚开始

	// 每项道具各级强化所需金钱
	public static final int[][] UpgradeCost =
	{
			{1000,2500,5000,8500},
			{320,1000,2000,4000},
			
			{500,1000,2000,4000},
			{500,1000,2000,4000},
			{160,1000,2000,4000},
			
			{500,1000,2000,4000},
			{500,1000,2000,4000},
			{500,1000,2000,4000},
			{500,1000,2000,4000},
			{500,1000,2000,4000},
			{500,1000,2000,4000},
	};
	/**
	 * Tab indices, also returned by checkMenuPoint: HEROMENU holds items 0 to 3, SHEEPMENU items 4
	 * to 8 and TOWERMENU items 9 and 10.
	 */
	public static final int HEROMENU = 0,SHEEPMENU = 1, TOWERMENU = 2;
	/**
	 * _autoWidth and _autoHeight come from the uihero image and size every item's hit box. _BTN_W
	 * and _BTN_H size both the return and ok buttons. _CON_W and _CON_H size both dialog buttons.
	 * _upgrade is the item awaiting confirmation, or -1.
	 */
	private int _menutype, _tempmenutype, _autoWidth, _autoHeight, _BTN_W,
			_BTN_H, _CON_W, _CON_H, _upgrade;
	private boolean _confirm,_help;
	private long _stagetimer;
	/**
	 * Cleared after the level 4 payment call, so that call fires at most once per instance.
	 */
	private boolean _jihuo;

	public PrepareState()
	{
		_menutype = SHEEPMENU; //默认强化主菜单

		Image im = Utility.getImage(ImageHandle.uihero);
		_autoWidth = im.getWidth();
		_autoHeight = im.getHeight();

		im = Utility.getImage(ImageHandle.ui_ok);
		_BTN_W = im.getWidth();
		_BTN_H = im.getHeight();

		im = Utility.getImage(ImageHandle.ui_confirm);
		_CON_W = im.getWidth();
		_CON_H = im.getHeight();

		_confirm = false;
		_upgrade = -1;
		_showstage = true;
		_stagetimer = 0;
		_jihuo = true;
	}
	//--------------------------------------------------------------------------------
	@Override
	public void onEnter()
	{
		// When everything is cleared, this screen is popped without showing anything.
		if (GameLogic.allclear)
		{
			GameLogic.allclear = false;
			BrabeDex.popState();
		}
		else
		{
			//勾选关卡显示
			if (GameLogic.showstage)
			{
				// The one-shot request from GameLogic is consumed here and restarts the card
				// timer.
				GameLogic.showstage = false;
				_showstage = true;
				_stagetimer = 0;
			}
			//开始游戏有帮助
			if(GameRecord.intros[1] && GameRecord.currlevel ==1)
			{
				// The help overlay appears only the first time level 1 is reached, because the
				// intro flag is cleared in the same step.
				_help = true;
				GameRecord.intros[1] = false;	
			}
			if (GameRecord.sfx)
			{
				if (GameRecord.currlevel == 20)
				{
					Utility.playSoundLoop(SoundHandle.music_boss);
				}
				else
				{
					Utility.playSoundLoop(SoundHandle.music_stage);
				}
			}
		}
	}
	//--------------------------------------------------------------------------------
	@Override
	public void onPause()
	{
		// Matches onResume, which restarts the same track that onEnter chose.
		if (GameRecord.sfx)
		{
			Utility.stopAllSounds();
		}
	}
	//--------------------------------------------------------------------------------
	@Override
	public void onResume()
	{
		if (GameRecord.sfx)
		{
			if (GameRecord.currlevel == 20)
			{
				Utility.playSoundLoop(SoundHandle.music_boss);
			}
			else
			{
				Utility.playSoundLoop(SoundHandle.music_stage);
			}
		}
	}
	//--------------------------------------------------------------------------------
	@Override
	public void onFrame(long tick)
	{
		// Level 0 with no money skips the menu once the card is gone. If play has just returned,
		// the screen pops; otherwise play starts straight away.
		if (GameRecord.currlevel == 0 && GameRecord.money == 0 && !_showstage)
		{
			if (GameLogic.returning)
			{
				GameLogic.returning = false;
				BrabeDex.popState();
			}
			else
			{
				BrabeDex.pushState(new PlayState(GameRecord.currlevel));
			}
		}
	}
	//--------------------------------------------------------------------------------
	/* x:lparam y:wparam */
	@Override
	public void onMessage(int sender, int msgid, int lparam, int wparam)
	{
		// A release is taken as a tap at (lparam, wparam).
		if (!_showstage && msgid == MSG_TOUCH_RELEASE)
		{
			if (_confirm)
			{
				// The cost is read at the pre-increment level, so the deduction must come before
				// the increment. For example, item 4 at level 0 with 500 money drops to 340 and
				// moves to level 1.
				if (Utility.inRect(379, 206, _CON_W, _CON_H, lparam, wparam))
				{
					//强化了已经解锁的道具
					GameRecord.money -= UpgradeCost[_upgrade][GameRecord.upgrades[_upgrade]];
					GameRecord.upgrades[_upgrade]++;
					
					_confirm = false;
				}

				// A tap outside both buttons leaves the dialog open.
				if (Utility.inRect(233, 206, _CON_W, _CON_H, lparam, wparam))
				{
					_confirm = false;
				}
			}
			else
			{
				// Both hit tests run, so a tap can change tab and pick an item at once.
				_upgrade = checkPoint(lparam, wparam);
				_tempmenutype = checkMenuPoint(lparam, wparam);

				if (_tempmenutype != -1)
				{
					_menutype = _tempmenutype;
				}

				if (_upgrade >= 0)
				{
						// An item can be upgraded only when it is below the cap, unlocked and
						// affordable. Otherwise _upgrade is reset, so the dialog never sees an
						// invalid item.
						if (GameRecord.upgrades[_upgrade] < 4
								&& GameRecord.unlocks[_upgrade]
								&& UpgradeCost[_upgrade][GameRecord.upgrades[_upgrade]] <= GameRecord.money)
						{
							//能强化
							_confirm = true;
							_help = false;
						}
						else
						{
							_upgrade = -1;
						}
				}
				else
				{
					// The return and ok buttons are checked only when the tap hit no item.
					if (Utility.inRect(445, 250, _BTN_W, _BTN_H, lparam, wparam))
					{
						BrabeDex.popState();
					}

					if (Utility.inRect(445, 310, _BTN_W, _BTN_H, lparam,
							wparam))
					{
						_help = false;
						BrabeDex.pushState(new PlayState(GameRecord.currlevel));
					}
				}
			}
		}
	}
	//--------------------------------------------------------------------------------
	@Override
	public void onRender(long tick)
	{
		Utility.drawImageLU(ImageHandle.bg_D);

		if (!_showstage)
		{
			switch (_menutype)
			{
			case HEROMENU:
				
				Utility.drawImageCenter(ImageHandle.upgrade_content1);
				int icon;
				int noicon;
				int x ;
				int y ;

				// Item 0 shows the uihero icon and items 1 to 3 show uiSkill0 plus the index. A
				// locked item shows uiSkill0 with no level, no cost and no dimming.
				for (int i = 0; i < 4; i++)
				{
					if (i == 0)
					{
						icon = ImageHandle.uihero;
						noicon = ImageHandle.uiSkill0;
						x=1;
						y=0;
					}
					else
					{
						icon = i + ImageHandle.uiSkill0;
						noicon = ImageHandle.uiSkill0;
						x=1;
						y=i;
					}
					if (GameRecord.unlocks[i])
					{
						// A maxed item gets no price and is always dimmed. Otherwise it is dimmed
						// only when the price exceeds the money.
						if (GameRecord.upgrades[i] > 3)
						{
							drawItem(x, y, icon, GameRecord.upgrades[i], 0, false);
						}
						else
						{
							drawItem(x, y, icon, GameRecord.upgrades[i], UpgradeCost[i][GameRecord.upgrades[i]], UpgradeCost[i][GameRecord.upgrades[i]] <= GameRecord.money);
						}
					}
					else
					{
						drawItem(x, y, noicon, -1, 0, true);
					}
				}
				break;
			case SHEEPMENU:
				Utility.drawImageCenter(ImageHandle.upgrade_content2);
				for (int i = 4; i < 9; i++)
				{
					// The icon is offset by 3, so item 4 maps to uiSheep0+1 and item 8 to
					// uiSheep0+5, while a locked item shows uiSheep0 itself.
					icon = i + ImageHandle.uiSheep0 - 3;
					noicon = ImageHandle.uiSheep0;
					x=1;
					y=i-4;
					if (GameRecord.unlocks[i])
					{
						if (GameRecord.upgrades[i] > 3)
						{
							drawItem(x, y, icon, GameRecord.upgrades[i], 0, false);
						}
						else
						{
							drawItem(x, y, icon, GameRecord.upgrades[i], UpgradeCost[i][GameRecord.upgrades[i]], UpgradeCost[i][GameRecord.upgrades[i]] <= GameRecord.money);
						}
					}
					else
					{
						drawItem(x, y, noicon, -1, 0, true);
					}
				}
				
				break;
			case TOWERMENU:
				Utility.drawImageCenter(ImageHandle.upgrade_content3);
				for (int i = 9; i < 11; i++)
				{
					// The same offset continues, so items 9 and 10 map to uiSheep0+6 and
					// uiSheep0+7.
					icon = i + ImageHandle.uiSheep0 - 3;
					noicon = ImageHandle.uiSheep0;
					x=1;
					y=i-9;
					if (GameRecord.unlocks[i])
					{
						if (GameRecord.upgrades[i] > 3)
						{
							drawItem(x, y, icon, GameRecord.upgrades[i], 0, false);
						}
						else
						{
							drawItem(x, y, icon, GameRecord.upgrades[i], UpgradeCost[i][GameRecord.upgrades[i]], UpgradeCost[i][GameRecord.upgrades[i]] <= GameRecord.money);
						}
					}
					else
					{
						drawItem(x, y, noicon, -1, 0, true);
					}
				}
				break;
			}

			// Menu

			Utility.drawNumber(ImageHandle.uiMoney, UPGRADE_MONEY_X, UPGRADE_MONEY_Y, UI_MONEY_W, UI_MONEY_H, GameRecord.money, 0);
			Utility.drawImage(ImageHandle.ui_return, 445, 250);
						Utility.drawImage(ImageHandle.ui_ok, 445, 310);

			// Confirm dlg

			if (_confirm)
			{
				// Half-transparent black over the whole screen puts the menu behind the dialog.
				Utility.fillAlphaRect(0, 0, SCREEN_W, SCREEN_H, 0, 128);
				Utility.drawImageCenter(ImageHandle.ask_upgrade);
				Utility.drawImage(ImageHandle.ui_cancel, 233, 206);
				Utility.drawImage(ImageHandle.ui_confirm, 379, 206);
				
				switch (_upgrade)
				{
				
					//0士兵
				case 0:
					Utility.drawImage(ImageHandle.uiXueliang, 250, 128);
					Utility.drawImage(ImageHandle.uiHuixue, 250, 155);
					Utility.drawImage(ImageHandle.uiGongjili, 250, 182);
					Utility.drawImage(ImageHandle.uiJiahao, 340, 130);
					Utility.drawImage(ImageHandle.uiJiahao, 340, 157);
					Utility.drawImage(ImageHandle.uiJiahao, 340, 185);
					Utility.drawNumber(ImageHandle.uiUpgradenum, 365, 131, 13, 13, 30, 0);
					Utility.drawNumber(ImageHandle.uiUpgradenum, 370, 159, 13, 13, 2, 0);
					Utility.drawNumber(ImageHandle.uiUpgradenum, 370, 187, 13, 13, 4, 0);
					break;
					//1大炮
				case 1:
					Utility.drawImage(ImageHandle.uiGongjili, 250, 155);
					Utility.drawImage(ImageHandle.uiJiahao, 340, 157);
		
					// The gain is the damage at the next level minus the current one. The dialog
					// opens only below level 4, so the index is at most 4.
					Utility.drawNumber(ImageHandle.uiUpgradenum, 365, 159, 13, 13, PANG_DMG[GameRecord.upgrades[_upgrade] + 1] - PANG_DMG[GameRecord.upgrades[_upgrade]], 0);
					break;
					//2蘑菇
				case 2:
					Utility.drawImage(ImageHandle.uiBingshu, 250, 155);
					Utility.drawImage(ImageHandle.uiJiahao, 340, 157);
					Utility.drawNumber(ImageHandle.uiUpgradenum, 365, 159, 13, 13, 1, 0);
					break;
					//3石头
				case 3:
					Utility.drawImage(ImageHandle.uiGongjili, 250, 155);
					Utility.drawImage(ImageHandle.uiJiahao, 340, 157);
					Utility.drawNumber(ImageHandle.uiUpgradenum, 365, 159, 13, 13, STONE_DMG[GameRecord.upgrades[_upgrade] + 1] - STONE_DMG[GameRecord.upgrades[_upgrade]], 0);
					break;
					//4挖洞
				case 4:
					Utility.drawImage(ImageHandle.uiXueliang, 250, 138);
					Utility.drawImage(ImageHandle.uiGongjili, 250, 172);
					Utility.drawImage(ImageHandle.uiJiahao, 340, 140);
					Utility.drawImage(ImageHandle.uiJiahao, 340, 175);
					Utility.drawNumber(ImageHandle.uiUpgradenum, 365, 141, 13, 13, 7, 0);
					Utility.drawNumber(ImageHandle.uiUpgradenum, 365, 177, 13, 13, 2, 0);
					
					break;
					//5掘地
				case 5:
					Utility.drawImage(ImageHandle.uiXueliang, 250, 138);
					Utility.drawImage(ImageHandle.uiGongjili, 250, 172);
					Utility.drawImage(ImageHandle.uiJiahao, 340, 140);
					Utility.drawImage(ImageHandle.uiJiahao, 340, 175);
					Utility.drawNumber(ImageHandle.uiUpgradenum, 365, 141, 13, 13, 8, 0);
					Utility.drawNumber(ImageHandle.uiUpgradenum, 365, 177, 13, 13, 4, 0);
					break;
					//6信
				case 6:
					Utility.drawImage(ImageHandle.uiXueliang, 250, 155);
					Utility.drawImage(ImageHandle.uiJiahao, 340, 157);
					Utility.drawNumber(ImageHandle.uiUpgradenum, 365, 159, 13, 13, 40, 0);
					break;
					//7对
				case 7:
					Utility.drawImage(ImageHandle.uiXueliang, 250, 138);
					Utility.drawImage(ImageHandle.uiGongjili, 250, 172);
					Utility.drawImage(ImageHandle.uiJiahao, 340, 140);
					Utility.drawImage(ImageHandle.uiJiahao, 340, 175);
					Utility.drawNumber(ImageHandle.uiUpgradenum, 365, 141, 13, 13, 6, 0);
					Utility.drawNumber(ImageHandle.uiUpgradenum, 365, 177, 13, 13, 3, 0);
					break;
					//8炸弹
				case 8:
					Utility.drawImage(ImageHandle.uiXueliang, 250, 138);
					Utility.drawImage(ImageHandle.uiGongjili, 250, 172);
					Utility.drawImage(ImageHandle.uiJiahao, 340, 140);
					Utility.drawImage(ImageHandle.uiJiahao, 340, 175);
					Utility.drawNumber(ImageHandle.uiUpgradenum, 365, 141, 13, 13, 9, 0);
					Utility.drawNumber(ImageHandle.uiUpgradenum, 365, 177, 13, 13, 5, 0);
					
					break;
					//9最强士兵
				case 9:
					Utility.drawImage(ImageHandle.uiGongjili, 250, 155);
					Utility.drawImage(ImageHandle.uiJiahao, 340, 157);
					Utility.drawNumber(ImageHandle.uiUpgradenum, 365, 159, 13, 13, 7, 0);
					break;
					//10盾兵
				case 10:
					Utility.drawImage(ImageHandle.uiGongjili, 250, 155);
					Utility.drawImage(ImageHandle.uiJiahao, 340, 157);
					Utility.drawNumber(ImageHandle.uiUpgradenum, 365, 159, 13, 13, 6, 0);
					break;
				}
			}
			// Help is drawn only on the sheep tab, and it is dismissed once an upgrade dialog
			// opens or play starts.
			if(_help && _menutype ==SHEEPMENU)
			{
				//help
				Utility.drawImage(ImageHandle.help_up, 330-7, 73);
				

				
			}

		}

		// Stage dlg

		if (_showstage)
		{
			// The card stays for 2000 ms of accumulated ticks before anything decides whether to
			// hide it.
			_stagetimer += tick;

			if (_stagetimer > 2000)
			{
				//第4关触发一次付费激活
				if(GameRecord.currlevel == 4 && _jihuo && GameRecord.no4!=2)
				{
					// The record is written before the payment call.
					GameRecord.no4 = 1;
					GameRecord.instance().write();
					MidletBridge.instance.addPay4();
					_jihuo =false;
				}
				else if(GameRecord.currlevel != 4 || GameRecord.no4==2)
				{
					_showstage = false;
					
				}
			}

			if (GameRecord.currlevel == 0)
			{
				Utility.drawImageCenter(ImageHandle.level_0);
			}
			else
			{
				Utility.drawImageCenter(ImageHandle.level_card);

				// Single-digit levels are shifted 16 px right within the card.
				if (GameRecord.currlevel < 10)
				{
					Utility.drawNumber(ImageHandle.level_number, LEVEL_X + 16, LEVEL_Y, LEVEL_W, LEVEL_H,
							GameRecord.currlevel, 0);
				}
				else
				{
					Utility.drawNumber(ImageHandle.level_number, LEVEL_X, LEVEL_Y, LEVEL_W, LEVEL_H,
							GameRecord.currlevel, 0);
				}
			}
		}
	}
	//--------------------------------------------------------------------------------
	/* 判断点的合法性 (x,y是 确定的角色图片 )*/
	public int checkPoint(int x, int y)
	{
		// Returns the index of the item under the point for the current tab, or -1. Only the item
		// column is tested, matching drawItem with x = 1.
		int oy = 0;
		int result = -1;

		switch (_menutype)
		{
		case HEROMENU:
			for (int i = 0; i < 4; i++)
			{
				// Same grid as drawItem with column 1: rows are 58 px apart from y 24 (24, 82,
				// 140...), x starts at 314. Every hit box uses the size of the uihero image. Bounds
				// are strict, so edge pixels miss.
				oy = i* UPGRADE_ITEM_OY + UPGRADE_ITEM_Y;

				if (x > UPGRADE_ITEM_X+UPGRADE_ITEM_OX && x < UPGRADE_ITEM_X+UPGRADE_ITEM_OX+_autoWidth && y > oy && y < _autoHeight + oy)
				{
					result = i;
					break;
				}
			}
			break;
		case SHEEPMENU:
			for(int i=4; i<9; i++)
			{
				oy = (i-4)* UPGRADE_ITEM_OY + UPGRADE_ITEM_Y;

				if (x > UPGRADE_ITEM_X+UPGRADE_ITEM_OX && x < UPGRADE_ITEM_X+UPGRADE_ITEM_OX+_autoWidth && y > oy && y < _autoHeight + oy)
				{
					result = i;
					break;
				}
			}
			break;
		case TOWERMENU:
			for(int i=9; i<11; i++)
			{
				oy = (i-9)* UPGRADE_ITEM_OY + UPGRADE_ITEM_Y;

				if (x > UPGRADE_ITEM_X+UPGRADE_ITEM_OX && x < UPGRADE_ITEM_X+UPGRADE_ITEM_OX+_autoWidth && y > oy && y < _autoHeight + oy)
				{
					result = i;
					break;
				}
			}			
			break;
		}
		return result;
	}
//--------------------------------------------------------------------------------
	/* 判断menu点的合法性 (x,y是 确定的角色图片 )*/
	public int checkMenuPoint(int x, int y)
	{
		// The three tabs are stacked vertically starting at y 24, one UPGRADE_FRAME_OY apart, each
		// UPGRADE_FRAME_OX wide. Row i returns i, which equals the matching menu constant. Edges
		// miss because the bounds are strict.
		int ox = 0;
		int oy = 0;
		for (int i = 0; i < 3; i++)
		{
			ox = UPGRADE_FRAME_X;
			oy = i * UPGRADE_FRAME_OY+24;
			if (x > ox && x < ox + UPGRADE_FRAME_OX && y > oy && y < oy + UPGRADE_FRAME_OY)
			{
				return i;
			}
		}
		return -1;
	}
	//--------------------------------------------------------------------------------
	public void drawItem(int x, int y, int icon, int level, int req, boolean available)
	{
		// Grid cell to screen position: column x times UPGRADE_ITEM_OX plus UPGRADE_ITEM_X, and
		// likewise for rows.
		int ox = x * UPGRADE_ITEM_OX + UPGRADE_ITEM_X;
		int oy = y * UPGRADE_ITEM_OY + UPGRADE_ITEM_Y;

		Utility.drawImage(icon, ox, oy);

		// A negative level hides the badge. Stored levels start at 0, so the badge shows level +
		// 1.
		if (level >= 0)
		{
			Utility.drawImage(ImageHandle.uilevel, ox + UPGRADE_LEVEL_OX, oy + UPGRADE_LEVEL_OY);
			Utility.drawNumber(ImageHandle.uiCost, ox + UPGRADE_LEVELNUM_OX, oy + UPGRADE_LEVELNUM_OY, UI_COST_W, UI_COST_H, level + 1, 0);
		}

		// A zero price, used for maxed and locked items, hides the cost.
		if (req > 0)
		{
			Utility.drawImage(ImageHandle.uirequire, ox + UPGRADE_REQUIRE_OX, oy + UPGRADE_REQUIRE_OY);
			Utility.drawNumber(ImageHandle.uiCost, ox + UPGRADE_REQUIRENUM_OX, oy + UPGRADE_REQUIRENUM_OY, UI_COST_W, UI_COST_H, req, 0);
		}

		if (!available)
		{
			// Dims a 46 by 46 square at the icon's corner.
			Utility.fillAlphaRect(ox, oy, 46, 46, 0, 128);
		}
	}
}
