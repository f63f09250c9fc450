/* Stand-in for a shrunk name of outside code: Compose's PopupPositionProvider. */
package u2;

public interface B_2 {
    long calculatePosition_llwVHH4(q2.k_2 anchorBounds, long windowSize, q2.m_2 layoutDirection, long popupContentSize);
}
