package tracking

import intmaps.LinkedSet

/** A state value read back by a bridge. */
interface Snapshot

/** Decides which entries of a TrackedSet stay. */
interface SetPolicy {
    fun enforceKeyLimit(set: TrackedSet)
    fun isSameKey(first: Any?, second: Any?): Boolean
}

class TrackedSet(@JvmField val backing: LinkedSet) {
    fun remove(element: Any?) = backing.remove(element)
}
