/* Stand-in for a shrunk name of outside code (j5.j_2): a version of major B, minor C, patch D. */
package j5

class j_2(val B: Int, val C: Int, val D: Int)
