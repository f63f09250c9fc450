/*
 * Immutable pair of packed colors, one for selection handles and one for the selection background,
 * compared by value.
 */
package app.rendering;

public final class SelectionColors {
    public final long handleColor;
    public final long backgroundColor;

    public SelectionColors(long handleColor, long backgroundColor) {
        this.handleColor = handleColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SelectionColors)) return false;

        SelectionColors that = (SelectionColors)other;
        // Both colors must match under y1.r_2.c for equality. The handle color is checked first,
        // so a handle mismatch returns without comparing backgrounds.
        if (!y1.r_2.c(this.handleColor, that.handleColor)) return false;

        if (!y1.r_2.c(this.backgroundColor, that.backgroundColor)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two with the usual 31 multiplier. For example, handle hash 2 and background
        // hash 5 give 2 * 31 + 5 = 67.
        int result = Long.hashCode(this.handleColor) * 31;
        return Long.hashCode(this.backgroundColor) + result;
    }

    @Override
    public String toString() {
        // Each color is passed through y1.r_2.i to get its text form.
        String hColor = y1.r_2.i(this.handleColor);
        String bColor = y1.r_2.i(this.backgroundColor);

        return "SelectionColors(selectionHandleColor=" + hColor + ", selectionBackgroundColor=" + bColor + ")";
    }
}
