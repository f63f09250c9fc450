/* Stand-in for a shrunk name of outside code: Compose's boxed TextRange. */
package c2;

public final class P_2 {
    public final long a;

    public P_2(long packed) {
        this.a = packed;
    }
}
