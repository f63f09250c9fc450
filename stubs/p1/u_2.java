// Stand-in for a shrunk name of outside code (p1.u_2): Compose's ObservedScopeMap (change callback a, invalidated scopes g).
package p1;

import java.util.Arrays;

public class u_2 {
    public final kotlin.jvm.functions.Function1<Object, Object> a;
    public final ScopeSet g;

    public u_2(kotlin.jvm.functions.Function1<Object, Object> onChanged, ScopeSet set) {
        this.a = onChanged;
        this.g = set;
    }

    /**
     * An open-addressed set: metadata a holds one byte per slot, low byte first (0x00-0x7F full,
     * 0x80 empty, 0xFF the sentinel after the last slot); b holds each slot's element.
     */
    public static final class ScopeSet {
        public long[] a;
        public Object[] b;

        public ScopeSet(long[] metadata, Object[] elements) {
            this.a = metadata;
            this.b = elements;
        }

        /** Clears the set: every slot empty again, the sentinel kept, the elements dropped. */
        public void b() {
            Arrays.fill(a, 0x8080808080808080L);
            if (a.length >= 2) {
                a[a.length - 2] |= 0xFF00000000000000L;
            }
            Arrays.fill(b, null);
        }
    }
}
