/*
 * Tracks one pointer's press on a rectangle and reports the outcome for each event; subclasses
 * choose how it is drawn.
 */
package com.gameFrame.controls;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.gameFrame.controller.TouchEvent;

/**
 * A button drawn from an up and a down picture. keyAction gives 3 when a touch that went down on
 * it comes up on it, 0 while it is held, and -1 otherwise.
 */
public class JJButton {

	protected Bitmap up, down;
	protected float x, y;
	protected int width, height;
	protected boolean pressed;
	private int pointer;

	public JJButton(Bitmap up, Bitmap down) {
		this(up.getWidth(), up.getHeight());
		this.up = up;
		this.down = down;
	}

	protected JJButton(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void paint(Canvas g, Paint p) {
		g.drawBitmap(pressed ? down : up, x, y, p);
	}

	public int keyAction(TouchEvent te) {
		// The bounds are half-open: a button at x 100 with width 50 takes 100 up to but not
		// including 150.
		boolean inside = te.point.x >= x && te.point.x < x + width && te.point.y >= y && te.point.y < y + height;
		switch (te.getEventType()) {
		case TouchEvent.DOWN:
			// A second finger going down while the button is held is ignored, so it cannot take
			// over the press.
			if (inside && !pressed) {
				pressed = true;
				pointer = te.touchIndex;
				return 0;
			}
			break;
		case TouchEvent.UP:
			// Only the pointer that pressed can release it; an up outside clears pressed but gives
			// -1.
			if (pressed && pointer == te.touchIndex) {
				pressed = false;
				if (inside)
					return 3;
			}
			break;
		default:
			// Moves keep returning 0 even after the finger slides off; only the up decides the
			// result.
			if (pressed && pointer == te.touchIndex)
				return 0;
			break;
		}
		return -1;
	}
}
