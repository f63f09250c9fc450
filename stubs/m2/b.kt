/* Stand-in for a shrunk name of outside code (m2.b): a span drawing with brush B at the size held in D. */
package m2

import kotlinx.coroutines.flow.StateFlow

class b(val B: Brush, val D: StateFlow<Any?>) {
    fun interface Brush {
        fun b(size: Long): Any?
    }
}
