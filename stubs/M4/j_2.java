/* Stand-in for a shrunk name of outside code: a Compose/navigation scope or state type the files only pass on (type only). */
package M4;

public class j_2 {
}
