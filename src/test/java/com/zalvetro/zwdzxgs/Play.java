/*
 * Runs a scripted session from the steps property and reports after each step; the final frame is
 * written out as a PNG to look at.
 */
package com.zalvetro.zwdzxgs;

import com.zalvetro.control.GameControl;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;

/**
 * Plays the game as a user does: mvn test -Dtest=Play -Dsteps="400,240 300,300>500,300".
 * "x,y" is a tap, "x1,y1>x2,y2" a drag, in 800x480 screen coordinates. Prints the menu status
 * and the view shown after each step, and saves the last frame to target/screen.png.
 */
public class Play extends GameDriver {

	@Test
	public void play() throws IOException {
		String steps = System.getProperty("steps", "").trim();
		// Steps split on spaces or semicolons; an empty property runs none and still saves the
		// start screen.
		for (String step : steps.isEmpty() ? new String[0] : steps.split("[\\s;]+")) {
			String[] ends = step.split(">");
			float[] a = point(ends[0]);
			// A step with no ">" is a tap.
			if (ends.length == 1)
				tap(a[0], a[1]);
			else {
				float[] b = point(ends[1]);
				drag(a[0], a[1], b[0], b[1]);
			}
			System.out.println(step + " -> " + GameControl.menu_status + ", " + shownName());
		}
		// The path is relative to the working directory, so the target folder must exist.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private static float[] point(String xy) {
		String[] parts = xy.split(",");
		// A step without a comma, or with text that is not a number, throws and fails the test.
		return new float[] { Float.parseFloat(parts[0]), Float.parseFloat(parts[1]) };
	}

	private String shownName() {
		if (activity.isFinishing())
			return "game closed";
		return shown() instanceof StandInView ? "view " + ((StandInView) shown()).view : "menu";
	}
}
