// Stand-in for Room's TableInfo: a table's layout.
package androidx.room.util;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Compares tables by name and column text only, ignoring foreign keys, indices and defaults,
 * whereas Room also weighs these and matches column types by affinity.
 */
public final class TableInfo {
  private final String text;

  public TableInfo(String name, Map<String, Column> columns, Set<ForeignKey> foreignKeys, Set<Index> indices) {
    text = "TableInfo{name='" + name + "', columns=" + new TreeMap<>(columns).values() + "}";
  }

  public static TableInfo read(SupportSQLiteDatabase db, String tableName) {
    Map<String, Column> columns = new HashMap<>();
    try (Cursor cursor = db.query("SELECT name, type, \"notnull\", pk FROM pragma_table_info(?)", tableName)) {
      while (cursor.moveToNext()) {
        columns.put(cursor.getString(0), new Column(cursor.getString(0), cursor.getString(1), cursor.getInt(2) != 0, cursor.getInt(3), null, 1));
      }
    }
    return new TableInfo(tableName, columns, null, null);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof TableInfo && text.equals(o.toString());
  }

  @Override
  public String toString() {
    return text;
  }

  public static final class Column {
    private final String text;

    public Column(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
      text = name + " " + type.toUpperCase(Locale.ROOT) + (notNull ? " NOT NULL" : "") + (primaryKeyPosition > 0 ? " PRIMARY KEY " + primaryKeyPosition : "");
    }

    @Override
    public String toString() {
      return text;
    }
  }

  public static final class ForeignKey {
  }

  public static final class Index {
  }
}
