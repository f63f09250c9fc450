/* The audio sink's watch: time since its last reset, and the track state that takes a reset request. */
package app.media.sink

/** The audio track's state; a requested reset is done by the track on its next write. */
class AudioTrackState {
    @JvmField var resetRequested = false
}

/** The sink that owns a monitor; target is its AudioTrackState. */
class SinkOwner(@JvmField val target: Any?)

class AudioSinkMonitor(@JvmField val owner: SinkOwner) {
    @JvmField var elapsedTime: Long = 0L
}
