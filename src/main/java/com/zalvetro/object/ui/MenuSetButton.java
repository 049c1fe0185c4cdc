/*
 * A JJButton fixed at 700,20.
 */
package com.zalvetro.object.ui;

import com.gameFrame.controls.JJButton;
import com.gameFrame.pic.Pic;

/** The settings button of the main menu, in its top right corner. */
public class MenuSetButton extends JJButton {

	public MenuSetButton() {
		super(Pic.imageSrcs(36), Pic.imageSrcs(37));
		setPosition(700, 20);
	}

	/** Clears the pressed state left from before the menu was last shown. */
	public void initMenu() {
		// pressed clears only on the pressing pointer's up, so a press cut short by leaving the
		// menu would stay held.
		pressed = false;
	}
}
