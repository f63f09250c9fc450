/*
 * Keeps transport events and dropped-event counts in SQLite. The helper creates four tables the
 * first time the database is opened, and recordDropped adds to a count kept for each pair of log
 * source and reason. readCursor runs a reader on a cursor and closes it afterwards.
 */
package app.transport.store

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.transport.metrics.EventDropReason

fun interface Clock {
    fun now(): Long
}

// eventAgeMs: events older than this are purged.
class StoreConfig(val eventAgeMs: Long)

/**
 * The events database. A null name keeps it in memory. Every call to openDatabase returns the
 * helper's one writable database, so work done by recordDropped joins the caller's transaction.
 */
class EventStore(context: Context?, name: String?, val clock: Clock, val config: StoreConfig) {
    private val helper = object : SQLiteOpenHelper(context, name, null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, extras TEXT)")
            db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL REFERENCES transport_contexts(_id), transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL)")
            // The composite key allows only one row per (log_source, reason) pair, so
            // recordDropped can add to that row in place.
            db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY(log_source, reason))")
            db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER NOT NULL)")
            // The single state row starts with the clock's time at creation, so the first metrics
            // window begins when the database was made.
            db.execSQL("INSERT INTO global_log_event_state VALUES (?)", arrayOf<Any>(clock.now()))
        }

        // The helper is built with version 1, so no migration runs here.
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    fun openDatabase(): SQLiteDatabase = helper.writableDatabase

    // Adds count to the (logSource, reason) row, creating it when missing.
    fun recordDropped(count: Int, reason: EventDropReason, logSource: String) {
        val db = openDatabase()
        // The reason code is bound as text; the INTEGER column's affinity makes it compare as a
        // number.
        val args = arrayOf(logSource, reason.code.toString())
        // The reader returns count > 0, which is why the cast to Boolean holds.
        val exists = readCursor(db.rawQuery("SELECT events_dropped_count FROM log_event_dropped WHERE log_source = ? AND reason = ?", args)) { it.count > 0 } as Boolean
        if (!exists) {
            val values = ContentValues()
            values.put("log_source", logSource)
            values.put("reason", reason.code)
            values.put("events_dropped_count", count)
            db.insert("log_event_dropped", null, values)
        } else {
            // Example: a first drop of 3 for CACHE_FULL inserts the row (source, 2, 3); a later
            // drop of 4 updates the count to 7.
            db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?", arrayOf<Any>(count, logSource, reason.code))
        }
    }

    companion object {
        // Returns fn(cursor) and closes cursor.
        @JvmStatic
        fun readCursor(cursor: Cursor, fn: (Cursor) -> Any?): Any? {
            try {
                return fn(cursor)
            } finally {
                // Runs even when fn throws, so the cursor is closed on every path.
                cursor.close()
            }
        }
    }
}
