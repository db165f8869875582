/*
 * Declares the Room database with two DAO accessors and keeps one process-wide instance, built on
 * first request from the bundled asset and returned to every later caller.
 */
package com.norranix.app.DayInHistoryWidget.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.norranix.app.DayInHistoryWidget.room.dao.EventDao;
import com.norranix.app.DayInHistoryWidget.room.dao.LangDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract EventDao eventDao();
    public abstract LangDao langDao();

    private static volatile AppDatabase INSTANCE;

    // The database is prepopulated from the bundled asset of the same name.
    private static AppDatabase buildDatabase(final Context context) {
        return Room.databaseBuilder(context, AppDatabase.class, "dayinhistorywidgetdb")
                .createFromAsset("dayinhistorywidgetdb")
                .c()
                .a()
                .b();
    }

    /**
     * Synchronized, so concurrent first calls build only one database; only the first caller's
     * context is used, and later contexts are ignored.
     */
    public static synchronized AppDatabase getInstance(final Context context) {
        if (INSTANCE == null) {
            INSTANCE = buildDatabase(context);
        }
        return INSTANCE;
    }
}
