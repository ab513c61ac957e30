/*
 * A touch-driven menu state whose screen is chosen by _menustate: logo, main menu, settings, help,
 * about, exit confirmation and a purchase screen. onMessage tests taps against hit boxes. The box
 * sizes are cached from images in the constructor. Several positions (_back_x/_back_y,
 * _ok_x/_ok_y, the bg_* bounds) and the canup/candown flags are only computed in onRender, so a
 * screen's taps rely on that screen having been drawn first. Purchases spend GameRecord.gold,
 * change GameRecord fields and persist them with write(). Title music follows GameRecord.sfx
 * across enter, pause and resume.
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

public class MenuState extends EasyState implements Define{
	public MenuState(){		
		// Image sizes are read once here and reused as hit-box sizes in onMessage; the ui_back
		// size also serves as the OK button box, and the charge_down size is used for both the up
		// and down arrow boxes.
		Image im = Utility.getImage( ImageHandle.menu_start );
		_AUTO_START_W = im.getWidth();
		_AUTO_START_H = im.getHeight();
		im = Utility.getImage( ImageHandle.menu_help );
		_AUTO_HELP_W = im.getWidth();
		_AUTO_HELP_H = im.getHeight();
		im = Utility.getImage( ImageHandle.menu_setting );
		_AUTO_SETTING_W = im.getWidth();
		_AUTO_SETTING_H = im.getHeight();
		im = Utility.getImage( ImageHandle.menu_about );
		_AUTO_ABOUT_W = im.getWidth();
		_AUTO_ABOUT_H = im.getHeight();
		im = Utility.getImage( ImageHandle.menu_exit );
		_AUTO_EXIT_W = im.getWidth();
		_AUTO_EXIT_H = im.getHeight();		
		im = Utility.getImage( ImageHandle.more_game );
		_AUTO_MORE_W = im.getWidth();
		_AUTO_MORE_H = im.getHeight();		
		im = Utility.getImage( ImageHandle.ui_back );
		_BACK_W = im.getWidth();
		_BACK_H = im.getHeight();		
		
		im = Utility.getImage( ImageHandle.huangjinku );
		_AUTO_JINKU_W = im.getWidth();
		_AUTO_JINKU_H = im.getHeight();	
	
		im = Utility.getImage( ImageHandle.charge_down );
		_UPDOWN_W = im.getWidth();
		_UPDOWN_H = im.getHeight();
		
		im = Utility.getImage( ImageHandle.charge_word1 );
		_XUANXIANG_W = im.getWidth();
		_XUANXIANG_H = im.getHeight();	
		
		im = Utility.getImage( ImageHandle.charge_fh );
		_AUTO_FH_W = im.getWidth();
		_AUTO_FH_H = im.getHeight();
		
		_set_clear = false;		
		
		// The list starts on the first page with up disabled and down enabled; on screen 6,
		// onRender re-derives both flags from listidx every frame.
		listidx=0;
		index=0;
		canup=false;
		candown=true;
	}
	
	/**
	 * When non-null, the return button on screen 6 switches to this state instead of going back to
	 * the main menu.
	 */
	public PlayState playState;	//复活时返回的游戏状态
	/**
	 * Only set by onRender case 6 from the centered charge_bg image, so screen 6 hit boxes are
	 * meaningful after one frame there.
	 */
	private int	bg_bx, bg_by, bg_fx, bg_fy;	//金库背景的左、右、上、下边界
	
	/**
	 * Read as goldcost[index-1] for index 1..9, e.g. index 7 costs goldcost[6] = 3.
	 */
	private int[] goldcost = {2, 2, 2, 2, 1, 2, 3, 2, 2};//各项购买所需元宝
	private int listidx;	//列表索引，范围0-2
	private int index;	//全局索引1-9
	private boolean canup;	//能否向上
	private boolean candown;	//能否向下
	
	
	private int _AUTO_START_W, _AUTO_START_H;
	private int _AUTO_HELP_W, _AUTO_HELP_H;
	private int _AUTO_SETTING_W, _AUTO_SETTING_H;
	private int _AUTO_ABOUT_W, _AUTO_ABOUT_H;
	private int _AUTO_EXIT_W, _AUTO_EXIT_H;
	
	private int _AUTO_MORE_W, _AUTO_MORE_H;
	private int _BACK_W, _BACK_H;
	private int	_back_x, _back_y;
	
	private int _ok_x, _ok_y;
	
	private int _AUTO_JINKU_W;
	private int _AUTO_JINKU_H;
	
	private int _UPDOWN_W;
	private int _UPDOWN_H;
	
	private int _XUANXIANG_W;
	private int _XUANXIANG_H;
	
	private int _AUTO_FH_W;
	private int _AUTO_FH_H;
	
	private boolean _set_clear;
	/** 菜单状态：0 标志，1 主菜单，2 设置，3 说明，4 介绍，5 退出确认，6 金库 */
	public int _menustate = 0;

	/**
	 * Strict comparisons exclude the edges: with x=10 and w=20, only x2 from 11 to 29 hits.
	 */
	private boolean isInRect( int x, int y, int w, int h, int x2, int y2 ){
		return ( x2 > x && x2 < x + w && y2 > y && y2 < y + h );
	}
	
	/**
	 * Only the middle half of the box counts, e.g. x=100 and w=80 accept x2 strictly between 120
	 * and 160; used for the main menu buttons.
	 */
	private boolean isInRectEx( int x, int y, int w, int h, int x2, int y2 ){
		return ( x2 > x + 0.25 * w && x2 < x + 0.75 * w && y2 > y + 0.25 * h && y2 < y + 0.75 * h );
	}
	
	public void onEnter(){
		if( GameRecord.sfx ){
			Utility.playSoundLoop( SoundHandle.music_title ); // 背景音乐
		}
	}

	public void onPause(){ 
		if( GameRecord.sfx ){
			Utility.stopAllSounds();
		}
	}
	
	public void onResume(){
		if( GameRecord.sfx ){
			Utility.playSoundLoop( SoundHandle.music_title );
		}
	}
	
	/**
	 * Only MSG_TOUCH_PRESS is handled; lparam and wparam are used as the tap x and y.
	 */
	public void onMessage(int sender, int msg, int lparam, int wparam)
	{
		switch( msg ){
			case MSG_TOUCH_PRESS:
				switch( _menustate ){
					// Any tap on the logo screen moves on to the main menu.
					case 0:		
						_menustate = 1;
						break;
					case 1:
						// The button tests are separate ifs, not else-if, so each box is checked
						// on every tap; starting pushes a Story for the current level, swaps to
						// story music and leaves _menustate at 1.
						if( isInRectEx( MENU_STARTX, MENU_STARTY, _AUTO_START_W, _AUTO_START_H, lparam, wparam ) ){ // 开始
							BrabeDex.pushState( new Story( GameRecord.currlevel  ) );
							Utility.stopAllSounds();
							Utility.playSoundLoop( SoundHandle.music_story );
						}
						if( isInRectEx( MENU_HELPX, MENU_HELPY, _AUTO_HELP_W, _AUTO_HELP_H, lparam, wparam ) ){// 说明
							_menustate = 3;							}
						if( isInRectEx( MENU_SETTINGX, MENU_SETTINGY, _AUTO_SETTING_W, _AUTO_SETTING_H, lparam, wparam ) ){// 设置
							_menustate = 2;							}
						if( isInRectEx( MENU_ABOUTX, MENU_ABOUTY, _AUTO_ABOUT_W, _AUTO_ABOUT_H, lparam, wparam ) ){// 介绍
							_menustate = 4;
						}
						if( isInRectEx( MENU_EXITX, MENU_EXITY, _AUTO_EXIT_W, _AUTO_EXIT_H, lparam, wparam ) ){// 退出
							_menustate = 5;
						}
						if( isInRectEx( HUANGJINKUX, HUANGJINKUY, _AUTO_JINKU_W, _AUTO_JINKU_H, lparam, wparam ) ){// 增值
							_menustate = 6;
						}
						break;
					case 2:
						// While the clear prompt is shown, only OK and back respond; OK resets the
						// record and writes it at once, and the OK/back positions come from the
						// prompt layout drawn in onRender.
						if( _set_clear ){
							if( isInRect( _ok_x, _ok_y, _BACK_W, _BACK_H, lparam, wparam ) ){                                                        
								GameRecord.instance().reset();
								GameRecord.instance().write();
								_set_clear = false;
							}
							if( isInRect( _back_x, _back_y, _BACK_W, _BACK_H, lparam, wparam ) ){
								_set_clear = false;
							}
						}else{
							// Toggling sound starts or stops the title loop immediately, not just
							// the stored flag.
							if( isInRect( SETTING_SFX_X, SETTING_SFX_Y, SETTING_SFX_W, SETTING_SFX_H, lparam, wparam ) ){                                                        
								GameRecord.sfx = !GameRecord.sfx;
								if( GameRecord.sfx ){
									Utility.playSoundLoop( SoundHandle.music_title );
								}else{
									Utility.stopAllSounds();
								}
							}
							if( isInRect( SETTING_VBR_X, SETTING_VBR_Y, SETTING_VBR_W, SETTING_VBR_H, lparam, wparam ) ){                                                        
								GameRecord.vibrate = !GameRecord.vibrate;
							}
							if( isInRect( SETTING_CLEAR_X, SETTING_CLEAR_Y, SETTING_CLEAR_W, SETTING_CLEAR_H, lparam, wparam ) ){                                                        
								_set_clear = true;                                                        
							}
							// Leaving settings is where the record is written, so sfx and vibrate
							// toggles are persisted at this point.
							if( isInRect( _back_x, _back_y, _BACK_W, _BACK_H, lparam, wparam ) ){
								_menustate = 1;
								GameRecord.instance().write();
							}
						}
						break;
					case 3:
						// The -40 offset matches where onRender draws the help back button.
						if( isInRect( _back_x - 40, _back_y, _BACK_W, _BACK_H, lparam, wparam ) ){
							_menustate = 1;
						}
						break;
					case 4:
						_menustate = 1;
						break;
					case 5:	
						// Confirming exit pops this state off the BrabeDex stack.
						if( isInRect( _ok_x, _ok_y, _BACK_W, _BACK_H, lparam, wparam ) ){
							BrabeDex.popState();
						}
						if( isInRect( _back_x, _back_y, _BACK_W, _BACK_H, lparam, wparam ) ){
							_menustate = 1;
						}
						break;
					case 6:
						// Return button: with no saved playState it goes to the main menu;
						// otherwise it stops sounds, changes to that state and calls resetSkill on
						// it.
						if( isInRect( bg_fx - 150, bg_fy - 85, _AUTO_FH_W, _AUTO_FH_H, lparam, wparam ) ){
							if(playState  == null ){
								_menustate = 1;
							}else{
								Utility.stopAllSounds();
								BrabeDex.changeState(playState);
								playState.resetSkill();
							}
						}
						// addPay2 is only called while MidletBridge.instance.goldStor is false.
						if( isInRect( bg_bx + 50, bg_fy - 85, _AUTO_FH_W, _AUTO_FH_H, lparam, wparam ) ){
							if(!MidletBridge.instance.goldStor){
								MidletBridge.instance.addPay2();
							}
						}
						// Arrow taps only move listidx when the flag set by onRender allows it,
						// which keeps listidx within 0..2; at listidx 2 candown is false, so a
						// down tap is ignored.
						if( isInRect( bg_fx - 80, bg_by + 100, _UPDOWN_W, _UPDOWN_H, lparam, wparam ) ){
							if(canup){
								listidx--;
							}
						}
						if( isInRect( bg_fx - 80, bg_by + 200, _UPDOWN_W, _UPDOWN_H, lparam, wparam ) ){
							if(candown){
								listidx++;
							}
						}
						// The three row boxes (bg_by +100, +160, +220) map to index listidx*3 +
						// row; e.g. listidx 1 and the top row give index 4 at a cost of
						// goldcost[3] = 2.
						if( isInRect( bg_bx + 60, bg_by + 100, _XUANXIANG_W, _XUANXIANG_H, lparam, wparam ) ){
							index=(listidx)*3+1;
							// A purchase needs enough gold and its canbuyagain flag still set;
							// gold is taken before the switch, and every index 1..9 has a case in
							// one of the three row blocks.
							if(GameRecord.gold>=goldcost[index-1] && GameRecord.canbuyagain[index-1]){
								GameRecord.gold-=goldcost[index-1];
								switch(index){
									case 1:
										// Unlocks entries 4 through 8.
										for(int i=4;i<9;++i){
											if(!GameRecord.unlocks[i]){
												GameRecord.unlocks[i]=true;
											}
										}
										GameRecord.canbuyagain[index-1] = false;
										// dindex is indexed [row][page]; a 1 makes onRender draw
										// the row's bought image, 9 handles further on.
										GameRecord.dindex[0][0] = 1;
										// Once all three first-page rows are bought, index 4 (page
										// 1, row 0) is marked bought and can no longer be
										// purchased.
										if(GameRecord.dindex[0][0]==1 && GameRecord.dindex[1][0]==1 && GameRecord.dindex[2][0]==1){
											GameRecord.dindex[0][1] = 1;
											GameRecord.canbuyagain[3] = false;
										}
										break;
									// Index 4 clears and marks any of indexes 1..3 not yet bought,
									// marks itself, and unlocks entries 0 through 10.
									case 4:
										GameRecord.canbuyagain[index-1]=false;
										for(int i=0;i<3;++i){
											if(GameRecord.canbuyagain[i]){
												GameRecord.canbuyagain[i]=false;
												GameRecord.dindex[i][0] = 1;
											}
										}
										GameRecord.dindex[0][1] = 1;
										for(int i=0;i<11;++i){
											if(!GameRecord.unlocks[i]){
												GameRecord.unlocks[i]=true;
											}
										}
										break;
									case 7:
										// canbuyagain is not cleared here, so this item can be
										// bought again while gold lasts.
										GameRecord.money+=50000;
										MidletBridge.instance.dialog();
										break;
										
								}
								// Each successful purchase is written to the record straight away.
								GameRecord.instance().write();	
							}
						}
						if(isInRect(bg_bx + 60, bg_by + 160, _XUANXIANG_W, _XUANXIANG_H, lparam, wparam)){
							index=(listidx)*3+2;
							if(GameRecord.gold>=goldcost[index-1] && GameRecord.canbuyagain[index-1]){
								GameRecord.gold-=goldcost[index-1];
								switch(index){
								case 2:
									// Unlocks entries 1 through 3.
									for(int i=1;i<4;++i){
										if(!GameRecord.unlocks[i]){
											GameRecord.unlocks[i] = true;
										}
									}
									GameRecord.canbuyagain[index-1] = false;
									GameRecord.dindex[1][0] = 1;
									if(GameRecord.dindex[0][0] == 1 && GameRecord.dindex[1][0] == 1 && GameRecord.dindex[2][0] == 1 ){
										GameRecord.dindex[0][1] = 1;
										GameRecord.canbuyagain[3] = false;
									}
									break;
								case 5:
									GameRecord.jinbi += 1;
									GameRecord.canbuyagain[index-1] = false;
									GameRecord.dindex[1][1] = 1;
									break;
								case 8:
									// Integer halving, e.g. 7 becomes 3.
									GameRecord.jineng	/= 2;
									GameRecord.canbuyagain[index-1] = false;
									GameRecord.dindex[1][2] = 1;
									break;
								}
								GameRecord.instance().write();	
							}
						}
						if(isInRect(bg_bx + 60, bg_by + 220, _XUANXIANG_W, _XUANXIANG_H, lparam, wparam))
						{
							index = (listidx)*3+3;
							if(GameRecord.gold>=goldcost[index-1] && GameRecord.canbuyagain[index-1]){
								GameRecord.gold-=goldcost[index-1];
								switch(index){
								case 3:
									// Unlocks entries 9 and 10.
									for(int i=9;i<11;++i){
										if(!GameRecord.unlocks[i]){
											GameRecord.unlocks[i] = true;
										}
									}
									GameRecord.canbuyagain[index-1] = false;
									GameRecord.dindex[2][0] = 1;
									if(GameRecord.dindex[0][0] == 1 && GameRecord.dindex[1][0] == 1 && GameRecord.dindex[2][0] == 1 ){
										GameRecord.dindex[0][1] = 1;
										GameRecord.canbuyagain[3] = false;
									}
									break;
									
								case 6:
									// As with index 7, the flag stays set, so this purchase
									// repeats.
									GameRecord.money	+= 20000;
									MidletBridge.instance.dialog();
									break;
									
								case 9:
									GameRecord.renkou +=1 ;
									GameRecord.canbuyagain[index-1] = false;
									GameRecord.dindex[2][2] = 1;
									break;
								}
								GameRecord.instance().write();	
							}
						}
						break;
				}
				break;
		}
	}

	/**
	 * Besides drawing, each frame stores layout positions and list flags that onMessage reads for
	 * the current screen.
	 */
	public void onRender(long tick){
		Utility.drawImageLU( ImageHandle.menu_bg ); // 背景 
		switch( _menustate ){
			case 0:
				Utility.drawImageLU( ImageHandle.menu_banner ); // 背景 
				break;
				
			case 1:
				Utility.drawImageLU( ImageHandle.menu_black ); // 背景 
				Utility.drawImage( ImageHandle.menu_start, MENU_STARTX, MENU_STARTY ); //开始
				Utility.drawImage( ImageHandle.menu_help, MENU_HELPX, MENU_HELPY ); //说明
				Utility.drawImage( ImageHandle.menu_setting, MENU_SETTINGX, MENU_SETTINGY ); //设置
				Utility.drawImage( ImageHandle.menu_about, MENU_ABOUTX, MENU_ABOUTY ); //介绍
				Utility.drawImage( ImageHandle.menu_exit, MENU_EXITX, MENU_EXITY ); //退出
				
				Utility.drawImage( ImageHandle.huangjinku, HUANGJINKUX, HUANGJINKUY ); // 增值
				
				break;
				
			case 2:
				Utility.drawImageCenter( ImageHandle.setting_content );
		        Image sc =  Utility.getImage( ImageHandle.setting_content );
		        
		        // The back button sits just right of the centered panel, bottom-aligned; e.g.
		        // SCREEN_W 800 and width 400 give _back_x = 200 + 400 = 600.
		        _back_x = (SCREEN_W - sc.getWidth())/2 + sc.getWidth();
		        _back_y = (SCREEN_H - sc.getHeight())/2 + sc.getHeight() - _BACK_H;
		        Utility.drawImage( ImageHandle.ui_back, _back_x, _back_y ); //返回
				if(GameRecord.sfx){
					Utility.drawImage(ImageHandle.ui_on,SETTING_SFXF_X,SETTING_SFXF_Y);
				}else{
					Utility.drawImage(ImageHandle.ui_off,SETTING_SFXF_X,SETTING_SFXF_Y);
				}
				if(GameRecord.vibrate){
					Utility.drawImage(ImageHandle.ui_on,SETTING_VBRF_X,SETTING_VBRF_Y);
				}else{
					Utility.drawImage(ImageHandle.ui_off,SETTING_VBRF_X,SETTING_VBRF_Y);
				}
               	// The prompt overwrites _back_x/_back_y, so while _set_clear is true the back box
               	// in onMessage follows the prompt instead of the panel.
               	if( _set_clear ){
					Utility.fillAlphaRect( 0, 0, SCREEN_W, SCREEN_H, 0, 128 );
					Utility.drawImageCenter( ImageHandle.ask_clear );
			        Image ex =  Utility.getImage( ImageHandle.ask_clear );
			        // OK sits just left of the dialog and back just right, both aligned to its
			        // bottom edge.
			        _ok_x = (SCREEN_W - ex.getWidth())/2 - _BACK_W;
			        _ok_y = (SCREEN_H - ex.getHeight())/2 + ex.getHeight() - _BACK_H;
			        _back_x = (SCREEN_W - ex.getWidth())/2 + ex.getWidth();
			        _back_y = (SCREEN_H - ex.getHeight())/2 + ex.getHeight() - _BACK_H;
			        
			        Utility.drawImage( ImageHandle.ui_ok, _ok_x, _ok_y ); //恢复
			        Utility.drawImage( ImageHandle.ui_back, _back_x, _back_y ); //返回
				}
               	break;
               	
			case 3:
				Utility.drawImageCenter( ImageHandle.help_content );
		        Image hc =  Utility.getImage( ImageHandle.help_content );
		        // The help back button is drawn 40 pixels left of the panel's right edge, and
		        // onMessage applies the same offset.
		        _back_x = (SCREEN_W - hc.getWidth())/2 + hc.getWidth();
		        _back_y = (SCREEN_H - hc.getHeight())/2 + hc.getHeight() - _BACK_H;
				Utility.drawImage( ImageHandle.ui_back, _back_x - 40, _back_y ); //返回
				break;
				
			case 4:
				Utility.drawImageCenter( ImageHandle.about_content );
				break;
				
			case 5:
				Utility.fillAlphaRect( 0, 0, SCREEN_W, SCREEN_H,  0, 128 );
				Utility.drawImageCenter( ImageHandle.ask_exit );
		        Image ex =  Utility.getImage( ImageHandle.ask_exit );
		        // The exit dialog uses the same OK/back layout as the clear prompt.
		        _ok_x = (SCREEN_W - ex.getWidth())/2 - _BACK_W;
		        _ok_y = (SCREEN_H - ex.getHeight())/2 + ex.getHeight() - _BACK_H;
		        _back_x = (SCREEN_W - ex.getWidth())/2 + ex.getWidth();
		        _back_y = (SCREEN_H - ex.getHeight())/2 + ex.getHeight() - _BACK_H;
		        Utility.drawImage( ImageHandle.ui_ok, _ok_x, _ok_y ); //确认
		        Utility.drawImage( ImageHandle.ui_back, _back_x, _back_y ); //返回
				break;
			case 6:
				Utility.drawImageCenter(ImageHandle.charge_bg);//背景图
				Image cg = Utility.getImage(ImageHandle.charge_bg);
				
				// Bounds of the centered purchase panel; the buttons, arrows and rows are placed
				// relative to these.
				bg_bx=(SCREEN_W-cg.getWidth())/2;
				bg_fx=(SCREEN_W-cg.getWidth())/2+cg.getWidth();
				bg_by=(SCREEN_H-cg.getHeight())/2;
				bg_fy=(SCREEN_H-cg.getHeight())/2+cg.getHeight();
				Utility.drawImage(ImageHandle.charge_fh,bg_fx-150,bg_fy-85);//复活
				Utility.drawImage(ImageHandle.charge_cz,bg_bx+50,bg_fy-85);//金币购买
				
				Utility.drawImage(ImageHandle.charge_jintiaoX,bg_bx+180,bg_fy-85);//动画元宝
				Utility.drawNumber(ImageHandle.charge_num,bg_bx+250,bg_fy-85,CHARGE_NUM_W,CHARGE_NUM_H,GameRecord.gold,0);
				// canup and candown are derived from listidx here each frame: up only when listidx
				// > 0, down only when listidx < 2, with the arrow drawn only when enabled.
				if(listidx==0){
					if(canup){
						canup=false;
					}
				}else{
					Utility.drawImage(ImageHandle.charge_up,bg_fx-80,bg_by+100);
					if(!canup){
						canup=true;
					}				
				}
				
				if(listidx==2){
					if(candown){
						candown=false;
					}
				}else{
					Utility.drawImage(ImageHandle.charge_down,bg_fx-80,bg_by+200);
					if(!candown){
						candown=true;
					}				
				}
				
				// Row images are found by handle arithmetic from charge_word1: page*3 + row, plus
				// 9 when dindex marks it bought; e.g. listidx 1, middle row, bought gives
				// charge_word1 + 3 + 1 + 9.
				int i = ImageHandle.charge_word1+listidx*3;
				Utility.drawImage(i+GameRecord.dindex[0][listidx]*9,bg_bx+60,bg_by+100);//官职冲顶
				Utility.drawImage(i+1+GameRecord.dindex[1][listidx]*9,bg_bx+60,bg_by+160);//田主
				Utility.drawImage(i+2+GameRecord.dindex[2][listidx]*9,bg_bx+60,bg_by+220);//古董
				
				break;
		}
	}
}
