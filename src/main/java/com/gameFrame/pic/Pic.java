/*
 * Keeps a static cache from picture id to Bitmap, shared by the whole app. It is filled lazily or
 * in batches by loadImage and emptied by disImage. assets must be set before the first load.
 */
package com.gameFrame.pic;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The game's pictures: picture N is assets/pic/N.png, decoded once and kept until released.
 */
public class Pic {

	public static AssetManager assets;
	private static final HashMap<Integer, Bitmap> images = new HashMap<Integer, Bitmap>();

	public static void loadImage(ArrayList<Integer> list) {
		for (int id : list)
			imageSrcs(id);
	}

	/** Decodes the picture first if it is not loaded yet. */
	public static Bitmap imageSrcs(int id) {
		Bitmap bitmap = images.get(id);
		if (bitmap == null) {
			// A missing file becomes an unchecked exception, so a bad id stops the caller at once.
			try (InputStream in = assets.open("pic/" + id + ".png")) {
				bitmap = BitmapFactory.decodeStream(in);
			} catch (IOException e) {
				throw new IllegalStateException("missing picture " + id, e);
			}
			images.put(id, bitmap);
		}
		return bitmap;
	}

	public static void disImage(ArrayList<Integer> list) {
		for (int id : list) {
			// Recycling frees the pixels now, so any control still holding this Bitmap must not
			// draw it afterwards; ids that were never loaded are skipped.
			Bitmap bitmap = images.remove(id);
			if (bitmap != null)
				bitmap.recycle();
		}
	}
}
