package holders

import lambda.ComposableLambda
import runtime.Composer

/** Provides a value to the content it wraps. */
interface StateProvider {
    fun provide(value: Any?, content: ComposableLambda?, composer: Composer?, flags: Int)
}

/** One lazy-list entry: its key and content-type functions and its content block ([mask] is the caller's default-argument mask; all three are given). */
class ContentPlaceHolder(
    @JvmField val key: ((Any?) -> Any?)?,
    @JvmField val type: ((Any?) -> Any?)?,
    @JvmField val content: (Any?, Any?, Any?, Any?) -> Any?,
    mask: Int,
)
