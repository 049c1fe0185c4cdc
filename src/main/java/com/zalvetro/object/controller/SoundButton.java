package com.zalvetro.object.controller;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.gameFrame.controller.TouchEvent;
import com.gameFrame.controls.JJButton;
import com.gameFrame.pic.Pic;
import com.zalvetro.sound.MuAuPlayer;

/** Switches the sound effects on and off, showing 185 when on and 186 when off. */
public class SoundButton extends JJButton {

	public SoundButton() {
		super(Pic.imageSrcs(185), Pic.imageSrcs(186));
	}

	@Override
	public void paint(Canvas g, Paint p) {
		g.drawBitmap(MuAuPlayer.muaup.soundOn ? up : down, x, y, p);
	}

	@Override
	public int keyAction(TouchEvent te) {
		int result = super.keyAction(te);
		if (result == 3)
			MuAuPlayer.muaup.setSound(!MuAuPlayer.muaup.soundOn);
		return result;
	}
}
