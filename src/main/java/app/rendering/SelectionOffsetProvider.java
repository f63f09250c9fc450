/*
 * Adapts a TextFieldState to OffsetProvider by asking it for the offset of its start or end
 * handle, fixed at construction. Nothing is cached, so every call reflects the state's current
 * contents.
 */
package app.rendering;

public final class SelectionOffsetProvider implements OffsetProvider {
    public final TextFieldState state;
    public final boolean start;

    public SelectionOffsetProvider(TextFieldState state, boolean start) {
        this.state = state;
        this.start = start;
    }

    @Override
    public long getOffset() {
        return this.state.computeHandleOffset(this.start);
    }
}
