package app.streams

/** A marker: nothing calls through it. */
interface Closeable
