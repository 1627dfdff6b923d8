/*
 * Fixed-size pool of effects: create fills the first free slot, and upData advances each live
 * effect and frees its slot when it finishes.
 */
package com.game.mjcl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class TXManager {
	TX[] tx ;
	Bitmap im_tx01;
	int tx_fi;
	public TXManager(int max){
		tx = new TX[max];
		im_tx01 = Tools.createBitmap(R.drawable.tx_up);
	}
	public void onDraw(Canvas g,int cx,int cy,Paint paint){
		for(int i = 0; i < tx.length ; i++){
			if(tx[i] != null){
				tx[i].onDraw(g,paint);
			}
		}
	}
	public void upData(){
		for(int i = 0; i < tx.length ; i++){
			if(tx[i] != null){
				tx[i].upData();
				if(tx[i].fi == tx[i].fn){
					tx[i] = null;
				}
			}
		}
	}
	public void create(int id,int x,int y){
		// When no slot is free, the effect is not created.
		for(int i = 0; i < tx.length ; i++){
			if(tx[i] == null){
				switch(id){
				// Only id 1 builds an effect, with the shared rising image; other ids leave the
				// slot empty.
				case 1: tx[i] = new TX1(im_tx01,x,y); break;
				}
				break;
			}
		}
		
	}
}
