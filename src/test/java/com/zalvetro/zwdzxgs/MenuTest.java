/*
 * Checks the main menu from end to end. It covers what the first frame shows, how the arrows cycle
 * to quit and back to start, and that leaving and coming back releases the pictures and restores
 * the ring.
 */
package com.zalvetro.zwdzxgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import com.gameFrame.pic.Pic;
import com.zalvetro.control.GameControl.MenuStatus;
import com.zalvetro.control.GameControl;
import com.zalvetro.scenes.GameMenuScene;

import org.junit.Test;

public class MenuTest extends GameDriver {

	@Test
	public void startShowsTheMainMenu() {
		assertSame(activity.gameView, shown());
		assertTrue(activity.gameView.getScene() instanceof GameMenuScene);
		assertEquals(MenuStatus.MENU_NONE, GameControl.menu_status);
		assertEquals(0x263238, pixel(100, 100)); // picture 14
		assertEquals(0xd84315, pixel(345, 195)); // start
		assertEquals(0x5d4037, pixel(705, 25)); // settings
	}

	@Test
	public void rightArrowStepsToQuitAndWrapsToStart() {
		tap(560, 400);
		tap(400, 240);
		// Finishing the activity is how quit shows.
		assertTrue(activity.isFinishing());
		assertEquals(MenuStatus.MENU_NONE, GameControl.menu_status);
		tap(560, 400);
		tap(400, 240);
		// The second round wraps back to start, which opens the ring at TOP_MAP.
		assertEquals(MenuStatus.TOP_MAP, GameControl.menu_status);
	}

	@Test
	public void leftArrowWrapsToQuit() {
		tap(220, 400);
		tap(400, 240);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void settingsButtonShowsView3() {
		tap(740, 60);
		assertEquals(3, ((StandInView) shown()).view);
	}

	@Test
	public void leavingReleasesPicturesAndATapComesBack() {
		Bitmap menu = Pic.imageSrcs(14);
		tap(400, 240);
		activity.changeView(1);
		// The Bitmap taken before leaving is now recycled, so the menu released its pictures.
		assertTrue(menu.isRecycled());
		assertEquals(1, ((StandInView) shown()).view);
		// A tap on the other view brings the menu back.
		tap(400, 240);
		assertSame(activity.gameView, shown());
		assertEquals(MenuStatus.TOP_MAP, GameControl.menu_status);
		assertEquals(0x1a2a4a, pixel(100, 100)); // picture 0 under the ring
	}

	@Test
	public void transitionCoversEachStatusChange() {
		touch(MotionEvent.ACTION_DOWN, 400, 240);
		touch(MotionEvent.ACTION_UP, 400, 240);
		frames(1);
		// One frame after the tap the fade is at full black; ten more frames clear it, matching
		// ShareCtrl's ten steps.
		assertEquals(0, pixel(100, 100));
		frames(10);
		assertEquals(0x1a2a4a, pixel(100, 100));
	}
}
