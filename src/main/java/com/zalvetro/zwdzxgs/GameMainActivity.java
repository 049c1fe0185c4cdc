/*
 * Creates the shared singletons that the game reads statically, then shows the menu. changeView
 * swaps the content view. The GameView frame loop starts and stops with the view through attach
 * and detach.
 */
package com.zalvetro.zwdzxgs;

import android.app.Activity;
import android.os.Bundle;

import com.gameFrame.controller.GameView;
import com.gameFrame.pic.Pic;
import com.zalvetro.db.DB;
import com.zalvetro.scenes.GameMenuScene;
import com.zalvetro.sound.MuAuPlayer;
import com.zalvetro.tool.ShareCtrl;

/** Starts the game on its menu and changes between the menu and the other views. */
public class GameMainActivity extends Activity {

	public static GameMainActivity activity;

	public GameView gameView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		DB.db = new DB(this);
		MuAuPlayer.muaup = new MuAuPlayer(this);
		ShareCtrl.sc = new ShareCtrl();
		// Must be set before any picture loads, because Pic opens files through it.
		Pic.assets = getAssets();
		gameView = new GameView(this);
		changeView(0);
	}

	/** 0 starts a new menu scene; 1 (level), 2 (shop) and 3 release the menu and show that view. */
	public void changeView(int view) {
		if (view == 0) {
			gameView.setScene(new GameMenuScene());
			setContentView(gameView);
		} else {
			// Setting null runs the menu's disingData before the other view is shown.
			gameView.setScene(null);
			setContentView(new StandInView(this, view));
		}
	}
}
