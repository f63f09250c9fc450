package source

import extractor.SampleSink

/** The buffer a track's samples are written to. */
class SampleBuffer : SampleSink
