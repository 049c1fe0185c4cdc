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
		super(Pic.imageSrcs(183), Pic.imageSrcs(184));
	}

	@Override
	public void paint(Canvas g, Paint p) {
		g.drawBitmap(MuAuPlayer.muaup.musicOn ? up : down, x, y, p);
	}

	@Override
	public int keyAction(TouchEvent te) {
		int result = super.keyAction(te);
		if (result == 3)
			MuAuPlayer.muaup.setMusic(!MuAuPlayer.muaup.musicOn);
		return result;
	}
}
