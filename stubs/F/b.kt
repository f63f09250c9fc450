/* Stand-in for a shrunk name of outside code (F.b): a wrapper built around a registry (plain). */
package F

class b(val a: Any?)
