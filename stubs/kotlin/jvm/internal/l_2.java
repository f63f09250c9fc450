/* Stand-in for a shrunk name of outside code: Kotlin's Lambda base class. */
package kotlin.jvm.internal;

public abstract class l_2 extends Lambda<Object> {
    public l_2(int arity) {
        super(arity);
    }
}
