/*
 * Reuses MusicButton's tap handling and drawing, pointed at the effects switch instead of the
 * music.
 */
package com.zalvetro.object.controller;

import com.zalvetro.sound.MuAuPlayer;

/** Switches the sound effects on and off, showing 185 when on and 186 when off. */
public class SoundButton extends MusicButton {

	public SoundButton() {
		super(185, 186);
	}

	@Override
	protected boolean isOn() {
		return MuAuPlayer.muaup.soundOn;
	}

	@Override
	protected void turn(boolean on) {
		MuAuPlayer.muaup.setSound(on);
	}
}
