// Stand-in for Room's DatabaseConfiguration.
package androidx.room;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Carries only a factory, a context, a name and a destructive flag, whereas Room's configuration
 * also carries migrations, callbacks, journal mode and more.
 */
public class DatabaseConfiguration {
  public final SupportSQLiteOpenHelper.Factory a;

  public final Context b;

  public final String c;

  final boolean destructive;

  DatabaseConfiguration(SupportSQLiteOpenHelper.Factory factory, Context context, String name, boolean destructive) {
    this.a = factory;
    this.b = context;
    this.c = name;
    this.destructive = destructive;
  }
}
