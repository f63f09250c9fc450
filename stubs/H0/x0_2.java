// Stand-in for a shrunk name of outside code (H0.x0_2): a Compose list scope (type only).
package H0;

public interface x0_2 {
}
