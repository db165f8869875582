// Stand-in for AndroidX SQLite's SupportSQLiteOpenHelper, on Android's SQLiteOpenHelper.
package androidx.sqlite.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Unlike the AndroidX interface, this extends SQLiteOpenHelper directly. It sends downgrades to
 * the callback's onUpgrade, whereas AndroidX calls the callback's onDowngrade, which throws by
 * default.
 */
public class SupportSQLiteOpenHelper extends SQLiteOpenHelper {
  private final Callback callback;

  public SupportSQLiteOpenHelper(Configuration configuration) {
    super(configuration.context, configuration.name, null, configuration.callback.version);
    callback = configuration.callback;
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    callback.onCreate(new SupportSQLiteDatabase(db));
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    callback.onUpgrade(new SupportSQLiteDatabase(db), oldVersion, newVersion);
  }

  @Override
  public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    onUpgrade(db, oldVersion, newVersion);
  }

  @Override
  public void onOpen(SQLiteDatabase db) {
    callback.onOpen(new SupportSQLiteDatabase(db));
  }

  public abstract static class Callback {
    final int version;

    public Callback(int version) {
      this.version = version;
    }

    public abstract void onCreate(SupportSQLiteDatabase db);
    public abstract void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion);
    public abstract void onOpen(SupportSQLiteDatabase db);
  }

  public static final class Configuration {
    private final Context context;
    private String name;
    private Callback callback;

    private Configuration(Context context) {
      this.context = context;
    }

    public static Configuration builder(Context context) {
      return new Configuration(context);
    }

    public Configuration name(String name) {
      this.name = name;
      return this;
    }

    public Configuration callback(Callback callback) {
      this.callback = callback;
      return this;
    }

    public Configuration a() {
      return this;
    }
  }

  public interface Factory {
    SupportSQLiteOpenHelper create(Configuration configuration);
  }
}
