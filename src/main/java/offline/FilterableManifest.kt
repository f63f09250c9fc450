package offline

/** A manifest that can be narrowed to the listed stream keys. */
fun interface FilterableManifest {
    fun copyWith(streamKeys: List<*>): Any?
}
