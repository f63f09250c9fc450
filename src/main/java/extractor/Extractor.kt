package extractor

/** Receives the samples of one track. */
interface SampleSink

/** Where a stream's seek points are. */
interface SeekIndex

/** Receives the tracks an extractor finds. */
interface TrackOutputSink {
    fun openTrack(id: Int, type: Int): SampleSink
    fun onTracksEnded()
    fun onSeekIndex(seekIndex: SeekIndex?)
}
