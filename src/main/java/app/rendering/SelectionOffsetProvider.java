/*
 * Adapts a TextFieldState to OffsetProvider by asking it for a handle offset with a fixed
 * direction flag. Nothing is cached, so every call reflects the state's current contents.
 */
package app.rendering;

public final class SelectionOffsetProvider implements OffsetProvider {
    public final TextFieldState offsetSource;
    public final boolean reverse;

    public SelectionOffsetProvider(TextFieldState offsetSource, boolean reverse) {
        this.offsetSource = offsetSource;
        this.reverse = reverse;
    }

    @Override
    public long getOffset() {
        return this.offsetSource.computeHandleOffset(this.reverse);
    }
}
