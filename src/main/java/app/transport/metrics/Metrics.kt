package app.transport.metrics

// Why events were dropped, with the code stored in log_event_dropped.reason.
enum class EventDropReason(val code: Int) {
    REASON_UNKNOWN(0), MESSAGE_TOO_OLD(1), CACHE_FULL(2), PAYLOAD_TOO_BIG(3), MAX_RETRIES_REACHED(4),
    INVALID_PAYLOAD(5), SERVER_ERROR(6);

    companion object {
        @JvmStatic
        fun fromCode(code: Int): EventDropReason = entries.firstOrNull { it.code == code } ?: REASON_UNKNOWN
    }
}

// One reason's dropped count for a log source.
data class DroppedCount(val reason: EventDropReason, val count: Long)

// The dropped counts of one log source.
data class SourceMetrics(val logSource: String, val dropped: List<DroppedCount>)

// The time window the counts cover, from the last metrics upload to now.
data class TimeWindow(val startMs: Long, val endMs: Long)

// The dropped-events summary: time window, per-source rows, extra data and a label.
class DroppedLogSummary(val details: Any?, val rows: List<Any?>, val extra: Any?, val label: String)
