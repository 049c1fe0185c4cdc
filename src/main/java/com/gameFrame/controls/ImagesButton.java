/*
 * Draws a JJButton by cutting its up or held state out of one shared picture from Pic, reusing the
 * same two rectangles each frame. The source offset from setPosition must be set before paintX is
 * used.
 */
package com.gameFrame.controls;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.gameFrame.pic.Pic;

/**
 * A button whose up and down states lie side by side in one picture, each width x height.
 */
public class ImagesButton extends JJButton {

	private final int picture;
	private int srcX, srcY;
	private final Rect src = new Rect();
	private final RectF dst = new RectF();

	public ImagesButton(int picture, int width, int height) {
		super(width, height);
		this.picture = picture;
	}

	/** srcX, srcY: where the first state starts in the picture. */
	public void setPosition(float x, float y, int srcX, int srcY) {
		setPosition(x, y);
		this.srcX = srcX;
		this.srcY = srcY;
	}

	/** Draws the state picked along x: the next one to the right while held. */
	public void paintX(Canvas g, Paint p) {
		// With srcX 0 and width 100, the up state is cut from 0 to 100 and the held state from 100
		// to 200.
		int left = srcX + (pressed ? width : 0);
		src.set(left, srcY, left + width, srcY + height);
		dst.set(x, y, x + width, y + height);
		g.drawBitmap(Pic.imageSrcs(picture), src, dst, p);
	}
}
