/*
 * Holds saved locals and the resume label while SelectionController.resolve is suspended. On
 * resumption it stores the result and calls resolve again with itself, passing null and 0 for the
 * other arguments.
 */
package app.rendering;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class ResolveContinuation extends ContinuationImpl {
    public CharSequence text;
    public Object fallback;
    public Mutex lock;
    public long range;
    public Object result;
    public int label;
    public final SelectionController controller;

    public ResolveContinuation(SelectionController selectionController, Continuation completion) {
        super(completion);
        this.controller = selectionController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks this call as a resumption; the lower bits keep the state label.
        this.label |= Integer.MIN_VALUE;
        return SelectionController.resolve(this.controller, null, 0L, null, this);
    }
}
