/* Stand-in for a shrunk name of outside code: Compose's magnifier modifier element (holds its parts). */
package C0;

public final class A0_2 {
    public final ra.c_2 sourceCenter;
    public final ra.c_2 onSizeChanged;
    public final T0_2 platformMagnifierFactory;

    public A0_2(ra.c_2 sourceCenter, ra.c_2 onSizeChanged, T0_2 platformMagnifierFactory) {
        this.sourceCenter = sourceCenter;
        this.onSizeChanged = onSizeChanged;
        this.platformMagnifierFactory = platformMagnifierFactory;
    }
}
