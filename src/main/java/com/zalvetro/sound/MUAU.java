/*
 * Maps effect names to raw resource ids; ALL is the set MuAuPlayer preloads, so an effect left out
 * of it never loads.
 */
package com.zalvetro.sound;

import com.zalvetro.zwdzxgs.R;

/** The sound effects. */
public class MUAU {

	/** A button. */
	public static final int a0 = R.raw.a0;
	/** The ring snapping. */
	public static final int a1 = R.raw.a1;
	/** A level chosen. */
	public static final int a16 = R.raw.a16;

	static final int[] ALL = { a0, a1, a16 };
}
