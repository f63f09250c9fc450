/*
 * Wraps a no-argument callback whose behaviour is fixed at construction. caseId 0 runs a captured
 * Function0, and any other caseId emits Unit into a ScreenViewModel's event stream, in both cases
 * only when the captured flag is true. invoke always returns Unit.INSTANCE.
 */
package app.ui.compose;

import events.EventStream;
import events.EventStreamImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument callback; caseId selects between running a wrapped action and emitting to a model's event stream.
 */
public final class ActionLambda implements Function0<Object> {
    public final int caseId;
    public final boolean enabled;
    public final Object target;

    public ActionLambda(boolean enabledArg, Object targetArg, int caseIdArg) {
        this.caseId = caseIdArg;
        this.enabled = enabledArg;
        this.target = targetArg;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                Function0 action = (Function0) this.target;
                if (this.enabled) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            default:
                screens.ScreenViewModel model = (screens.ScreenViewModel) this.target;
                Unit unit = Unit.INSTANCE;
                if (this.enabled) {
                    EventStream stream = model.getEvents();
                    // The stream is cast to EventStreamImpl, so any other EventStream
                    // implementation throws here, and only a null stream is skipped.
                    EventStreamImpl streamImpl = (EventStreamImpl) stream;
                    if (streamImpl != null) {
                        streamImpl.emit(unit);
                    }
                }
                return unit;
        }
    }
}
