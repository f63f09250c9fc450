/* Stand-in for a shrunk name of outside code: Kotlin's NoWhenBranchMatchedException. */
package B6;

public final class i_2 extends kotlin.NoWhenBranchMatchedException {
}
