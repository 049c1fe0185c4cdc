/*
 * One shared instance, muaup, serves both effects and music. The switches are public flags that
 * setMusic and setSound keep in step with the players.
 */
package com.zalvetro.sound;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.zalvetro.zwdzxgs.R;

/**
 * Plays the effects through a SoundPool and loops the background music in a MediaPlayer, each
 * while it is switched on.
 */
public class MuAuPlayer {

	public static MuAuPlayer muaup;

	public boolean musicOn = true, soundOn = true;
	public final SoundPool pool = new SoundPool.Builder().setMaxStreams(4).build();
	private final SparseIntArray samples = new SparseIntArray();
	public final MediaPlayer music;

	public MuAuPlayer(Context context) {
		for (int sound : MUAU.ALL)
			samples.put(sound, pool.load(context, sound, 1));
		music = MediaPlayer.create(context, R.raw.bgm);
		music.setLooping(true);
		music.start();
	}

	/** Plays an effect of MUAU unless the effects are off. */
	public void aupStart(int sound) {
		// The sample plays at full volume on both sides, once, at normal rate.
		if (soundOn)
			pool.play(samples.get(sound), 1, 1, 1, 0, 1);
	}

	public void setMusic(boolean on) {
		musicOn = on;
		if (on)
			music.start();
		else
			music.pause();
	}

	public void setSound(boolean on) {
		soundOn = on;
		// Pausing stops effects already playing; switching back on only sets the flag, so the next
		// aupStart plays again.
		if (!on)
			pool.autoPause();
	}
}
