/*
 * Implements LangDao with no members, and its constructor ignores the database passed in.
 */
package com.norranix.app.DayInHistoryWidget.room.dao;

import androidx.room.RoomDatabase;

public final class LangDao_Impl implements LangDao {
  public LangDao_Impl(RoomDatabase __db) {
  }
}
