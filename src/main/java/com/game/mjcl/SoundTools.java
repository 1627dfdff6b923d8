/*
 * Loads three sound effects into one SoundPool and plays them by index, through the static st that
 * the constructor sets.
 */
package com.game.mjcl;

import android.media.AudioManager;
import android.media.SoundPool;

public class SoundTools {
	SoundPool sp;
	int[] sid = new int[3];
	static SoundTools st;
	int id;
	public SoundTools(){
		st = this;
		// At most four sounds play at once, on the music stream.
		sp = new SoundPool(4,AudioManager.STREAM_MUSIC,100);
		sid[0] = sp.load(MC.context, R.drawable.soundcanmal, 1);
		sid[1] = sp.load(MC.context, R.drawable.sounddao, 1);
		sid[2] = sp.load(MC.context, R.drawable.soundup, 1);
	}
	public void soundCreat(int _id){
		id = _id;
		// _id must be 0 to 2; Player plays 1 when an attack starts.
		sp.play(sid[id], 1, 1, 1, 0, 1);
	}	
	
}
