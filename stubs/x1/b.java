/* Stand-in for a shrunk name of outside code: Compose's Offset (type only). */
package x1;

public final class b {
}
