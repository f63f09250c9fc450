package state

/** Composition state kept by a content builder (type only). */
class ComposeState
