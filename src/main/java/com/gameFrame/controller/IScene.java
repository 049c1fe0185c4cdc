/*
 * Sets out the calls GameView makes: loadingData when a scene is set, then logicRun and paint each
 * frame, keyAction for each touch, and disingData when the scene is replaced.
 */
package com.gameFrame.controller;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * One screen of the game, run by GameView: touches, a logic step a frame, painting, and the
 * loading and release of its data.
 */
public abstract class IScene {

	public abstract void keyAction(TouchEvent te);

	/** dt is the time since the last frame in seconds. */
	public abstract void logicRun(float dt);

	public abstract void paint(Canvas g, Paint p);

	public abstract void loadingData();

	public abstract void disingData();
}
