package app.providers

// Supplies a value on demand.
interface ValueProvider {
    fun get(): Any?
}
