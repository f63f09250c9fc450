/*
 * Stores two int values under two keys of one HashMap.
 */
package helpers

object MapOutlines {
    @JvmStatic
    fun putTwo(first: Int, map: HashMap<String, Any?>, firstKey: String, second: Int, secondKey: String) {
        map[firstKey] = first
        // With equal keys this write replaces the first value.
        map[secondKey] = second
    }
}
