/*
 * Robolectric tests of AppDatabase.getInstance. They check that it returns one shared instance
 * with reused DAOs, refuses a file whose stored hash or table layout does not match, and rebuilds
 * a file written at another version. Each test starts with the cached instance cleared, and the
 * helpers write or read the file dayinhistorywidgetdb through plain SQLiteDatabase, so each test
 * controls what getInstance finds.
 */
package com.norranix.app.DayInHistoryWidget.room;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Before
  public void reset() throws Exception {
    // Clearing the cached instance makes the next getInstance build anew; without it, one test's
    // database would carry into the next.
    Field instance = AppDatabase.class.getDeclaredField("INSTANCE");
    instance.setAccessible(true);
    instance.set(null, null);
  }

  /**
   * Sets user_version before creating the table, so the file looks like one written at that schema
   * version.
   */
  private SQLiteDatabase place(int version, String create) {
    SQLiteDatabase db = open();
    db.setVersion(version);
    db.execSQL(create);
    return db;
  }

  private SQLiteDatabase open() {
    return context.openOrCreateDatabase("dayinhistorywidgetdb", 0, null);
  }

  private String rowsAndHash() {
    // Joins the Event count, the Lang count and the hash in row 42; for example, 5 and 1 rows give
    // "51" ahead of the hash.
    return DatabaseUtils.stringForQuery(open(), "SELECT (SELECT count(*) FROM Event) || (SELECT count(*) FROM Lang) || identity_hash FROM room_master_table WHERE id = ?", new String[] {"42"});
  }

  @Test
  public void opensBundledFileOnce() throws Exception {
    AppDatabase db = AppDatabase.getInstance(context);
    assertSame(db, AppDatabase.getInstance(context));
    assertSame(db.eventDao(), db.eventDao());
    assertSame(db.langDao(), db.langDao());
    assertEquals("515405de73feee82475d6a909495699e9e", rowsAndHash());
    reset();
    assertNotSame(db, AppDatabase.getInstance(context));
  }

  @Test
  public void refusesOtherHash() {
    place(20, "CREATE TABLE room_master_table (id INTEGER PRIMARY KEY, identity_hash TEXT)").execSQL("INSERT INTO room_master_table VALUES (?, ?)", new Object[] {42, "0bad"});
    assertThrows(IllegalStateException.class, () -> AppDatabase.getInstance(context));
  }

  @Test
  public void refusesFileWithMissingColumns() {
    place(20, "CREATE TABLE Event (event INTEGER NOT NULL PRIMARY KEY)");
    String message = assertThrows(IllegalStateException.class, () -> AppDatabase.getInstance(context)).getMessage();
    assertTrue(message, message.matches("(?s).*Expected:.*description TEXT.*Found:.*=\\[event INTEGER NOT NULL PRIMARY KEY 1]}"));
  }

  @Test
  public void remakesFileOfOtherVersion() {
    place(19, "CREATE TABLE Event (event INTEGER)").execSQL("INSERT INTO Event VALUES (?)", new Object[] {1});
    AppDatabase.getInstance(context);
    // Both counts are 0 after the rebuild, and the hash is the same one the first test expects.
    assertEquals("005405de73feee82475d6a909495699e9e", rowsAndHash());
  }
}
