package app.cache

/** A LinkedHashMap built with its capacity, load factor and access-order flag. */
class SizedStore(capacity: Int, loadFactor: Float, accessOrder: Boolean) : LinkedHashMap<Any?, Any?>(capacity, loadFactor, accessOrder)
