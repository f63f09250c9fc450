/* Stand-in for a shrunk name of outside code: Kotlin's Ref.ObjectRef (a mutable holder). */
package kotlin.jvm.internal;

public final class u_2 {
    public Object B;
}
