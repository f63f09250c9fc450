/*
 * Collects content entries into slots while a configuration function passed to the constructor
 * runs against this builder.
 */
package app.ui.compose2;

import holders.ContentPlaceHolder;
import keys.ContentKey;
import slots.SlotList;
import state.ComposeState;

public final class ContentBuilder implements ContentProvider {
    public ComposeState state;
    public final SlotList slots = new SlotList(7, (byte) 0);

    public ContentBuilder(ra.c_2 configure) {
        // Runs after the slots initializer, so the callback can already call addContent or addSlot
        // on this object.
        configure.invoke(this);
    }

    public final void addContent(Object key, ra.f_2 content) {
        // Wraps key in a kind-0 ErrorLogger so any Integer passed to it yields key; a null key
        // leaves this argument null.
        ErrorLogger keyFunction = key != null ? new ErrorLogger(0, key) : null;
        ContentKey contentType = new ContentKey(18);
        BlockFunction blockFunction = new BlockFunction(0, content);
        l1.e_2 composableLambda = new l1.e_2(-857469575, true, blockFunction);
        ContentPlaceHolder placeHolder = new ContentPlaceHolder(keyFunction, contentType, composableLambda, 14);
        this.slots.add(1, placeHolder);
    }

    public final void addSlot(int count, ra.c_2 key, ra.c_2 contentType, ra.g_2 content) {
        ContentPlaceHolder slot = new ContentPlaceHolder(key, contentType, content, 14);
        this.slots.add(count, slot);
    }
}
