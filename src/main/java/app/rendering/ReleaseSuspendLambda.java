/*
 * Suspendable one-argument block that calls release on a TextFieldState. invoke builds a fresh
 * instance bound to the given continuation and runs it at once.
 */
package app.rendering;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class ReleaseSuspendLambda extends SuspendLambda implements Function1<Object, Object> {
    public final TextFieldState textFieldState;

    public ReleaseSuspendLambda(TextFieldState textFieldState, Continuation continuation) {
        super(1, continuation);
        this.textFieldState = textFieldState;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new ReleaseSuspendLambda(this.textFieldState, completion);
    }

    @Override
    public final Object invoke(Object obj) {
        ReleaseSuspendLambda lambda = (ReleaseSuspendLambda) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        // The body finishes without suspending, so returning the unit value matches what it
        // produced.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        com.facebook.imagepipeline.nativecode.b.B(result);
        this.textFieldState.release();
        return Unit.INSTANCE;
    }
}
