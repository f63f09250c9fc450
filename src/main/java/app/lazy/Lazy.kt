package app.lazy

import app.lazy.prefetch.TaskQueue

/** Lays out a lazy list's items under the constraints packed in one long. */
class LazyItemProvider(@JvmField val packedConstraints: Long)

/** A state value read through getValue(). */
fun interface ValueState {
    fun getValue(): Any?
}

/** Hands prefetch tasks to its queue. */
class PrefetchDispatcher(@JvmField val queue: TaskQueue)

/** Where prefetches go (null dispatcher: prefetching is off) and the timings they record. */
class PrefetchScope(@JvmField val dispatcher: PrefetchDispatcher?, @JvmField val metrics: Any?)

class LazyPrefetchState(
    @JvmField val itemProviderState: ValueState,
    @JvmField val prefetchScope: PrefetchScope,
    @JvmField val highPriority: Boolean
)
