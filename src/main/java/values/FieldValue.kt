package values

/**
 * Wraps any value in a data class, so equality and hashing follow that value.
 */
data class FieldValue(val value: Any?)
