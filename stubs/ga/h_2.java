/* Stand-in for a shrunk name of outside code: Kotlin's CoroutineContext. */
package ga;

public interface h_2 extends kotlin.coroutines.CoroutineContext {
}
