/*
 * Runs the title screen in two phases held in Index. In phase 0, penDown marks buttons as pressed
 * or released, upData turns those marks into a sound toggle, an opening or closing help/ranking
 * panel, or phase 1, and onDraw draws what the flags and panel scale mb_sx allow. In phase 1 a
 * figure runs across the screen; at the right edge upData starts the game, sets MC.canvasIndex to
 * 20 and nulls every bitmap.
 */
package com.game.mjcl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

public class Menu {
	public final int MENU_NUM = 4;
	Bitmap im_menuZi;
	Bitmap im_music[] = new Bitmap[2];
	Bitmap im_menu[] = new Bitmap[MENU_NUM];
	Bitmap im_loding,im_mb[] = new Bitmap[MENU_NUM],im_help_zi;
	int musicX,musicY,musicID,loding_x,Index;
	int[] menuX ,menuY;
	double[] menu_sx;
	boolean menuData[];
	/**
	 * Entries 1 and 2 are always incremented together, so they share parity; odd means the panel
	 * should open.
	 */
	int menu_toggles[];
	int loding_fi;
	float touchX,touchY;
	double mb_sx;
	String[] str_about;
	int list_vy;
	public Menu(){
		menuX = new int[MENU_NUM];menuY = new int[MENU_NUM];menu_sx = new double[MENU_NUM];
		menuData = new boolean[MENU_NUM];menu_toggles = new int[MENU_NUM];
		im_menuZi = Tools.createBitmap(R.drawable.menu_zi);
		im_menu[0] = Tools.createBitmap(R.drawable.newgame);
		im_menu[1] = Tools.createBitmap(R.drawable.help);
		im_menu[2] = Tools.createBitmap(R.drawable.list);
		im_menu[3] = Tools.createBitmap(R.drawable.exit);
		im_music[0] = Tools.createBitmap(R.drawable.sound_open);
		im_music[1] = Tools.createBitmap(R.drawable.sound_clost);
		im_loding = Tools.createBitmap(R.drawable.player_ce);
		im_mb[0]= Tools.createBitmap(R.drawable.mb1);
    	im_mb[1]= Tools.createBitmap(R.drawable.mb2);
    	im_mb[2]= Tools.createBitmap(R.drawable.mb3);
    	im_mb[3]= Tools.createBitmap(R.drawable.mb4);
    	im_help_zi = Tools.createBitmap(R.drawable.help_zi);
    	for(int i=0;i<MENU_NUM;i++){
    		menu_sx[i] = 1;menuData[i] = false;}
    	// Buttons form a 2x2 grid sized by button 0's bitmap, with the bottom row 30 px further
    	// left; with SCREEN_W 480 and a 100x50 button, x is 280/380 on top and 250/350 below, y
    	// 170 and 220.
    	menuX[0] = MC.SCREEN_W-im_menu[0].getWidth()*2;
    	menuX[1] = MC.SCREEN_W-im_menu[0].getWidth();
    	menuX[2] = MC.SCREEN_W-im_menu[0].getWidth()*2-30;
    	menuX[3] = MC.SCREEN_W-im_menu[0].getWidth()-30;
    	menuY[0]=170;menuY[1]=170;menuY[2]=im_menu[0].getHeight()+170;menuY[3]=im_menu[0].getHeight()+170; 
    	musicX=20;musicY=20;musicID=0;loding_x=0;Index=0;
    	mb_sx=0;loding_fi=0;list_vy=0;
    	str_about = new String[]{
    			"关于",""
    	};
	}
	public void releaseImages(){
		im_menuZi = null;im_menu[0] = null;im_menu[1] = null;im_menu[2] = null;im_menu[3] = null;
		im_music[0] = null;im_music[1] = null;im_loding = null;im_mb[0] = null;im_mb[1] = null;
		im_mb[2] = null;im_mb[3]=null;im_help_zi =null;
	}
	public void onDraw(Canvas g,Paint paint){
		switch(Index){
		case 0:
			g.drawBitmap(im_menuZi, (MC.SCREEN_W-im_menuZi.getWidth())/2, 0, paint);
			g.drawBitmap(im_music[musicID], musicX, musicY, paint);
			// the four panel quarters scale out from their outer corners
			Tools.paintRTImage(g, im_mb[0],(MC.SCREEN_W-im_mb[0].getWidth()*2)/2,40,0, mb_sx, mb_sx, 0, 0, paint);
			Tools.paintRTImage(g, im_mb[1],(MC.SCREEN_W-im_mb[1].getWidth()*2)/2+im_mb[1].getWidth(),40,0, mb_sx, mb_sx, im_mb[1].getWidth(), 0, paint);
			Tools.paintRTImage(g, im_mb[2],(MC.SCREEN_W-im_mb[2].getWidth()*2)/2, im_mb[2].getHeight()+40,0, mb_sx, mb_sx, 0, im_mb[2].getHeight(), paint);
			Tools.paintRTImage(g, im_mb[3],(MC.SCREEN_W-im_mb[3].getWidth()*2)/2+im_mb[3].getWidth(), im_mb[3].getHeight()+40,0, mb_sx, mb_sx, im_mb[3].getWidth(), im_mb[3].getHeight(), paint);
	        Tools.paintMirrorImage(g, im_loding, loding_x+30, 160,loding_fi*(im_loding.getWidth()/3), 0,
	        		im_loding.getWidth()/3, im_loding.getHeight(),true, paint);
	        for(int i=0;i<im_menu.length;i++)
				Tools.paintRTImage(g, im_menu[i], menuX[i], menuY[i], 0, menu_sx[i], menu_sx[i], im_menu[i].getWidth()/2,
						im_menu[i].getHeight()/2, paint);
	        if(menuData[1] && mb_sx==1){g.drawBitmap(im_help_zi, (MC.SCREEN_W-im_help_zi.getWidth())/2, 55, paint);}
	        if(menuData[2] && mb_sx==1){
	        	// Rows sit 25 px apart from y 160 plus list_vy and show only inside the 56..140
	        	// band; at list_vy -100 row 0 is at 60 and row 3 at 135.
	        	g.clipRect(0, 56, MC.SCREEN_W, 140);
        		paint.setColor(Color.WHITE);paint.setTextSize(17);
        		for(int i=0;i<Save.s.max.length;i++)
        			g.drawText("第  "+(i+1)+"  名  ："+"     "+Save.s.max[i], MC.SCREEN_W/2-70, i*25+160+list_vy, paint);
	        	g.clipRect(0, 0, 1000, 1000);
	        }
			break;
		case 1:
			Tools.paintMirrorImage(g, im_loding, loding_x+30, 160,loding_fi*(im_loding.getWidth()/3), 0,im_loding.getWidth()/3, im_loding.getHeight(),true, paint);	
			break;
		}
	}
	public void upData(MC mc){
		switch(Index){
		case 0:
			// Even musicMove plays and odd pauses; start and pause run only when the player's
			// state differs.
			if(mc.musicMove % 2==0){musicID=0;
				if(!mc.mp.isPlaying()){mc.mp.start();}
			}
			else{musicID=1;if(mc.mp.isPlaying()){mc.mp.pause();}}
			// Checked before the flag reset below, so a release on button 0 still reaches phase 1
			// in a tick where the panel is closing.
			if(menuData[0]){Index=1;}
			if(menu_toggles[1]%2!=0 && menu_toggles[2]%2!=0){
				// The scale moves 0.2 per tick and is clamped to exactly 1, which onDraw's
				// mb_sx==1 tests need.
				mb_sx+=0.2;if(mb_sx>=1){mb_sx=1;}
			}else{
				mb_sx-=0.2;menuData[0]=menuData[1]=menuData[2]=menuData[3]=false;
				if(mb_sx<=0){mb_sx=0;list_vy=0;}
			}
			// scroll the ranking list while it is shown
			if(menuData[2] && mb_sx==1){list_vy-=2;if(list_vy<-320)list_vy=0;}
			break;
		// The runner moves 7 px per tick until it passes one frame width plus 60 px short of the
		// right edge.
		case 1:loding_x+=7;if(loding_x>MC.SCREEN_W-60-im_loding.getWidth()/3){mc.Start();MC.canvasIndex=20;releaseImages();} break;
		}
		loding_fi++;if(loding_fi>2){loding_fi=0;}
	}
	public void penDown(MotionEvent e,MC mc){
    	touchX = e.getX();touchY = e.getY();
    	if(e.getAction()==MotionEvent.ACTION_DOWN){
    		switch(Index){ 
    		case 0:
    			if(touchX>musicX && touchY>musicY && touchX<musicX+im_music[0].getWidth() && touchY<musicY+im_music[0].getHeight())
    			{mc.musicMove++;}
    			for(int i=0;i<MENU_NUM;i++){
					if(touchX>menuX[i] && touchY>menuY[i] && touchX<menuX[i]+im_menu[i].getWidth() 
							 && touchY<menuY[i]+im_menu[i].getHeight()){menu_sx[i]=1.2;
					// Buttons 1 and 2 always flip the panel, button 0 only when it is fully open
					// (closing it), and button 3 opens the quit dialog instead.
					if(i==3){mc.mid.openQuitDialog();}else if(i>0 || (mb_sx==1 && i==0 && i<3)){menu_toggles[1]++;menu_toggles[2]++;}}}
				break; }}
    	if(e.getAction()==MotionEvent.ACTION_UP){
    		switch(Index){
    		case 0:
    			// A release inside a button raises its flag for upData whether or not the press
    			// landed there.
    			for(int i=0;i<MENU_NUM;i++){
					if(touchX>menuX[i] && touchY>menuY[i] && touchX<menuX[i]+im_menu[i].getWidth() 
							 && touchY<menuY[i]+im_menu[i].getHeight()){menu_sx[i]=1;menuData[i]=true;}}
    			break;
    		}
    	}
	}
}
