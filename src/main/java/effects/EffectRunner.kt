package effects

import functions.UnaryFunction
import runtime.Composer

/** Runs an effect again whenever one of its inputs changes. */
interface EffectRunner {
    fun run(inputs: Array<Any?>?, effect: UnaryFunction?, composer: Composer?, flags: Int)
}
