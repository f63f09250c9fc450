/* Stand-in for a shrunk name of outside code: the Compose runtime's Composer interface (plain; no renderer). */
package d1;

public interface n_2 {
}
