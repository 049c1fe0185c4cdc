/*
 * A ten-step black fade: playTransitionUI starts it, and each paintTransitionUI draws one step and
 * counts down, so it lasts ten drawn frames.
 */
package com.zalvetro.tool;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.gameFrame.controller.GameView;

/** The fade played on every change of menu screen. */
public class ShareCtrl {

	public static ShareCtrl sc;

	private static final int TRANSITION_FRAMES = 10;
	private int step;

	public void playTransitionUI() {
		step = TRANSITION_FRAMES;
	}

	/** Draws one step of the fade, from black to clear, over the whole screen. */
	public void paintTransitionUI(Canvas g, Paint p) {
		if (step <= 0)
			return;
		int color = p.getColor();
		// Alpha is 255*step/10: step 10 gives 255, 5 gives 127 and 1 gives 25.
		p.setColor(Color.argb(255 * step / TRANSITION_FRAMES, 0, 0, 0));
		g.drawRect(0, 0, GameView.WIDTH, GameView.HEIGHT, p);
		// The paint is shared, so its colour is put back.
		p.setColor(color);
		step--;
	}
}
