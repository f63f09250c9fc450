package app.units

/** Layout constraints packed into one long. */
data class PackedConstraints(val value: Long)
