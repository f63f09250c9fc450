/* Stand-in for a shrunk name of outside code: Compose's platform magnifier factories (b for API 28, c for later). */
package C0;

public final class T0_2 {
    public static final T0_2 b = new T0_2();
    public static final T0_2 c = new T0_2();

    private T0_2() {
    }
}
