/*
 * Holds the menu state as a static that scenes and tests read and set.
 */
package com.zalvetro.control;

public class GameControl {

	public enum MenuStatus {
		MENU_NONE, MENU_ABOUT, MENU_TOP, MENU_BUY, TOP_MAP
	}

	/** The menu screen that is shown and takes touches. */
	public static MenuStatus menu_status = MenuStatus.MENU_NONE;
}
