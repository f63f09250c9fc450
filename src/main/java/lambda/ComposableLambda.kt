package lambda

import functions.TernaryFunction

/** A composable lambda: the readable name of the runtime's lambda stand-in, also a three-argument function. */
open class ComposableLambda(key: Int, tracked: Boolean, block: Any) : l1.e_2(key, tracked, block), TernaryFunction
