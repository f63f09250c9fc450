/*
 * Suspendable one-argument block that calls setHidden with the state's current isHidden value,
 * reapplying the flag without changing it.
 */
package app.rendering;

public final class RetrySuspendLambda extends ia.i_2 implements ra.c_2 {
    public final TextFieldState textFieldState;

    public RetrySuspendLambda(TextFieldState textFieldState, ga.c_2 continuation) {
        super(1, continuation);
        this.textFieldState = textFieldState;
    }

    @Override
    public final ga.c_2 create(ga.c_2 continuation) {
        return new RetrySuspendLambda(this.textFieldState, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // A new instance is made per call, so each run is tied to the continuation passed in. The
        // unit value is returned whatever the body yields.
        RetrySuspendLambda lambda = (RetrySuspendLambda) create((ga.c_2) obj);
        ca.A_2 unit = ca.A_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ha.a_2 coroutineSingletons = ha.a_2.COROUTINE_SUSPENDED;
        com.facebook.imagepipeline.nativecode.b.B(result);
        // Passing the field's own value means any effect comes from setHidden itself, not from a
        // changed flag.
        textFieldState.setHidden(textFieldState.isHidden);
        return ca.A_2.a;
    }
}
