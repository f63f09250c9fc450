/* Stand-in for a shrunk name of outside code (Kotlin runtime pieces); hands on to kotlin-stdlib. */
package ra;

public interface h_2 extends kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
}
