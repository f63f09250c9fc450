// Stand-in for a shrunk name of outside code (p1.v_2): Compose's SnapshotStateObserver (lock g, sending flag c, scope maps f).
package p1;

public class v_2 {
    public final Object g = new Object();
    public boolean c;
    public final Vector f = new Vector();

    /** Drains the changes applied since the last pass; true when some were taken (plain: none arrive). */
    public boolean c() {
        return false;
    }

    /** A growable array: items B, of which the first D are in use. */
    public static final class Vector {
        public Object[] B = new Object[16];
        public int D;
    }
}
