/* Stand-in for a shrunk name of outside code: Compose's TextRange(start, end) packing. */
package c2;

public final class G_2 {
    private G_2() {
    }

    public static long b(int start, int end) {
        return ((long) start << 32) | (end & 0xffffffffL);
    }
}
