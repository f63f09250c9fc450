/* Stand-in for a shrunk name of outside code: Compose's IntRect; b() is the packed top-left corner. */
package q2;

public final class k_2 {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public k_2(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public long b() {
        return ((long) left << 32) | (top & 0xffffffffL);
    }
}
