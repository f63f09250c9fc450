package app.rendering;

import android.content.Context;
import android.view.textclassifier.TextClassifier;
import android.view.textclassifier.TextSelection;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/**
 * Smart selection for one text field: holds the field's text classification session (opened by
 * TextClassificationSessionLambda) and asks it for the range to select around a tap.
 */
public final class SelectionController {
    public final Context context;
    public final TextFieldKind kind;
    public final Mutex lock = MutexKt.Mutex(false);
    public TextClassifier session;

    public SelectionController(CoroutineContext coroutineContext, Context context, TextFieldKind kind, j2.b viewState) {
        this.context = context;
        this.kind = kind;
    }

    /**
     * Suspends until the lock is held, then returns the range (packed start, end) the session
     * suggests for the packed range in text, or fallback when no session is open. ResolveContinuation
     * is this function's state: label 1 means the lock has been taken.
     */
    public static Object resolve(SelectionController ctrl, CharSequence text, long range, Object fallback, Continuation continuation) {
        ResolveContinuation state;
        if (continuation instanceof ResolveContinuation && (((ResolveContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (ResolveContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new ResolveContinuation(ctrl, continuation);
        }
        switch (state.label) {
            case 0:
                com.facebook.imagepipeline.nativecode.b.B(state.result);
                state.text = text;
                state.range = range;
                state.fallback = fallback;
                state.lock = ctrl.lock;
                state.label = 1;
                if (ctrl.lock.lock(null, state) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                break;
            case 1:
                com.facebook.imagepipeline.nativecode.b.B(state.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        try {
            TextClassifier current = ctrl.session;
            if (current == null) {
                return state.fallback;
            }
            long packed = state.range;
            int start = (int) (packed >> 32), end = (int) packed;
            TextSelection suggested = current.suggestSelection(
                    new TextSelection.Request.Builder(state.text, Math.min(start, end), Math.max(start, end)).build());
            return c2.G_2.b(suggested.getSelectionStartIndex(), suggested.getSelectionEndIndex());
        } finally {
            state.lock.unlock(null);
        }
    }
}
