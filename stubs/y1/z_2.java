/* Stand-in for a shrunk name of outside code: Compose's Color(argb) factory. */
package y1;

public final class z_2 {
    private z_2() {
    }

    public static long d(long argb) {
        return (argb & 0xffffffffL) << 32;
    }
}
