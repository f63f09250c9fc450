/* Stand-in for a shrunk name of outside code: Compose's magnifier modifier element (holds its parts). */
package C0;

import kotlin.jvm.functions.Function1;

public final class A0_2 {
    public final Function1 sourceCenter;
    public final Function1 onSizeChanged;
    public final T0_2 platformMagnifierFactory;

    public A0_2(Function1 sourceCenter, Function1 onSizeChanged, T0_2 platformMagnifierFactory) {
        this.sourceCenter = sourceCenter;
        this.onSizeChanged = onSizeChanged;
        this.platformMagnifierFactory = platformMagnifierFactory;
    }
}
