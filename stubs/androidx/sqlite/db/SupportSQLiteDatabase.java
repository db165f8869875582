// Stand-in for AndroidX SQLite's SupportSQLiteDatabase, over Android's own SQLiteDatabase.
package androidx.sqlite.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Unlike the AndroidX interface, this is a concrete class wrapping one SQLiteDatabase.
 */
public class SupportSQLiteDatabase {
  private final SQLiteDatabase database;

  SupportSQLiteDatabase(SQLiteDatabase database) {
    this.database = database;
  }

  public void a(String sql) {
    database.execSQL(sql);
  }

  public Cursor query(String sql, String... args) {
    return database.rawQuery(sql, args);
  }
}
