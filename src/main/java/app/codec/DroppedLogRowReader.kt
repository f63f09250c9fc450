package app.codec

import android.database.Cursor
import app.messaging.MethodChannel
import app.transport.metrics.DroppedCount
import app.transport.metrics.DroppedLogSummary
import app.transport.metrics.EventDropReason
import app.transport.metrics.SourceMetrics
import app.transport.metrics.TimeWindow
import app.transport.store.EventStore

/**
 * Reads log_event_dropped rows (log_source, reason, events_dropped_count): groups them by source in
 * map, adds one SourceMetrics per source to out.rows, sets out.details to the window since the last
 * metrics upload and returns the summary. It does not close the cursor.
 */
class DroppedLogRowReader(private val store: EventStore, private val map: MutableMap<Any?, Any?>, private val out: MethodChannel, tag: Int) : (Cursor) -> Any? {
    override fun invoke(cursor: Cursor): Any? {
        while (cursor.moveToNext()) {
            @Suppress("UNCHECKED_CAST")
            val counts = map.getOrPut(cursor.getString(0)) { ArrayList<DroppedCount>() } as MutableList<DroppedCount>
            counts.add(DroppedCount(EventDropReason.fromCode(cursor.getInt(1)), cursor.getLong(2)))
        }
        for ((source, counts) in map) {
            @Suppress("UNCHECKED_CAST")
            out.rows.add(SourceMetrics(source as String, counts as List<DroppedCount>))
        }
        val since = EventStore.readCursor(store.openDatabase().rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state", arrayOf<String?>())) {
            if (it.moveToNext()) it.getLong(0) else 0L
        } as Long
        out.details = TimeWindow(since, store.clock.now())
        return DroppedLogSummary(out.details, out.rows, out.extra, out.label)
    }
}
