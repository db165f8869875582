// Stand-in for Room's DatabaseConfiguration.
package androidx.room;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class DatabaseConfiguration {
  public final SupportSQLiteOpenHelper.Factory a;

  public final Context b;

  public final String c;

  final boolean destructive;

  DatabaseConfiguration(SupportSQLiteOpenHelper.Factory a, Context b, String c, boolean destructive) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.destructive = destructive;
  }
}
