/* Keeps, per key, the observer registered for each store. */
package observers

class ObserverRegistry {
    val entries = mutableMapOf<Any?, MutableMap<Any?, Any?>>()

    @Synchronized
    fun register(store: Any?, key: Any?, observer: Any?) {
        entries.getOrPut(key) { LinkedHashMap() }[store] = observer
    }
}
