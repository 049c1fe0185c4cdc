/*
 * A ring cell whose hit box follows its drawn size. setPosition fixes the rectangle, paint
 * stretches the whole bitmap into it, and keyAction tests touches against it.
 */
package com.zalvetro.object.parts;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.gameFrame.controller.TouchEvent;

/**
 * A level group on the ring: its bitmap drawn at a scale, centred on its point.
 */
public class SelectCell {

	public int index;
	public boolean isLock;
	private final Bitmap bitmap;
	private final RectF bounds = new RectF();
	/**
	 * Package-level so that SortComparator can order cells by it.
	 */
	float scale;
	private boolean pressed;

	public SelectCell(Bitmap bitmap, int index, boolean isLock) {
		this.bitmap = bitmap;
		this.index = index;
		this.isLock = isLock;
	}

	public void setPosition(float x, float y, float scale) {
		this.scale = scale;
		// These are half-sizes: a 100x60 bitmap at scale 1.5 spans 75 either side of x and 45
		// above and below y.
		float w = bitmap.getWidth() * scale / 2, h = bitmap.getHeight() * scale / 2;
		bounds.set(x - w, y - h, x + w, y + h);
	}

	public void paint(Canvas g, Paint p) {
		g.drawBitmap(bitmap, null, bounds, p);
	}

	/** 3 when a touch that went down inside the cell comes up inside it. */
	public int keyAction(TouchEvent te) {
		boolean inside = bounds.contains(te.point.x, te.point.y);
		switch (te.getEventType()) {
		case TouchEvent.DOWN:
			// Every down, from any pointer, resets the press, so a down outside cancels a press
			// already under way.
			pressed = inside;
			break;
		case TouchEvent.UP:
			boolean tap = pressed && inside;
			pressed = false;
			if (tap)
				return 3;
			break;
		default:
			break;
		}
		return -1;
	}
}
