/*
 * Static menu data shared across scenes; mapIndex is group times 8 plus button, so 1 and 2 give
 * 10.
 */
package com.zalvetro.object.data;

public class GameData {

	/** The steps of the shop tip's blink. */
	public static int[] alpha = { 0, 50, 100, 150, 200, 255 };

	/** The chosen group, its level button, and the level over all groups (8 a group). */
	public static int mapTypeIndex, mapSelectIndex, mapIndex;
}
