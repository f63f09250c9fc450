/* Stand-in for a shrunk name of outside code: merged default-value factories of CompositionLocals (plain: yields no default). */
package S9;

public final class y_2 implements ra.a_2 {
    public final int tag;

    public y_2(int tag) {
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        return null;
    }
}
