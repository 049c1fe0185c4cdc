/*
 * Carries one pointer's touch from GameView to a scene; each event gets its own JPoint, already
 * scaled to the logical screen.
 */
package com.gameFrame.controller;

/**
 * One pointer's touch in 800x480 screen coordinates.
 */
public class TouchEvent {

	public static final int DOWN = 0, UP = 1, MOVE = 2;

	public JPoint point;
	/** The pointer id. */
	public int touchIndex;
	private int type;

	public TouchEvent(int type, int touchIndex, float x, float y) {
		this.type = type;
		this.touchIndex = touchIndex;
		point = new JPoint(x, y);
	}

	/** 0 down, 1 up, 2 move. */
	public int getEventType() {
		return type;
	}
}
