/* Stand-in for a shrunk name of outside code: the Compose runtime's ComposableLambdaImpl; each call is handed on to the block. */
package l1;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public class e_2 implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object>, Function4<Object, Object, Object, Object, Object> {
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
        return ((Function2) block).invoke(a, b);
    }

    @Override
    public Object invoke(Object a, Object b, Object c) {
        return ((Function3) block).invoke(a, b, c);
    }

    @Override
    public Object invoke(Object a, Object b, Object c, Object d) {
        return ((Function4) block).invoke(a, b, c, d);
    }
}
