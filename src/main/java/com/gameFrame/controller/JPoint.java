/*
 * A mutable pair of float coordinates, used for touch positions.
 */
package com.gameFrame.controller;

public class JPoint {

	public float x, y;

	public JPoint(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
