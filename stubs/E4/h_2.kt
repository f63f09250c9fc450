/* Stand-in for a shrunk name of outside code (E4.h_2): the share helper's context B and activity C. */
package E4

class h_2(val B: Any?, val C: Any?)
