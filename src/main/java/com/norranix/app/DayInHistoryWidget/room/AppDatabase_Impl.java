/*
 * Implements the abstract database. It builds the SQLite open helper, whose delegate holds the
 * schema for the Event and Lang tables, drops them, and checks an existing file against the
 * expected shape. It sets up an invalidation tracker over the same two tables, and lazily creates
 * at most one instance of each DAO, each given this database.
 */
package com.norranix.app.DayInHistoryWidget.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.norranix.app.DayInHistoryWidget.room.dao.EventDao;
import com.norranix.app.DayInHistoryWidget.room.dao.EventDao_Impl;
import com.norranix.app.DayInHistoryWidget.room.dao.LangDao;
import com.norranix.app.DayInHistoryWidget.room.dao.LangDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  private volatile EventDao eventDao;

  private volatile LangDao langDao;

  @Override
  protected SupportSQLiteOpenHelper a(DatabaseConfiguration config) {
    // The first string after the delegate equals the identity hash that the creation SQL writes
    // into room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(20) {
      @Override
      public void a(SupportSQLiteDatabase db) {
        // Event is keyed by event alone; year, month, day, lang and event_type are plain integers,
        // and lang declares no foreign key to Lang.
        db.a("CREATE TABLE IF NOT EXISTS `Event` (`event` INTEGER NOT NULL, `description` TEXT NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `lang` INTEGER NOT NULL, `event_type` INTEGER NOT NULL, PRIMARY KEY(`event`))");
        db.a("CREATE TABLE IF NOT EXISTS `Lang` (`lang` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`lang`))");
        // Row id 42 of the master table stores the identity hash, which Room compares with the
        // helper's hash on later opens.
        db.a("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.a("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5405de73feee82475d6a909495699e9e')");
      }

      @Override
      public void b(SupportSQLiteDatabase db) {
        // Drops both tables first, then calls b on each element of g_2 in index order, skipping
        // the loop when g_2 is null.
        db.a("DROP TABLE IF EXISTS `Event`");
        db.a("DROP TABLE IF EXISTS `Lang`");
        if (AppDatabase_Impl.this.g_2 != null) {
          final int _size = AppDatabase_Impl.this.g_2.size();
          for (int _i = 0; _i < _size; _i ++) {
            AppDatabase_Impl.this.g_2.get(_i).b(db);
          }
        }
      }

      @Override
      protected void c(SupportSQLiteDatabase db) {
        // Calls a on each element of g_2 in index order; a null g_2 means nothing is called.
        if (AppDatabase_Impl.this.g_2 != null) {
          final int _size = AppDatabase_Impl.this.g_2.size();
          for (int _i = 0; _i < _size; _i ++) {
            AppDatabase_Impl.this.g_2.get(_i).a(db);
          }
        }
      }

      @Override
      public void d(SupportSQLiteDatabase db) {
        // Stores db in a_5 before calling a(db), then calls c on each g_2 element.
        AppDatabase_Impl.this.a_5 = db;
        AppDatabase_Impl.this.a(db);
        if (AppDatabase_Impl.this.g_2 != null) {
          final int _size = AppDatabase_Impl.this.g_2.size();
          for (int _i = 0; _i < _size; _i ++) {
            AppDatabase_Impl.this.g_2.get(_i).c(db);
          }
        }
      }

      @Override
      public void e(SupportSQLiteDatabase db) {
      }

      @Override
      public void f(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult g(SupportSQLiteDatabase db) {
        // Expected Event shape: seven NOT NULL columns, with event at primary key position 1 and 0
        // for every other column. The table declares no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsEvent = new HashMap<String, TableInfo.Column>(7);
        _columnsEvent.put("event", new TableInfo.Column("event", "INTEGER", true, 1, null, 1));
        _columnsEvent.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsEvent.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, 1));
        _columnsEvent.put("month", new TableInfo.Column("month", "INTEGER", true, 0, null, 1));
        _columnsEvent.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, 1));
        _columnsEvent.put("lang", new TableInfo.Column("lang", "INTEGER", true, 0, null, 1));
        _columnsEvent.put("event_type", new TableInfo.Column("event_type", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvent = new TableInfo("Event", _columnsEvent, _foreignKeysEvent, _indicesEvent);
        final TableInfo _existingEvent = TableInfo.read(db, "Event");
        // Any difference from the table read from the file fails validation, with a message giving
        // both the expected and found shapes. Event is checked first, so a Lang mismatch is
        // reported only when Event matches.
        if (! _infoEvent.equals(_existingEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "Event(com.norranix.app.DayInHistoryWidget.room.entity.Event).\n"
                  + " Expected:\n" + _infoEvent + "\n"
                  + " Found:\n" + _existingEvent);
        }
        // Expected Lang shape: lang is the sole key column at position 1, and name is NOT NULL
        // text.
        final HashMap<String, TableInfo.Column> _columnsLang = new HashMap<String, TableInfo.Column>(2);
        _columnsLang.put("lang", new TableInfo.Column("lang", "INTEGER", true, 1, null, 1));
        _columnsLang.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLang = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLang = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLang = new TableInfo("Lang", _columnsLang, _foreignKeysLang, _indicesLang);
        final TableInfo _existingLang = TableInfo.read(db, "Lang");
        if (! _infoLang.equals(_existingLang)) {
          return new RoomOpenHelper.ValidationResult(false, "Lang(com.norranix.app.DayInHistoryWidget.room.entity.Lang).\n"
                  + " Expected:\n" + _infoLang + "\n"
                  + " Found:\n" + _existingLang);
        }
        // Reached only when both tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5405de73feee82475d6a909495699e9e", "4f8c5388a28c8fd468acda31c229775e");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.b)
        .name(config.c)
        .callback(_openCallback)
        .a();
    return config.a.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker c() {
    // There are no shadow tables or views, so only the names Event and Lang are passed for
    // tracking.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Event","Lang");
  }

  @Override
  public EventDao eventDao() {
    // Double-checked lazy creation. The volatile read skips the lock once the DAO is set. The
    // second check inside the lock stops two threads that both saw null from each creating an
    // EventDao_Impl.
    if (eventDao != null) {
      return eventDao;
    } else {
      synchronized(this) {
        if(eventDao == null) {
          eventDao = new EventDao_Impl(this);
        }
        return eventDao;
      }
    }
  }

  @Override
  public LangDao langDao() {
    // Same pattern as eventDao and the same lock on this, so creation of either DAO is serialized
    // against the other.
    if (langDao != null) {
      return langDao;
    } else {
      synchronized(this) {
        if(langDao == null) {
          langDao = new LangDao_Impl(this);
        }
        return langDao;
      }
    }
  }
}
