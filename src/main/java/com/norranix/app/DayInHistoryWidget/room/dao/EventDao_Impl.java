/*
 * Implements EventDao with no members, and its constructor ignores the database passed in.
 */
package com.norranix.app.DayInHistoryWidget.room.dao;

import androidx.room.RoomDatabase;

public final class EventDao_Impl implements EventDao {
  public EventDao_Impl(RoomDatabase __db) {
  }
}
