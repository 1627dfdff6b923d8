/*
 * Keeps a top-ten score table in descending order in memory and in the private file save02.dat.
 * The constructor zeroes the table and then loads the file, and every sortScore call rewrites the
 * whole file.
 */
package com.game.mjcl;

import android.content.Context;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class Save {
	int[] max;
	public final int Num = 10;
	int tem;
	static Save s;
	public Save(){
		// The most recently built instance is reachable through the static s.
		this.s=this;
		tem = 0;
		max = new int[Num];
		for(int i = 0; i < max.length ;i++){
			max[i] = 0;
		}
		read();
	}
	public void sortScore(int s){
		// A score at least equal to the lowest entry replaces it and bubbles upward. For example,
		// 45 into [50,40,…] ends at index 1.
		if(s >= max[9]){
			max[9]=s;
			for(int i = 9; i > 0 ; i--){
				if(max[i] > max[i-1]){
					tem = max[i-1];
					max[i-1]= max[i];
					max[i]=tem;
				}
			}
		}
		save();
	}
	public void save(){
		try {
			// The file holds ten big-endian ints in table order, matching what read expects.
			FileOutputStream fos = MC.context.openFileOutput("save02.dat", Context.MODE_PRIVATE);
			DataOutputStream dos = new DataOutputStream(fos);
			for(int i = 0; i < max.length ;i++){
				dos.writeInt(max[i]);
			}
			dos.close();
			fos.close();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void read(){
		try (FileInputStream fis = MC.context.openFileInput("save02.dat")) {
			DataInputStream dis = new DataInputStream(fis);
			for(int i = 0; i < max.length ;i++){
				max[i] =  dis.readInt();
			}
			dis.close();
			fis.close();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
}
