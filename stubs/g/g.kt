/* Stand-ins for shrunk names of outside code (package g): a navigation entry v_2 (type only) and a wrapper x_2 built from a z_2 (plain). */
package g

open class v_2

open class z_2

class x_2(val a: z_2)
