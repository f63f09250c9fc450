/* Stand-in for a shrunk name of outside code: Kotlin's Continuation. */
package ga;

public interface c_2 extends kotlin.coroutines.Continuation<Object> {
}
