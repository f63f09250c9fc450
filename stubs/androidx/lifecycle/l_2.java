/*
 * Stand-in for a shrunk name of outside code: the retained-values store that a composition enters
 * once (C: already retained, D: entered; b() enters it). A plain stand-in.
 */
package androidx.lifecycle;

public class l_2 {
    public boolean C;
    public boolean D;

    public l_2(int kind) {
    }

    /** Enters the store; nothing is retained by this stand-in. */
    public void b() {
    }
}
