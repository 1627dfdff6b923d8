/*
 * Spawns, moves, draws and judges figures in a fixed pool of slots. Each upData tick spawns on a
 * 25-tick timer, advances each live figure, starts fading ones above y 75, frees faded slots and
 * runs NpcHitPlayer. NpcHitPlayer compares pose and lane with the player's to score, advance
 * levels or set the player's dao flag. startData and level_id are static and reset by each new
 * manager.
 */
package com.game.mjcl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class NPCManager {
	/**
	 * Index 0 is the centre lane, 1 left, 2 right, whereas xlTrack numbers them 1 left, 2 centre,
	 * 3 right.
	 */
	public int npc_X[] = new int[]{MC.SCREEN_W/2,MC.SCREEN_W/2-120,MC.SCREEN_W/2+120};
	NPC[] npcs;
    Random random = new Random();
    Bitmap[] npcImages = new  Bitmap[5];
    Bitmap textImage;
    /**
     * Spawning runs only while this is false.
     */
    static boolean startData;
    int time;
    /**
     * Hits since a figure was last freed; only the first scores, so repeated ticks in the window
     * count once.
     */
    int hitCount;
    /**
     * Wanted-type hits in the current level, reset when the level advances.
     */
    static int level_id;
    public NPCManager(int max) {
    	npcs = new NPC[max];
        npcImages[0] = Tools.createBitmap(R.drawable.dj01);
        npcImages[1] = Tools.createBitmap(R.drawable.dj02);
        npcImages[2] = Tools.createBitmap(R.drawable.dj03);
        textImage = Tools.createBitmap(R.drawable.tx_lang);
        level_id=0;
        hitCount=0;
        startData=true;
    }
    public void onDraw(Canvas g, int cx, int cy, Paint paint) {
        for (int i = 0; i < npcs.length; i++) {
            if (npcs[i] != null) {npcs[i].onDraw(g, paint);}
        }

    }
    public void upData(Player p,Level level,MC mc,TXManager tm) {
    	spawnNpcs(level);
        for (int i = 0; i < npcs.length; i++) {
            if (npcs[i] != null) {npcs[i].upData();
            // Above y 75 a figure has left the hit window; it fades and MC.Hou stays raised until
            // a faded slot is freed.
            if(npcs[i].y<75){MC.Hou=true;npcs[i].deadAlpha=true;}
            if(npcs[i].npcAlpha<=10){MC.Hou=false;npcs[i] = null;hitCount=0;}
            // Runs once per live figure each tick and scans the whole pool each time.
            NpcHitPlayer(p,level,tm,mc);
            }
        }

    }
    public void NpcHitPlayer(Player p,Level level,TXManager tm,MC mc){
    	 // With a target of 5, the fifth wanted hit advances JM.game_level on the next check.
    	 if(level_id>=level.level_num[JM.game_level]){JM.nextLevel=true;JM.game_level++;level_id=0;mc.PlayerNext();}
    	 for(int i=0;i<npcs.length;i++){
    		 if(npcs[i]!=null&&!JM.penzhuang){
    		 // matching pose on the same track inside the hit window
    		 if(npcs[i].dzID==p.fi-2 && npcs[i].xlTrack==p.xlID && npcs[i].y<87&&npcs[i].y>75){
    			 hitCount++;
				if(hitCount==1){
					tm.create(1, (int)p.x, (int)p.y-10);
					// The level's wanted type scores 100 and advances level_id. Any other match
					// scores 20. Both add 0.03 to the time bar.
					if(p.fi-2==level.level_fi[level_id]+1){SoundTools.st.soundCreat(0);level_id++;JM.game_score+=100;
					JM.time_sx+=0.03;MC.canvasIndex=50;
					}
					else{JM.time_sx+=0.03;SoundTools.st.soundCreat(2);JM.game_score+=20;
					}}
    		 }
    		 // A different pose in the same lane between y 75 and 80 sets p.dao unless the player
    		 // is moving sideways.
    		 if(npcs[i].xlTrack==p.xlID && npcs[i].y<80&&npcs[i].y>75&&npcs[i].dzID!=p.fi-2&&!p.left&&!p.right){p.dao=true;}
    		 }
    	 }
    }
    /**
     * Fills the first empty slot; a full pool or an id outside 1..3 adds nothing.
     */
    public void create(int id, int x, int y){
        for (int i = 0; i < npcs.length; i++) {
            if (npcs[i] != null) {continue;}
            switch (id) {
                case 1:npcs[i] = new NPC1(npcImages[0],textImage,x,y);break;
                case 2:npcs[i] = new NPC2(npcImages[1],textImage,x,y);break;
                case 3:npcs[i] = new NPC3(npcImages[2],textImage,x,y);break;
            }
            break;
        }
    }
    public void spawnNpcs(Level level) {
    	if(!startData){
            // time is never reset, so the 25-tick rhythm carries across levels.
            time++;
            if (time % 25 == 0) {
            	// with more time left the level's wanted type appears less often
            	if(JM.time_sx>0.3){
            		// Above 0.3 of the time bar the wanted type is forced 1 time in 7, otherwise 1
            		// in 3. The rest are random types 1..3.
            		if(Math.abs(random.nextInt())%7==0){create(level.level_fi[level_id]+1, npc_X[Math.abs(random.nextInt()%3)], MC.SCREEN_H);}
            		else{create(Math.abs(random.nextInt()%3)+1, npc_X[Math.abs(random.nextInt()%3)], MC.SCREEN_H);}
            	}else{
            		if(Math.abs(random.nextInt())%3==0){create(level.level_fi[level_id]+1, npc_X[Math.abs(random.nextInt()%3)], MC.SCREEN_H);}
            		else{create(Math.abs(random.nextInt()%3)+1, npc_X[Math.abs(random.nextInt()%3)], MC.SCREEN_H);}
            	}
            	
            }
    	}

    }
}
