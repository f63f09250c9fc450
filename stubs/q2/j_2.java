/* Stand-in for a shrunk name of outside code: Compose's IntOffset arithmetic on packed (x high, y low) offsets. */
package q2;

public final class j_2 {
    private j_2() {
    }

    /** IntOffset.plus: adds the halves. */
    public static long d(long a, long b) {
        int x = (int) (a >> 32) + (int) (b >> 32);
        int y = (int) a + (int) b;
        return ((long) x << 32) | (y & 0xffffffffL);
    }
}
