/*
 * Suspendable one-argument block that flushes a TextFieldState. invoke creates a fresh copy tied
 * to the given continuation and runs its body straight away.
 */
package app.rendering;

public final class FlushSuspendLambda extends ia.i_2 implements ra.c_2 {
    public final TextFieldState textFieldState;

    public FlushSuspendLambda(TextFieldState textFieldState, ga.c_2 continuation) {
        super(1, continuation);
        this.textFieldState = textFieldState;
    }

    @Override
    public final ga.c_2 create(ga.c_2 completion) {
        return new FlushSuspendLambda(this.textFieldState, completion);
    }

    @Override
    public final Object invoke(Object obj) {
        FlushSuspendLambda lambda = (FlushSuspendLambda) create((ga.c_2) obj);
        ca.A_2 unit = ca.A_2.a;
        // The body's return value is discarded and the unit value returned; the body has no
        // suspension point.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ha.a_2 coroutineSingletons = ha.a_2.COROUTINE_SUSPENDED;
        com.facebook.imagepipeline.nativecode.b.B(result);
        this.textFieldState.flush();
        return ca.A_2.a;
    }
}
