/* Stand-in for a shrunk name of outside code: Compose's DpSize, width and height packed as float bits (width high). */
package q2;

public final class h_2 {
    public final long a;

    public h_2(long packed) {
        this.a = packed;
    }

    /** The width. */
    public static float b(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    /** The height. */
    public static float a(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
