/* Stand-in for a shrunk name of outside code: Compose's selection Handle enum. */
package O0;

public enum O_2 {
    Cursor,
    SelectionStart,
    SelectionEnd
}
