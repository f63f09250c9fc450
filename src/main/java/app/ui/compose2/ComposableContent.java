/*
 * Forwards screen, composer and flags to content along with the fixed key, or calls R when the
 * flag test fails.
 */
package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableContent implements Function3<Object, Object, Object, Object> {
    public final l1.e_2 content;
    public final int key;

    public ComposableContent(l1.e_2 content, int key) {
        this.content = content;
        this.key = key;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Screen screen = (Screen) obj;
        d1.n_2 composer = (d1.n_2) obj2;
        int flags = ((Integer) obj3).intValue();
        // Sets bit 4 if f(screen) is true, else bit 2, unless the caller already set either; e.g.
        // flags 0 with true become 4.
        if ((flags & 6) == 0) {
            flags |= ((d1.s_2) composer).f(screen) ? 4 : 2;
        }
        // Flags 18 make the second argument false; flags 4 make it true.
        if (((d1.s_2) composer).O(flags & 1, (flags & 19) != 18)) {
            this.content.invoke(screen, Integer.valueOf(this.key), composer, Integer.valueOf(flags & 14));
        } else {
            ((d1.s_2) composer).R();
        }
        return Unit.INSTANCE;
    }
}
