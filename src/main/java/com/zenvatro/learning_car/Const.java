/*
 * Holds the values the rest of the app shares: the database file name and directory, the chapter
 * titles indexed by chapter number, the file names of the sign pictures, and a map from KEY_
 * constants to the column names of the question tables. The static block fills the map once, and
 * getDBColumns hands it out.
 */
package com.zenvatro.learning_car;

import java.util.HashMap;
import java.util.Map;

/**
 * Names shared by the screens and the database code: the shipped database, the column names of
 * the question tables, the chapter titles and the pictures that show traffic signs.
 */
public class Const {

	/**
	 * The name of the database file; LauncherTest finds it through getDatabasePath and expects it
	 * to be non-empty after Main starts.
	 */
	public static final String DB_NAME = "questions.db";

	public static final String DB_DIR = "/data/data/com.zenvatro.learning_car/databases/";

	// index 0 stands for all chapters
	public static final String[] CHAPTER_TITLE = new String[] {
			"Alle Kapitel",
			"Gefahrenlehre",
			"Verhalten im Straßenverkehr",
			"Vorfahrt und Vorrang",
			"Verkehrszeichen",
			"Umweltschutz",
			"Technik" };

	// pictures of traffic signs, shown smaller than the other pictures
	public static final String[] signImages = new String[] { "1.4.40-001.jpg", "1.4.40-002.jpg" };

	/**
	 * The keys are the KEY_ names and the values are the SQL column names. getDBColumns returns
	 * this same map, so a put or remove by any caller changes it for every other caller.
	 */
	private static final Map<String, String> DB_COLUMNS = new HashMap<String, String>();

	static {
		DB_COLUMNS.put("KEY_ROWID", "_id");
		DB_COLUMNS.put("KEY_BOX", "box");
		DB_COLUMNS.put("KEY_KAPITEL", "kapitel");
		DB_COLUMNS.put("KEY_AMTLICH", "amtlich");
		DB_COLUMNS.put("KEY_PUNKTE", "punkte");
		DB_COLUMNS.put("KEY_TITLE", "titel");
		DB_COLUMNS.put("KEY_UNTERTITEL", "untertitel");
		DB_COLUMNS.put("KEY_A1", "a1");
		DB_COLUMNS.put("KEY_A2", "a2");
		DB_COLUMNS.put("KEY_A3", "a3");
		DB_COLUMNS.put("KEY_FREIT1", "freit1");
		DB_COLUMNS.put("KEY_FREIT2", "freit2");
		DB_COLUMNS.put("KEY_FREIT3", "freit3");
		DB_COLUMNS.put("KEY_LOESUNG", "loesung");
		DB_COLUMNS.put("KEY_BILD", "bild");
		DB_COLUMNS.put("KEY_FILM", "film");
		DB_COLUMNS.put("KEY_DATEIGROESSE", "dateigroesse");
		DB_COLUMNS.put("KEY_MARKIERT", "markiert");
		DB_COLUMNS.put("KEY_NOTIZ", "notiz");
		DB_COLUMNS.put("KEY_GUELTIG_AB", "gueltig_ab");
	}

	public static Map<String, String> getDBColumns() {
		return DB_COLUMNS;
	}
}
