/* Stand-in for a shrunk name of outside code: Kotlin's ContinuationImpl. */
package ia;

public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements ga.c_2 {
    public c_2(ga.c_2 completion) {
        super(completion);
    }
}
