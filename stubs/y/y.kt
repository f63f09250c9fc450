/* Stand-ins for shrunk names of outside code (package y): a registry holder C_2, a camera-info holder P_2, and a graph builder M_2 with its L_2 argument (plain). */
package y

class C_2(val B: Any?)

class P_2(val a: Any?)

open class L_2

open class M_2 {
    open fun a(graph: L_2, nodes: ArrayList<*>, byKey: LinkedHashMap<*, *>, edges: List<*>, out: ArrayList<*>): Any? = Unit
}
