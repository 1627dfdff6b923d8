/*
 * Draws and moves the player across three lanes: the centre of the screen and 120 px to each side.
 * Touch events reach penDown, which turns a horizontal drag into a left or right flag. Each upData
 * tick then slides the sprite in 30 px steps, runs the attack animation and advances the idle
 * frame. onDraw uses the fi frame id chosen in upData to pick an image and source region, drawn at
 * x plus the slide offset px.
 */
package com.game.mjcl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

public class Player {
	/**
	 * Slot 0 is a sheet of three idle frames, and slot 6 is the attack sheet; frames 1 and 2 both
	 * draw slot 1, one mirrored and one not.
	 */
	Bitmap im_player[] = new Bitmap[7];
	float oa,ob,vx,vy;
	int pen_t,fi;
	/**
	 * px is the offset of a slide in progress; it is folded into x once it reaches ±120.
	 */
	float x,y,px;
	float tx,ty;
	boolean right,left;
	boolean dao;
	int dao_fi,dao_t;
	int p_fi;
	int xlID;
	public Player(){
		im_player[0] = Tools.createBitmap(R.drawable.player_jin);
		im_player[1] = Tools.createBitmap(R.drawable.plyaer_dong);
		im_player[3] = Tools.createBitmap(R.drawable.dz01);
		im_player[4] = Tools.createBitmap(R.drawable.dz02);
		im_player[5] = Tools.createBitmap(R.drawable.dz03);
		im_player[6] = Tools.createBitmap(R.drawable.player_dao);
		oa = 0;
		ob = 0;
		vx = 0;
		vy = 0;
		pen_t = 0;
		fi = 0;
		x = MC.SCREEN_W / 2;
		y = 90;
		right = false;
		left = false;
		dao = false;
		dao_t = 0;
	}
	public void releaseImages(){
		im_player[0] = null;
		im_player[1] = null;
		im_player[3] = null;
		im_player[4] = null;
		im_player[5] = null;
		im_player[6] = null;
	}
	public void onDraw(Canvas g,Paint paint){
		
		switch(fi){
		case 0: Tools.paintMirrorImage(g, im_player[0], (int)(x - im_player[0].getWidth() / 6 + px), (int)y, p_fi * (im_player[0].getWidth() / 3), 0, im_player[0].getWidth() / 3, im_player[0].getHeight(), false, paint); break;
		case 1: Tools.paintMirrorImage(g, im_player[1], (int)(x - im_player[1].getWidth() / 2 + px), (int)y, 0, 0, im_player[1].getWidth(), im_player[1].getHeight(), true, paint); break;
		case 2: Tools.paintMirrorImage(g, im_player[1], (int)(x - im_player[1].getWidth() / 2 + px), (int)y, 0, 0, im_player[1].getWidth(), im_player[1].getHeight(), false, paint); break;
		case 3: Tools.paintMirrorImage(g, im_player[3], (int)(x - im_player[3].getWidth() / 2 + px + 5), (int)y, 0, 0, im_player[3].getWidth(), im_player[3].getHeight(), false, paint); break;
		case 4: Tools.paintMirrorImage(g, im_player[4], (int)(x - im_player[4].getWidth() / 2 + px + 5), (int)y, 0, 0, im_player[4].getWidth(), im_player[4].getHeight(), false, paint); break;
		case 5: Tools.paintMirrorImage(g, im_player[5], (int)(x - im_player[5].getWidth() / 2 + px), (int)y, 0, 0, im_player[5].getWidth(), im_player[5].getHeight(), false, paint); break;
		// The attack sheet holds five 229x105 cells per row, so dao_fi 7 reads column 2, row 1, at
		// source (458,105).
		case 6: Tools.paintMirrorImage(g, im_player[6], (int)(x - im_player[6].getWidth() / 10 + px), (int)y, dao_fi % 5 * 229, dao_fi / 5 * 105, 229, 105, false, paint); break;
		}
	}
	public void upData(){
		p_fi++;
		if(p_fi > 2){
			p_fi = 0;
		}
		// xlID changes only when x sits exactly on a lane (1 left, 2 centre, 3 right); during a
		// slide x is unchanged, so the old value holds.
		if(x == MC.SCREEN_W / 2 - 120)xlID = 1;
		if(x == MC.SCREEN_W / 2)xlID = 2;
		if(x == MC.SCREEN_W / 2 + 120)xlID = 3;
		if(right){
			fi = 1;
			// At 30 px per tick the slide takes four updates (30, 60, 90, 120); then x moves a
			// whole lane and px returns to 0, so the drawn position does not jump.
			px+=30;
			if(px >= 120){
				x += px;
				px = 0;
				right = false;
				fi = 0;
				
				}
		}
		if(left){
			fi = 2;
			px-=30;
			if(px <= -120){
				x += px;
				px = 0;
				left = false;
				fi = 0;
			}
		}
		if(dao){
			// The frame advances on even ticks and stops at 9; sound 1 plays on the first tick,
			// and the action ends once dao_t passes 20, after 21 updates.
			if(dao_t % 2 == 0)
			dao_fi++;
			if(dao_fi > 9)dao_fi = 9;
			fi = 6;
			dao_t++;
			if(dao_t == 1)
			SoundTools.st.soundCreat(1);
			if(dao_t > 20){
				fi = 0;
				dao_t = 0;
				dao = false;
				dao_fi = 0;
			}
		}
	}
	public void penDown(MotionEvent event,JM jm){
		tx = event.getX();
		ty = event.getY();
		pen_t++;
		// The first event of a touch stores the origin, and later events measure the drag from it.
		// A drag of more than 50 px starts a slide unless the player is already on the edge lane,
		// attacking, sliding the other way, or jm.yidong is true.
		if(pen_t <= 1){
			oa = tx;
			ob = ty;
		}else{
			vx = tx - oa;
			vy = ty - ob;
				if(vx < -50 && x != MC.SCREEN_W / 2 - 120 && !jm.yidong && !dao && !right){
					left = true;
				}
				if(vx > 50 && x != MC.SCREEN_W / 2 + 120 && !jm.yidong && !dao && !left){
					right = true;
				}
		}
		// Clearing pen_t on release makes the next touch store a fresh origin.
		if(event.getAction() == MotionEvent.ACTION_UP){
			pen_t = 0;
			vx = 0;
			vy = 0;
		}
		
	}
	
}
