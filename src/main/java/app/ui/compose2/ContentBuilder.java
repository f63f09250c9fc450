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

    public ContentBuilder(ra.c_2 unaryFunction) {
        // Runs after the slots initializer, so the callback can already call addContent or addSlot
        // on this object.
        unaryFunction.invoke(this);
    }

    public final void addContent(Object obj, ra.f_2 function) {
        // Wraps obj in a kind-0 ErrorLogger so any Integer passed to it yields obj; a null obj
        // leaves this argument null.
        ErrorLogger errorLogger = obj != null ? new ErrorLogger(0, obj) : null;
        ContentKey contentKey = new ContentKey(18);
        BlockFunction blockFunction = new BlockFunction(0, function);
        l1.e_2 composer = new l1.e_2(-857469575, true, blockFunction);
        ContentPlaceHolder terntaryFn = new ContentPlaceHolder(errorLogger, contentKey, composer, 14);
        this.slots.add(1, terntaryFn);
    }

    public final void addSlot(int i, ra.c_2 unaryFunction, ra.c_2 unaryFunction2, ra.g_2 quaternaryFunction) {
        ContentPlaceHolder slot = new ContentPlaceHolder(unaryFunction, unaryFunction2, quaternaryFunction, 14);
        this.slots.add(i, slot);
    }
}
