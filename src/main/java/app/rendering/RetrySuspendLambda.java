/*
 * Suspendable one-argument block that calls setHidden with the state's current isHidden value,
 * reapplying the flag without changing it.
 */
package app.rendering;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class RetrySuspendLambda extends SuspendLambda implements Function1<Object, Object> {
    public final TextFieldState textFieldState;

    public RetrySuspendLambda(TextFieldState textFieldState, Continuation continuation) {
        super(1, continuation);
        this.textFieldState = textFieldState;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new RetrySuspendLambda(this.textFieldState, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // A new instance is made per call, so each run is tied to the continuation passed in. The
        // unit value is returned whatever the body yields.
        RetrySuspendLambda lambda = (RetrySuspendLambda) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        com.facebook.imagepipeline.nativecode.b.B(result);
        // Passing the field's own value means any effect comes from setHidden itself, not from a
        // changed flag.
        textFieldState.setHidden(textFieldState.isHidden);
        return Unit.INSTANCE;
    }
}
