/*
 * Identifies an upload destination by backend name, priority and extras, with value equality that
 * compares the extras bytes by content. Builder collects the three fields, and build() passes
 * their current values to the constructor; unset fields stay null.
 */
package app.transport

import app.transport.priority.Priority

// A backend, its priority and its extras; the events of one context are uploaded together.
class TransportContext(val name: String?, val priority: Priority?, val extras: ByteArray?) {
    /**
     * contentEquals counts two null extras as equal, so contexts without extras still match.
     */
    override fun equals(other: Any?): Boolean =
        other is TransportContext && name == other.name && priority == other.priority && extras.contentEquals(other.extras)

    /**
     * Matches equals: a null name or priority hashes to 0, and contentHashCode hashes the bytes
     * rather than the array's identity.
     */
    override fun hashCode(): Int = (name.hashCode() * 31 + priority.hashCode()) * 31 + extras.contentHashCode()

    override fun toString(): String = "TransportContext($name, $priority, ${extras?.contentToString()})"

    class Builder {
        private var name: String? = null
        var priority: Priority? = null
        var extras: ByteArray? = null

        fun setBackendName(name: String?): Builder {
            this.name = name
            return this
        }

        fun build(): TransportContext = TransportContext(name, priority, extras)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
