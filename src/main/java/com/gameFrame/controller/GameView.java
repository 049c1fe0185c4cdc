/*
 * Drives one IScene at a fixed frame period and maps the view to an 800x480 logical screen in both
 * directions. While the view is attached, run re-posts itself every FRAME_MS. Each time it hands
 * the scene the real time elapsed, then invalidates so onDraw paints the scene under a scale.
 * Touches become TouchEvents in logical coordinates and go to the same scene. The frame loop and
 * the touches all run on the UI thread, so scene calls never overlap.
 */
package com.gameFrame.controller;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * Runs one IScene on an 800x480 logical screen, scaled to the view's size.
 */
public class GameView extends View implements Runnable {

	public static final int WIDTH = 800, HEIGHT = 480;
	/**
	 * About 30 frames a second; the real gap is measured each frame, not assumed.
	 */
	private static final long FRAME_MS = 33;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	private IScene scene;
	private long lastFrame;

	public GameView(Context context) {
		super(context);
	}

	public IScene getScene() {
		return scene;
	}

	/** Releases the old scene's data and loads the new one's; null leaves no scene running. */
	public void setScene(IScene newScene) {
		if (scene != null)
			scene.disingData();
		scene = newScene;
		if (scene != null)
			scene.loadingData();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Resetting here keeps the first dt from spanning the time the view was detached.
		lastFrame = SystemClock.uptimeMillis();
		postDelayed(this, FRAME_MS);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the self-posting loop; without it run would keep firing after the view leaves the
		// window.
		removeCallbacks(this);
		super.onDetachedFromWindow();
	}

	/** One frame: the scene's logic step, then a redraw. */
	@Override
	public void run() {
		long now = SystemClock.uptimeMillis();
		// dt comes from uptime, so a late frame gets a larger step: a 50 ms gap gives 0.05.
		if (scene != null)
			scene.logicRun((now - lastFrame) / 1000f);
		lastFrame = now;
		invalidate();
		postDelayed(this, FRAME_MS);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (scene == null)
			return;
		canvas.save();
		// On a 1600x960 view this scales by 2, so the scene always draws in 800x480 units.
		canvas.scale(getWidth() / (float) WIDTH, getHeight() / (float) HEIGHT);
		scene.paint(canvas, paint);
		canvas.restore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			send(TouchEvent.DOWN, e, e.getActionIndex());
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			send(TouchEvent.UP, e, e.getActionIndex());
			break;
		case MotionEvent.ACTION_MOVE:
			// One MOVE event carries every pointer, so each is sent on its own.
			for (int i = 0; i < e.getPointerCount(); i++)
				send(TouchEvent.MOVE, e, i);
			break;
		default:
			break;
		}
		// Returning true for every event keeps the later events of a gesture coming to this view.
		return true;
	}

	/**
	 * This is the inverse of the draw scale: on a 1600-wide view, x 800 becomes 400. Index i picks
	 * the pointer within this event; its id is what stays the same across the gesture.
	 */
	private void send(int type, MotionEvent e, int i) {
		if (scene != null)
			scene.keyAction(new TouchEvent(type, e.getPointerId(i), e.getX(i) * WIDTH / getWidth(),
					e.getY(i) * HEIGHT / getHeight()));
	}
}
