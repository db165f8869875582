/*
 * Declares no methods; LangDao_Impl is its only shown implementer.
 */
package com.norranix.app.DayInHistoryWidget.room.dao;

public interface LangDao {
}
