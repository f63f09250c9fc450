/*
 * A mutable holder for any value, created through States.of.
 */
package observable

class ObservableValue(@JvmField var value: Any?)

object States {
    @JvmStatic
    fun of(value: Any?) = ObservableValue(value)
}
