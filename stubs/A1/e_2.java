// Stand-in for a shrunk name of outside code (A1.e_2): a semantics-receiver type (type only).
package A1;

public interface e_2 {
}
