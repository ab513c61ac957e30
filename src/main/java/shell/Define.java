package shell;

/*
namming pattern:
	ID_xxx			: global id (e.g. GameObject ID)
	_xxx			: private member variable within a class
	xxx, gXXX, sXXX	: function parameter
	_init_xxx		: initial data (e.g. for the constructor's)

	RES_xxx			: resource, (hard coded, if suitable)
	DATA_xxx		: hard coded data
	DRAWTYPE_xxx	: VisualObject draw type
	MSG_xxx			: game message defines
	STATE_xxx		: state define

	xxx_ZONEID		: touch zone id

	ATTR_xxx		: pooled game object attribute's index
	SIZE_xxx		: pooled game object attribute's data size
	TYPE_xxx		: pooled game object type
*/

public interface Define
{
	// game defines
	int GAME_MAXRES = 50;

	// Key
	int KC_NUM0 = '0';
	int KC_NUM1 = '1';
	int KC_NUM2 = '2';
	int KC_NUM3 = '3';
	int KC_NUM4 = '4';
	int KC_NUM5 = '5';
	int KC_NUM6 = '6';
	int KC_NUM7 = '7';
	int KC_NUM8 = '8';
	int KC_NUM9 = '9';
	int KC_STAR = '*';
	int KC_POUND = '#';
	/**
	 * Negative codes keep the soft and direction keys apart from the character codes above.
	 */
	int KC_LSOFT = -6;
	int KC_RSOFT = -7;
	int KC_UP = -1;
	int KC_DOWN = -2;
	int KC_LEFT = -3;
	int KC_RIGHT = -4;
	int KC_OK = -5;
	
	// screen
	int SCREEN_W = 640;
	int SCREEN_H = 360;

	int BULLET_FSPEED=400;
	int BULLET_SPEED=200;
	int BULLET_RANDY=120;

	// progressbar
	int PROGRESS_OFFSETY = 5;
	int PROGRESS_X = 3;
	int PROGRESS_Y = 5;
	// HP bar
	int HPBAR_HEIGHT = 5;
	int HPBAR_WIDTH = 50;
	/**
	 * UI_MONEY_W and UI_MONEY_H set the digit cell size uiStuff uses to draw the money count.
	 */
	int UI_MONEY_W = 20;
	int UI_MONEY_H = 19;
	
	// UI
	//callbar
	int UI_CALL_X=175;
	int UI_CALL_Y=310;

	int UI_CALL_W=48;
	int UI_CALL_H=48;
	int UI_CALL_OX=60;
	//effect icon on panel
	int EFFECT_HEIGHT=55;
	int UI_SKILL_X=250;
	int UI_SKILL_Y=25;
	int UI_SKILL_OX=55;
	//cost num
	int UI_COST_W = 13;
	int UI_COST_H = 13;
	//resource
	int UI_RES_X = 30;
	int UI_RES_Y = 310;
	//unlock msg
	int UI_UNLOCK_Y=50;

	// HEROHEAD
	int UI_HEROHEAD_HPY=25;
	int UI_HEROHEAD_HPX=48;
	int UI_HEROHEAD_X=0;
	int UI_HEROHEAD_Y=25;

	// charge num
	int CHARGE_NUM_W = 33;
	int CHARGE_NUM_H = 33;

	int MOREGAMEX=280;
	int MOREGAMEY=325;

	// menu
	int MENU_STARTX = 260;
	int MENU_STARTY = 15;
	int MENU_HELPX = 360;
	int MENU_HELPY = 115;
	int MENU_SETTINGX = 400;
	int MENU_SETTINGY = 200;
	int MENU_ABOUTX = 450;
	int MENU_ABOUTY = 280;
	int MENU_EXITX = 15;
	int MENU_EXITY = 235;
	// setting UI
	int SETTING_VBR_X = 280;
	int SETTING_VBR_Y = 172;
	int SETTING_VBR_W = 145;
	int SETTING_VBR_H = 42;
	int SETTING_VBRF_X = 379;
	int SETTING_VBRF_Y = 172;
	int SETTING_SFX_X = 280;
	int SETTING_SFX_Y = 115;
	int SETTING_SFX_W = 145;
	int SETTING_SFX_H = 42;
	int SETTING_SFXF_X = 379;
	int SETTING_SFXF_Y = 115;
	int SETTING_CLEAR_X = 280;
	int SETTING_CLEAR_Y = 230;
	int SETTING_CLEAR_W = 145;
	int SETTING_CLEAR_H = 42;

	// level selection
	int LEVEL_X = 290;
	int LEVEL_Y = 165;
	int LEVEL_W = 33;
	int LEVEL_H = 33;
	/**
	 * LEVEL_BONUS holds one entry per level, 21 in all, rising by 40. Level 0 gets 60 and level 20
	 * gets 860.
	 */
	int LEVEL_COUNT = 21;

	// shop
	int UPGRADE_FRAME_X = 205;
	int UPGRADE_FRAME_Y = 15;
	int UPGRADE_FRAME_OX = 80;
	int UPGRADE_FRAME_OY = 100;
	int UPGRADE_ITEM_X = 200;
	int UPGRADE_ITEM_Y = 24;
	int UPGRADE_ITEM_OX = 114;
	int UPGRADE_ITEM_OY = 58;
	int UPGRADE_MONEY_X = 236;
	int UPGRADE_MONEY_Y = 318;
	int UPGRADE_REQUIRE_OX = 47;
	int UPGRADE_REQUIRE_OY = 26;
	int UPGRADE_REQUIRENUM_OX = 64;
	int UPGRADE_REQUIRENUM_OY = 28;
	int UPGRADE_LEVEL_OX = 49;
	int UPGRADE_LEVEL_OY = 3;
	int UPGRADE_LEVELNUM_OX = 90;
	int UPGRADE_LEVELNUM_OY = 7;
	// HUANGJINKUkuang
	int HUANGJINKUX=90;
	int HUANGJINKUY=5;
	// story
	int STORY_X = 185;
	int STORY_Y = 150;
	int STORY_OY = 30;
	int STORY_LINES = 6;

	int SHEEP_DEST = 1230;
	// message
	int MSG_TOUCH_PRESS = 0;
	int MSG_TOUCH_MOVE = 1;
	int MSG_TOUCH_RELEASE = 2;
	int MSG_GAMEOVER = 3;
	int MSG_HURT = 4;
	int MSG_HEAL = 5;
	int MSG_WIN = 6;
	int MSG_CALL_SHEEP = 7;
	int MSG_CAST_SKILL = 8;
	int MSG_CAST_PANG = 9;
	int MSG_PAUSE = 10;
	int MSG_RESET = 11;
	int MSG_BG_SHOCK = 12;

	// pangzi effect
	int[] PANG_DMG = { 40, 64, 102, 154, 230 };
	// stone effect
	int[] STONE_DMG = { 30, 48, 76, 115, 173 };
	// level bonus
	int[] LEVEL_BONUS = {
		60, 100, 140, 180, 220, 260, 300, 340, 380, 420, 460,
		500, 540, 580, 620, 660, 700, 740, 780, 820, 860
	};
}
