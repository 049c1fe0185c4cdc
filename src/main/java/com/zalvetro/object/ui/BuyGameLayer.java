/*
 * Shows a panel with buy and close buttons and routes their taps to billing, the saves and the
 * menu state. It reaches the running scene through GameMainActivity, so it works only while a
 * GameMenuScene is the view's scene. show arms the panel, and either button disarms it.
 */
package com.zalvetro.object.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.billing.Billing;
import com.gameFrame.controller.TouchEvent;
import com.gameFrame.controls.JJButton;
import com.gameFrame.pic.Pic;
import com.zalvetro.control.GameControl;
import com.zalvetro.db.DB;
import com.zalvetro.scenes.GameMenuScene;
import com.zalvetro.sound.MUAU;
import com.zalvetro.sound.MuAuPlayer;
import com.zalvetro.zwdzxgs.GameMainActivity;

/**
 * The offer to buy the full game, over the level select in trial. It takes touches only once
 * show() has been called, so the touch that opened it does not press its buttons.
 */
public class BuyGameLayer {

	private final JJButton buyButton = new JJButton(Pic.imageSrcs(178), Pic.imageSrcs(178));
	private final JJButton closeButton = new JJButton(Pic.imageSrcs(180), Pic.imageSrcs(181));
	private boolean isShow;

	public BuyGameLayer() {
		buyButton.setPosition(210, 270);
		closeButton.setPosition(430, 270);
	}

	public void show() {
		isShow = true;
	}

	public void paint(Canvas g, Paint p) {
		g.drawBitmap(Pic.imageSrcs(176), 150, 90, p);
		buyButton.paint(g, p);
		closeButton.paint(g, p);
	}

	/**
	 * Buy asks the billing service: once paid the full game is saved and the chosen level opens;
	 * unpaid stays here in trial. Close goes back to the level select.
	 */
	public void keyAction(TouchEvent te) {
		if (!isShow)
			return;
		// This cast fails if another kind of scene is running.
		GameMenuScene scene = (GameMenuScene) GameMainActivity.activity.gameView.getScene();
		// close.keyAction is reached only when buy does not return 3, so both buttons see each
		// touch unless buy fires.
		if (buyButton.keyAction(te) == 3) {
			MuAuPlayer.muaup.aupStart(MUAU.a0);
			if (Billing.purchase()) {
				// The mode is saved and the menu status set before changeView, which releases the
				// menu scene.
				DB.db.setGmode(1);
				isShow = false;
				scene.setMenuStatus(GameControl.MenuStatus.MENU_TOP);
				GameMainActivity.activity.changeView(1);
			}
		} else if (closeButton.keyAction(te) == 3) {
			MuAuPlayer.muaup.aupStart(MUAU.a0);
			isShow = false;
			scene.setMenuStatus(GameControl.MenuStatus.MENU_TOP);
		}
	}
}
