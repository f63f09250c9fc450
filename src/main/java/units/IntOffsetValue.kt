package units

// x in the high 32 bits, y in the low 32 bits.
class IntOffsetValue(val packedValue: Long)
