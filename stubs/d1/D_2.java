/* Stand-in for a shrunk name of outside code: the Compose runtime's static CompositionLocal; the default factory is kept, not run. */
package d1;

import kotlin.jvm.functions.Function0;

public class D_2 {
    public final Function0 defaultFactory;

    public D_2(Function0 defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
