/*
 * Creates the SQLite file at schema version 1 with a single Reminders table. SQLiteOpenHelper
 * calls onCreate only when the file does not exist yet.
 */
package com.ixmero.urolife;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ReminderDbHelper extends SQLiteOpenHelper {
	public ReminderDbHelper(Context context) {
		super(context, "urolife.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Declaring id as an INTEGER primary key makes it the rowid, so inserting NULL there lets
		// SQLite assign the next id.
		db
				.execSQL("CREATE TABLE Reminders "
						+ "(  id                   INTEGER,"
						+ "  tipo_farmaco         INTEGER NOT NULL,"
						+ "  nome                 VARCHAR(50) NOT NULL DEFAULT '',"
						+ "  inizio_terapia       DATE NOT NULL,"
						+ "  durata_giorni        INTEGER NOT NULL DEFAULT 1,"
						+ "  volte_al_giorno      INTEGER NOT NULL DEFAULT 1,"
						+ "  dosaggio             INTEGER NOT NULL DEFAULT 1,"
						+ "   PRIMARY KEY (id)"
						+ ");");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
}
