// Stand-in for Room's DBUtil.
package androidx.room.util;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only dropFtsSyncTriggers, one of many helpers in Room's DBUtil.
 */
public final class DBUtil {
  public static void dropFtsSyncTriggers(SupportSQLiteDatabase db) {
    List<String> names = new ArrayList<>();
    try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = ?", "trigger")) {
      while (cursor.moveToNext()) {
        names.add(cursor.getString(0));
      }
    }
    for (String name : names) {
      if (name.startsWith("room_fts_content_sync_")) {
        db.a("DROP TRIGGER IF EXISTS `" + name + "`");
      }
    }
  }
}
