/* Stand-in for a shrunk name of outside code: a Compose runtime internal type (type only). */
package d1;

public class H0_2 {
}
