package lambda

/** A composable lambda that is also a three-argument function. */
open class ComposableLambda(key: Int, tracked: Boolean, block: Any) : l1.e_2(key, tracked, block), (Any?, Any?, Any?) -> Any?
