package app.media

// Maps a time in microseconds to a sample index of a buffer.
interface TimingListener {
    fun toBufferIndex(timeUs: Long): Long
}

// Sample rate in Hz and the number of frames held by the buffer.
class TimingConfig(val sampleRate: Long, val frameCount: Long)
