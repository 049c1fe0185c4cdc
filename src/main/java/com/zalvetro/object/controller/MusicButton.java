/*
 * Toggles a MuAuPlayer switch on a finished tap; isOn and turn are the hooks a subclass overrides
 * to toggle a different switch.
 */
package com.zalvetro.object.controller;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.gameFrame.controller.TouchEvent;
import com.gameFrame.controls.JJButton;
import com.gameFrame.pic.Pic;
import com.zalvetro.sound.MuAuPlayer;

/** Switches the background music on and off, showing 183 when on and 184 when off. */
public class MusicButton extends JJButton {

	public MusicButton() {
		this(183, 184);
	}

	protected MusicButton(int onPicture, int offPicture) {
		super(Pic.imageSrcs(onPicture), Pic.imageSrcs(offPicture));
	}

	protected boolean isOn() {
		return MuAuPlayer.muaup.musicOn;
	}

	protected void turn(boolean on) {
		MuAuPlayer.muaup.setMusic(on);
	}

	@Override
	public void paint(Canvas g, Paint p) {
		// Shows the state of the switch rather than the press: the up picture while it is on.
		g.drawBitmap(isOn() ? up : down, x, y, p);
	}

	@Override
	public int keyAction(TouchEvent te) {
		int result = super.keyAction(te);
		// Only a finished tap (3) toggles the switch; the result still goes back to the caller.
		if (result == 3)
			turn(!isOn());
		return result;
	}
}
