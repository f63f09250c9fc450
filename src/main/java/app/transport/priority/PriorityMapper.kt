package app.transport.priority

// Upload priorities in the order of their stored values.
enum class Priority { DEFAULT, VERY_LOW, HIGHEST }

object PriorityMapper {
    // The priority stored as value; an unknown value throws IllegalArgumentException.
    @JvmStatic
    fun fromValue(value: Int): Priority =
        Priority.entries.getOrNull(value) ?: throw IllegalArgumentException("Unknown Priority for value $value")
}
