// Stand-in for Room's RoomDatabase: builds the generated <class>_Impl and opens its file.
package androidx.room;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

public abstract class RoomDatabase {
  protected List<Callback> g_2;

  protected volatile SupportSQLiteDatabase a_5;

  protected abstract SupportSQLiteOpenHelper a(DatabaseConfiguration config);
  protected abstract InvalidationTracker c();

  /** Would start change tracking, but nothing observes a table. */
  protected void a(SupportSQLiteDatabase db) {
  }

  /** Told of creation (a), destructive migration (b) and opening (c). */
  public abstract static class Callback {
    public abstract void a(SupportSQLiteDatabase db);
    public abstract void b(SupportSQLiteDatabase db);
    public abstract void c(SupportSQLiteDatabase db);
  }

  public static class Builder<T extends RoomDatabase> {
    private final Context context;
    private final Class<T> klass;
    private final String name;
    private String assetPath;
    private boolean destructive;

    Builder(Context context, Class<T> klass, String name) {
      this.context = context;
      this.klass = klass;
      this.name = name;
    }

    public Builder<T> createFromAsset(String path) {
      assetPath = path;
      return this;
    }

    /** Lets a file of another version be emptied and made anew. */
    public Builder<T> c() {
      destructive = true;
      return this;
    }

    /** Lets the main thread open the database, which this stand-in never refuses. */
    public Builder<T> a() {
      return this;
    }

    public T b() {
      File file = context.getDatabasePath(name);
      T db;
      try {
        // Unlike destructive Room, this never recopies the asset over a file of another version.
        if (assetPath != null && !file.exists()) {
          file.getParentFile().mkdirs();
          try (InputStream in = context.getAssets().open(assetPath)) {
            Files.copy(in, file.toPath());
          }
        }
        db = klass.cast(Class.forName(klass.getName() + "_Impl").getDeclaredConstructor().newInstance());
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
      db.c();
      // Opens now, while Room waits for first use.
      db.a(new DatabaseConfiguration(SupportSQLiteOpenHelper::new, context, name, destructive)).getWritableDatabase();
      return db;
    }
  }
}
