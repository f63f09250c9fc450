/* Stand-in for a shrunk name of outside code: a Compose foundation state type (type only). */
package C0;

public class a1_2 {
}
