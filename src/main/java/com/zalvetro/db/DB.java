/*
 * Stores the saves in SQLite, with DB.db as the shared instance. Both tables are built and seeded
 * on the first open. getLeadSave reads the lead table into a grid indexed by group and level.
 */
package com.zalvetro.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The saves: one row a level (save -1 locked, 0 or more open) and the game mode (0 trial, 1 full).
 */
public class DB extends SQLiteOpenHelper {

	public static final int GROUPS = 4, LEVELS = 8;

	public static DB db;

	public DB(Context context) {
		super(context, "game.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase d) {
		// The key on grp and lvl keeps one row for each level.
		d.execSQL("CREATE TABLE lead (grp INTEGER, lvl INTEGER, save INTEGER, PRIMARY KEY (grp, lvl))");
		d.execSQL("CREATE TABLE game (gmode INTEGER)");
		// A new install opens group 0 level 0 only.
		for (int g = 0; g < GROUPS; g++)
			for (int l = 0; l < LEVELS; l++)
				d.execSQL("INSERT INTO lead VALUES (?, ?, ?)", new Object[] { g, l, g == 0 && l == 0 ? 0 : -1 });
		d.execSQL("INSERT INTO game VALUES (?)", new Object[] { 0 });
	}

	@Override
	public void onUpgrade(SQLiteDatabase d, int oldVersion, int newVersion) {
	}

	/** One row a group, one entry a level. */
	public int[][] getLeadSave() {
		// The grid starts at 0, so a level with no row reads as open. Each row's grp and lvl index
		// the grid directly, so values outside 4 by 8 would throw.
		int[][] saves = new int[GROUPS][LEVELS];
		try (Cursor c = getReadableDatabase().rawQuery("SELECT grp, lvl, save FROM lead", null)) {
			while (c.moveToNext())
				saves[c.getInt(0)][c.getInt(1)] = c.getInt(2);
		}
		return saves;
	}

	public int getGmode() {
		try (Cursor c = getReadableDatabase().rawQuery("SELECT gmode FROM game", null)) {
			// onCreate seeds one row, so moveToFirst finds it; an empty table would make getInt
			// fail.
			c.moveToFirst();
			return c.getInt(0);
		}
	}

	public void setGmode(int gmode) {
		// Updates every row of the table, which holds only the single seeded one.
		getWritableDatabase().execSQL("UPDATE game SET gmode = ?", new Object[] { gmode });
	}
}
