/* Stand-in for a shrunk name of outside code: the Compose runtime's dynamic CompositionLocal; the default factory is kept, not run. */
package d1;

import kotlin.jvm.functions.Function0;

public class g1_2 {
    public final Function0 defaultFactory;

    public g1_2(Function0 defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
