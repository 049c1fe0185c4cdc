/*
 * Checks the level-group ring: how a drag turns and snaps it, which groups a tap opens, and how
 * the level select follows the saves. Colours are read at fixed points, so moving any drawing
 * changes these checks. The comments number groups from 1, while DB counts them from 0.
 */
package com.zalvetro.zwdzxgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.zalvetro.control.GameControl;
import com.zalvetro.control.GameControl.MenuStatus;
import com.zalvetro.db.DB;
import com.zalvetro.object.data.GameData;
import com.zalvetro.sound.MUAU;

import org.junit.Test;

public class RingTest extends GameDriver {

	private static final int RED = 0xc62828, ORANGE = 0xef6c00, TEAL = 0x00838f, LOCKED = 0x616161;

	/** The colour in the front cell's corner. */
	private int front() {
		// A fixed point inside the area where the front cell is drawn.
		return pixel(320, 265);
	}

	private void openAllGroups() {
		// Opens DB groups 1 to 3, which the comments call 2 to 4; group 0 is opened on install.
		for (int group = 1; group < DB.GROUPS; group++)
			save(group, 0, 0);
	}

	@Test
	public void dragTurnsTheRingAndSnapsWithTheHighlight() {
		openAllGroups();
		tap(400, 240);
		// Clearing first means only the drag's own sounds count.
		sounds().clearPlayed();
		drag(400, 300, 520, 300); // 54 degrees snap to 90
		assertTrue(sounds().wasResourcePlayed(MUAU.a1));
		assertEquals(TEAL, front()); // group 4, selected, at full alpha
		assertNotEquals(RED, pixel(600, 170)); // group 1 at the right, faded
		assertEquals(TEAL, pixel(505, 245)); // the front is painted over it
		assertEquals(0xffe14d, pixel(385, 160)); // highlight faded in
	}

	@Test
	public void releaseSnapsToTheNearestQuarterTiesDown() {
		openAllGroups();
		tap(400, 240);
		drag(400, 300, 500, 300); // 45 degrees snap back to 0
		assertEquals(RED, front());
		drag(400, 300, 300, 300); // 315 degrees snap to 270
		assertEquals(ORANGE, front());
	}

	@Test
	public void tapOpensOnlyAnOpenGroupAndBackLeaves() {
		tap(400, 240);
		drag(400, 300, 520, 300);
		// DB opens only group 0 at install, which the comments call group 1.
		assertEquals(LOCKED, front()); // a new install opens group 1 only
		sounds().clearPlayed();
		tap(400, 315);
		assertEquals(MenuStatus.TOP_MAP, GameControl.menu_status);
		assertTrue(sounds().wasResourcePlayed(MUAU.a0));
		tap(580, 200); // open group 1 behind the locked front one
		assertEquals(MenuStatus.TOP_MAP, GameControl.menu_status);
		drag(400, 300, 280, 300); // back to group 1
		touch(MotionEvent.ACTION_DOWN, 400, 300);
		// A small move is still a tap, so this press opens the front group.
		touch(MotionEvent.ACTION_MOVE, 410, 300); // 10 px is still a tap
		touch(MotionEvent.ACTION_UP, 410, 300);
		assertEquals(MenuStatus.MENU_TOP, GameControl.menu_status);
		tap(67, 436);
		assertEquals(MenuStatus.TOP_MAP, GameControl.menu_status);
		tap(67, 436);
		assertEquals(MenuStatus.MENU_NONE, GameControl.menu_status);
	}

	@Test
	public void levelSelectFollowsTheSelectedGroupsSaves() {
		DB.db.setGmode(1);
		// Opens levels 0 and 2 of DB group 1; level 1 stays locked.
		save(1, 0, 0);
		save(1, 2, 0);
		tap(400, 240);
		drag(400, 300, 280, 300); // group 2 to the front
		tap(400, 315);
		assertEquals(0x424242, pixel(280, 97)); // button 2 locked
		assertEquals(0x1565c0, pixel(426, 97)); // button 3 open
		tap(336, 153);
		assertSame(activity.gameView, shown());
		assertEquals(MenuStatus.MENU_TOP, GameControl.menu_status);
		tap(482, 153);
		assertEquals(1, ((StandInView) shown()).view);
		assertEquals(1, GameData.mapTypeIndex);
		assertEquals(2, GameData.mapSelectIndex);
		// 1 times 8 plus 2.
		assertEquals(10, GameData.mapIndex);
	}
}
