/* Stand-in for a shrunk name of outside code: Kotlin's CoroutineSingletons. */
package ha;

public enum a_2 {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
