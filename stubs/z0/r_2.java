// Stand-in for a shrunk name of outside code (z0.r_2): Compose animation's AnimatedContentScope (type only).
package z0;

public interface r_2 {
}
