/*
 * Base for Robolectric tests that boot the real activity and drive it through its visible view.
 * Time moves only when frames idles the main looper, which runs GameView's posted frames. Each
 * frame is then drawn into screen for pixel checks. Touches are single-pointer MotionEvents sent
 * through dispatchTouchEvent, so they take the same path as a user's. After each test the scene
 * and the database are released.
 */
package com.zalvetro.zwdzxgs;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.billing.Billing;
import com.gameFrame.controller.GameView;
import com.zalvetro.control.GameControl;
import com.zalvetro.db.DB;
import com.zalvetro.scenes.GameMenuScene;
import com.zalvetro.sound.MuAuPlayer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

/** Starts the game as a user does and plays it: taps and drags on the shown view, frame by frame. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameDriver {

	protected GameMainActivity activity;
	/** The last frame drawn. */
	protected final Bitmap screen = Bitmap.createBitmap(GameView.WIDTH, GameView.HEIGHT, Bitmap.Config.ARGB_8888);

	@Before
	public void start() {
		// Static state outlives a test, so the menu status and the payment flag are reset first.
		GameControl.menu_status = GameControl.MenuStatus.MENU_NONE;
		Billing.setPaidForTest(false);
		// Ten minutes of music: the shadow's loop over a short piece floods the looper.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
		activity = Robolectric.buildActivity(GameMainActivity.class).setup().get();
		// One frame, so screen holds the first drawn menu.
		frames(1);
	}

	@After
	public void release() {
		// Releases the scene's data so the next test starts from nothing loaded.
		activity.gameView.setScene(null);
		DB.db.close();
	}

	protected View shown() {
		// The single child of the content frame is whatever setContentView last set.
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	protected GameMenuScene scene() {
		return (GameMenuScene) activity.gameView.getScene();
	}

	/** Runs n frames of about 33 ms, each drawn to screen. */
	protected void frames(int n) {
		for (int i = 0; i < n; i++) {
			// Runs the callbacks due within 33 ms, about one GameView frame, then paints.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(33));
			shown().draw(new Canvas(screen));
		}
	}

	/** The effects played so far. */
	protected ShadowSoundPool sounds() {
		return shadowOf(MuAuPlayer.muaup.pool);
	}

	protected int pixel(int x, int y) {
		// Drops alpha so tests compare plain RGB; a fully black pixel reads 0.
		return screen.getPixel(x, y) & 0xffffff;
	}

	protected void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		shown().dispatchTouchEvent(e);
		e.recycle();
	}

	/** A tap followed by about a second of frames. */
	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(30);
	}

	/** A drag in steps of 20 px or less, followed by about a second of frames. */
	protected void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		// A 120 px drag gives 6 moves of 20 px; a zero-length drag gives none, only down and up.
		int steps = (int) Math.ceil(Math.max(Math.abs(x2 - x1), Math.abs(y2 - y1)) / 20);
		for (int i = 1; i <= steps; i++)
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(30);
	}

	/** Writes a save through the game's own database, then restarts the menu to read it. */
	protected void save(int group, int level, int value) {
		DB.db.getWritableDatabase().execSQL("UPDATE lead SET save = ? WHERE grp = ? AND lvl = ?",
				new Object[] { value, group, level });
		activity.changeView(0);
		frames(1);
	}
}
