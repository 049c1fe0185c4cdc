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
		int left = srcX + (pressed ? width : 0);
		g.drawBitmap(Pic.imageSrcs(picture), new Rect(left, srcY, left + width, srcY + height),
				new RectF(x, y, x + width, y + height), p);
	}
}
