/* Stand-in for a shrunk name of outside code: a Compose runtime state type (type only). */
package d1;

public interface J_2 {
}
