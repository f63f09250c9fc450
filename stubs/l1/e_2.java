/* Stand-in for a shrunk name of outside code: the Compose runtime's ComposableLambdaImpl; each call is handed on to the block. */
package l1;

public class e_2 implements ra.e_2, ra.f_2, ra.g_2 {
    public final int key;
    public final boolean tracked;
    public final Object block;

    public e_2(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    @Override
    public Object invoke(Object a, Object b) {
        return ((ra.e_2) block).invoke(a, b);
    }

    @Override
    public Object invoke(Object a, Object b, Object c) {
        return ((ra.f_2) block).invoke(a, b, c);
    }

    @Override
    public Object invoke(Object a, Object b, Object c, Object d) {
        return ((ra.g_2) block).invoke(a, b, c, d);
    }
}
