/* Stand-in for a shrunk name of outside code (Kotlin runtime pieces); hands on to kotlin-stdlib. */
package ra;

public interface e_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
