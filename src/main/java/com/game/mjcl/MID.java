/*
 * Activity that shows the game view with an ad banner overlaid on it, sets up the SDK and maps
 * lifecycle and Back key onto game states: pausing switches the game to state 25, Back asks to
 * quit from the menu and returns to the menu from elsewhere, and destroying the activity ends the
 * process.
 */
package com.game.mjcl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.skymobi.freesky.FreeSkySdk;
import com.skymobi.freesky.ad.AdView;

public class MID extends Activity {
	RelativeLayout relativelayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// MC starts its game thread in its constructor, before the layout is set.
		MC mc = new MC(this, this);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		FreeSkySdk.getInstance().init(this);
		FreeSkySdk.getInstance().initFreeSkyAd();
		
		// 广告初始化
		relativelayout = new RelativeLayout(this); // Activity中的主layout
		AdView ad = new AdView(this, 0, 0, 10000); // 广告初使化
		LayoutParams param = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT); // fill
																		// parent
		LayoutParams param2 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT); // wrap
																		// content
		relativelayout.addView(mc, param2); // 把游戏画面加入主layout
		relativelayout.addView(ad, param); // 把广告条加入主layout
		setContentView(relativelayout);
		
		FreeSkySdk sdk = FreeSkySdk.getInstance();
		sdk.init(getApplication());
		sdk.doActiveReoprt();
		sdk.doCheckUpdate();
		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// System.exit also stops the game thread's endless loop.
		System.exit(0);
	}

	public void onPause() {
		super.onPause();
		// The game loop then pauses the music; canvas_save still holds the state to return to.
		MC.canvasIndex = 25;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (MC.canvasIndex == 2) {
				openQuitDialog();
			}else{
				// Leaving another state records the current score before the menu is shown.
				MC.Back();
				Save.s.sortScore(JM.game_score);
				MC.canvasIndex=2;
			}

			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}

	public void openQuitDialog() {
		Builder b = new AlertDialog.Builder(this).setTitle("退出").setMessage(
				"确定退出游戏吗？");

		b.setPositiveButton("退出", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});

		b.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		b.show();

	}
}
