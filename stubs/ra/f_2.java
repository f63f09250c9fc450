/* Stand-in for a shrunk name of outside code (Kotlin runtime pieces); hands on to kotlin-stdlib. */
package ra;

public interface f_2 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
