package sequences

object SequenceBuilders {
    fun generate(seed: Any?, next: (Any?) -> Any?): Sequence<Any> = generateSequence(seed) { next(it) }
}
