/* Stand-in for a shrunk name of outside code (V1.c_2): the window-extensions checker's class loader C. */
package V1

class c_2(val C: Any?)
