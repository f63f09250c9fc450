/* Stand-in for a shrunk name of outside code: a Compose/navigation scope or state type the files only pass on (type only). */
package J0;

public class d_2 {
}
