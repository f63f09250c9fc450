/*
 * Collects content entries into slots while a configuration function passed to the constructor
 * runs against this builder.
 */
package app.ui.compose2;

import holders.ContentPlaceHolder;
import keys.ContentKey;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import slots.SlotList;
import state.ComposeState;

public final class ContentBuilder implements ContentProvider {
    public ComposeState state;
    public final SlotList slots = new SlotList(7, (byte) 0);

    public ContentBuilder(Function1 configure) {
        // Runs after the slots initializer, so the callback can already call addContent or addSlot
        // on this object.
        configure.invoke(this);
    }

    public final void addContent(Object key, Function3 content) {
        // Wraps key in a kind-0 ErrorLogger so any Integer passed to it yields key; a null key
        // leaves this argument null.
        ErrorLogger keyFunction = key != null ? new ErrorLogger(0, key) : null;
        ContentKey contentType = new ContentKey(18);
        BlockFunction blockFunction = new BlockFunction(0, content);
        l1.e_2 composableLambda = new l1.e_2(-857469575, true, blockFunction);
        ContentPlaceHolder placeHolder = new ContentPlaceHolder(keyFunction, contentType, composableLambda, 14);
        this.slots.add(1, placeHolder);
    }

    public final void addSlot(int count, Function1 key, Function1 contentType, Function4 content) {
        ContentPlaceHolder slot = new ContentPlaceHolder(key, contentType, content, 14);
        this.slots.add(count, slot);
    }
}
