/* Hash mixing used by value keys. */
package hashing

object HashHelper {
    fun mix(seed: Int, value: Int, factor: Int): Int = (seed + value) * factor
}
