/*
 * A level button that shows picture 153 when locked and the usual up and down pair when open, with
 * its number drawn over it in white.
 */
package com.zalvetro.object.controller;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.gameFrame.controls.JJButton;
import com.gameFrame.pic.Pic;

/** A level button of the level select, showing its number and whether it is open. */
public class LayerSelect extends JJButton {

	public boolean isEnable;
	private final String number;
	private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LayerSelect(int number, int x, int y) {
		super(Pic.imageSrcs(151), Pic.imageSrcs(152));
		setPosition(x, y);
		this.number = String.valueOf(number);
		text.setColor(Color.WHITE);
		text.setTextSize(40);
		text.setTextAlign(Paint.Align.CENTER);
	}

	/** save -1 is locked, 0 or more open. */
	public void setLevel(int save) {
		// Any save of 0 or more opens the button: 0 and 5 both open it, and -1 locks it.
		isEnable = save > -1;
	}

	@Override
	public void paint(Canvas g, Paint p) {
		if (isEnable)
			super.paint(g, p);
		else
			g.drawBitmap(Pic.imageSrcs(153), x, y, p);
		// width / 2 is integer division, and centre alignment puts the middle of the text there; y
		// is the baseline, 14 below the centre.
		g.drawText(number, x + width / 2, y + height / 2 + 14, text);
	}
}
