/*
 * Checks the trial limits: the offer on a locked level, the shop tip, and the music and effect
 * switches on the about page. Billing answers unpaid until setPaidForTest changes it.
 */
package com.zalvetro.zwdzxgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.billing.Billing;
import com.zalvetro.control.GameControl;
import com.zalvetro.control.GameControl.MenuStatus;
import com.zalvetro.db.DB;
import com.zalvetro.object.data.GameData;
import com.zalvetro.sound.MUAU;
import com.zalvetro.sound.MuAuPlayer;

import org.junit.Test;

public class TrialTest extends GameDriver {

	@Test
	public void thirdLevelInTrialOffersTheFullGame() {
		// Opens DB group 0 level 2, the third button.
		save(0, 2, 0);
		tap(400, 240);
		tap(400, 315);
		tap(482, 153); // level 3
		assertEquals(MenuStatus.MENU_BUY, GameControl.menu_status);
		assertEquals(0x37474f, pixel(160, 100)); // panel 176
		tap(290, 305); // buy: the store answers unpaid
		assertEquals(MenuStatus.MENU_BUY, GameControl.menu_status);
		// Still trial: gmode stays 0 while purchase returns false.
		assertEquals(0, DB.db.getGmode());
		tap(510, 305); // close
		assertEquals(MenuStatus.MENU_TOP, GameControl.menu_status);

		// purchase now returns true, so buy saves mode 1 and leaves for view 1.
		Billing.setPaidForTest(true);
		tap(482, 153);
		tap(290, 305);
		assertEquals(1, DB.db.getGmode());
		assertEquals(MenuStatus.MENU_TOP, GameControl.menu_status);
		assertEquals(1, ((StandInView) shown()).view);
		// Group 0 times 8 plus button 2.
		assertEquals(2, GameData.mapIndex);
	}

	@Test
	public void shopShowsTheTipInTrialAndTheShopOnceBought() {
		tap(400, 240);
		tap(755, 435);
		assertEquals(0x4e342e, pixel(340, 190)); // tip 210
		frames(40);
		// The tap's 30 frames plus 40 more make 70 frames at 33 ms, about 2.3 s.
		assertEquals(0x1a2a4a, pixel(340, 190)); // gone after 2.1 s
		DB.db.setGmode(1);
		tap(755, 435);
		assertEquals(2, ((StandInView) shown()).view);
	}

	@Test
	public void aboutPageSwitchesMusicAndEffects() {
		scene().setMenuStatus(GameControl.MenuStatus.MENU_ABOUT);
		tap(480, 200); // music off
		assertFalse(MuAuPlayer.muaup.music.isPlaying());
		assertEquals(0x757575, pixel(385, 165)); // 184
		tap(480, 200);
		assertTrue(MuAuPlayer.muaup.music.isPlaying());
		tap(480, 330); // effects off
		sounds().clearPlayed();
		tap(722, 84); // back
		assertEquals(MenuStatus.MENU_NONE, GameControl.menu_status);
		// With effects off, aupStart plays nothing for the back button.
		assertFalse(sounds().wasResourcePlayed(MUAU.a0));
	}
}
