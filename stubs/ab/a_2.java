/* Stand-in for a shrunk name of outside code: Compose's Offset.round, a packed float pair to a packed int pair. */
package ab;

public final class a_2 {
    private a_2() {
    }

    public static long G(long offset) {
        int x = Math.round(Float.intBitsToFloat((int) (offset >> 32)));
        int y = Math.round(Float.intBitsToFloat((int) offset));
        return ((long) x << 32) | (y & 0xffffffffL);
    }
}
