/* Stand-in for a shrunk name of outside code: Compose's LayoutDirection. */
package q2;

public enum m_2 {
    Ltr,
    Rtl
}
