/* Stand-in for a shrunk name of outside code: a Compose/navigation scope or state type the files only pass on (type only). */
package z0;

public class p {
}
