/* Stand-in for a shrunk name of outside code (Ra.i_2): an iterator over an array, handing on to Kotlin's. */
package Ra

class i_2(array: Array<Any?>) : Iterator<Any?> by array.iterator()
