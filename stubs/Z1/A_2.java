// Stand-in for a shrunk name of outside code (Z1.A_2): Compose's SemanticsPropertyReceiver (type only).
package Z1;

public interface A_2 {
}
