/* Stand-in for a shrunk name of outside code: Kotlin's Unit value, an own singleton (a typed local rules kotlin.Unit out). */
package ca;

public class A_2 {
    public static final A_2 a = new A_2();

    protected A_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
