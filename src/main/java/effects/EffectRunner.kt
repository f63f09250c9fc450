package effects

import runtime.Composer

/** Runs an effect again whenever one of its inputs changes. */
interface EffectRunner {
    fun run(inputs: Array<Any?>?, effect: ((Any?) -> Any?)?, composer: Composer?, flags: Int)
}
