package com.zalvetro.zwdzxgs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.zalvetro.object.data.GameData;

/**
 * Stand-in for the game's views 1 (level), 2 (shop) and 3, which are not part of this code. It
 * shows which view and which GameData.mapIndex were asked for; a tap goes back to the menu.
 */
public class StandInView extends View {

	public final int view;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public StandInView(Context context, int view) {
		super(context);
		this.view = view;
		paint.setColor(Color.WHITE);
		paint.setTextSize(40);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.DKGRAY);
		canvas.drawText("VIEW " + view + "  MAP " + GameData.mapIndex, 40, 100, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (e.getActionMasked() == MotionEvent.ACTION_UP)
			GameMainActivity.activity.changeView(0);
		return true;
	}
}
