/*
 * Holds a set of nodes; removing a node that is not present does nothing.
 */
package registry

class NodeRegistry {
    val nodes = mutableSetOf<Any>()

    fun unregister(node: Any) {
        nodes.remove(node)
    }
}
