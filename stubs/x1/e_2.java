/* Stand-in for a shrunk name of outside code: Compose's Size, width and height packed as float bits (width high). */
package x1;

public final class e_2 {
    public final long a;

    public e_2(long packed) {
        this.a = packed;
    }

    /** isEmpty: a side is not positive. */
    public static boolean c(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32)) <= 0f || Float.intBitsToFloat((int) packed) <= 0f;
    }
}
