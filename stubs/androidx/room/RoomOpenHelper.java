// Stand-in for Room's RoomOpenHelper: creates, destructively migrates and checks the schema.
package androidx.room;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Unlike Room, never runs Migration objects, so a version change either throws or, when
 * destructive, drops and recreates the tables.
 */
public class RoomOpenHelper extends SupportSQLiteOpenHelper.Callback {
  private final boolean destructive;
  private final Delegate delegate;
  private final String identityHash;
  private final String legacyHash;

  public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate, String identityHash, String legacyHash) {
    super(delegate.version);
    destructive = configuration.destructive;
    this.delegate = delegate;
    this.identityHash = identityHash;
    this.legacyHash = legacyHash;
  }

  @Override
  public void onCreate(SupportSQLiteDatabase db) {
    // Unlike Room, does not check the layout of a file that already held tables before creation.
    delegate.a(db);
    delegate.c(db);
  }

  @Override
  public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
    if (!destructive) {
      throw new IllegalStateException("No migration from version " + oldVersion + " to " + newVersion);
    }
    delegate.b(db);
    delegate.a(db);
  }

  @Override
  public void onOpen(SupportSQLiteDatabase db) {
    if (firstValue(db, "SELECT name FROM sqlite_master WHERE name = ?", "room_master_table") != null) {
      String found = firstValue(db, "SELECT identity_hash FROM room_master_table WHERE id = ?", "42");
      if (!identityHash.equals(found) && !legacyHash.equals(found)) {
        throw new IllegalStateException("Identity hash " + found + " is not " + identityHash);
      }
    } else {
      // No master table, as in the bundled file: check the layout.
      ValidationResult result = delegate.g(db);
      if (!result.isValid) {
        throw new IllegalStateException(result.message);
      }
      delegate.f(db);
      delegate.a(db);
    }
    delegate.d(db);
  }

  private static String firstValue(SupportSQLiteDatabase db, String sql, String arg) {
    try (Cursor cursor = db.query(sql, arg)) {
      return cursor.moveToFirst() ? cursor.getString(0) : null;
    }
  }

  /** a creates the tables, b drops them, c and d follow creation and opening, g checks them. */
  public abstract static class Delegate {
    final int version;

    public Delegate(int version) {
      this.version = version;
    }

    protected abstract void a(SupportSQLiteDatabase db);
    protected abstract void b(SupportSQLiteDatabase db);
    protected abstract void c(SupportSQLiteDatabase db);
    protected abstract void d(SupportSQLiteDatabase db);
    protected abstract void e(SupportSQLiteDatabase db);
    protected abstract void f(SupportSQLiteDatabase db);
    protected abstract ValidationResult g(SupportSQLiteDatabase db);
  }

  public static class ValidationResult {
    final boolean isValid;
    final String message;

    public ValidationResult(boolean isValid, String message) {
      this.isValid = isValid;
      this.message = message;
    }
  }
}
