/*
 * Suspendable one-argument block that flushes a TextFieldState. invoke creates a fresh copy tied
 * to the given continuation and runs its body straight away.
 */
package app.rendering;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class FlushSuspendLambda extends SuspendLambda implements Function1<Object, Object> {
    public final TextFieldState textFieldState;

    public FlushSuspendLambda(TextFieldState textFieldState, Continuation continuation) {
        super(1, continuation);
        this.textFieldState = textFieldState;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new FlushSuspendLambda(this.textFieldState, completion);
    }

    @Override
    public final Object invoke(Object obj) {
        FlushSuspendLambda lambda = (FlushSuspendLambda) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        // The body's return value is discarded and the unit value returned; the body has no
        // suspension point.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        com.facebook.imagepipeline.nativecode.b.B(result);
        this.textFieldState.flush();
        return Unit.INSTANCE;
    }
}
