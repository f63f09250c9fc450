/*
 * Places a popup by reading the current offset from an OffsetProvider, remembering it, and
 * shifting it by the offset the alignment gives for the popup content size and layout
 * direction. The last offset is kept in mutable state, so an unspecified reading reuses the
 * previous one rather than jumping.
 */
package app.rendering;

public final class MagnifierPositionProvider implements u2.B_2 {
    public final r1.e_2 alignment;
    public final OffsetProvider offsetSource;
    public long lastOffset;

    public MagnifierPositionProvider(r1.e_2 alignment, OffsetProvider offsetSource) {
        this.alignment = alignment;
        this.offsetSource = offsetSource;
        // Starts at 0, so an unspecified first reading yields 0 rather than the unspecified value.
        this.lastOffset = 0L;
    }

    @Override
    public long calculatePosition_llwVHH4(q2.k_2 anchor, long windowSize, q2.m_2 layoutDirection, long popupContentSize) {
        long next = this.offsetSource.getOffset();
        // An unspecified offset (both halves NaN) falls back to the last known one
        if ((0x7fffffff7fffffffL & next) == 0x7FC000007FC00000L) {
            next = this.lastOffset;
        }

        this.lastOffset = next;
        long alignmentOffset = this.alignment.a(popupContentSize, 0L, layoutDirection);
        // The offset is converted, combined with the anchor's b() value, and then combined with
        // the alignment offset, all in that order.
        long local = ab.a_2.G(next);
        long origin = q2.j_2.d(anchor.b(), local);
        return q2.j_2.d(origin, alignmentOffset);
    }
}
