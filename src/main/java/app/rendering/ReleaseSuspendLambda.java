/*
 * Suspendable one-argument block that calls release on a TextFieldState. invoke builds a fresh
 * instance bound to the given continuation and runs it at once.
 */
package app.rendering;

public final class ReleaseSuspendLambda extends ia.i_2 implements ra.c_2 {
    public final TextFieldState textFieldState;

    public ReleaseSuspendLambda(TextFieldState textFieldState, ga.c_2 continuation) {
        super(1, continuation);
        this.textFieldState = textFieldState;
    }

    @Override
    public final ga.c_2 create(ga.c_2 completion) {
        return new ReleaseSuspendLambda(this.textFieldState, completion);
    }

    @Override
    public final Object invoke(Object obj) {
        ReleaseSuspendLambda lambda = (ReleaseSuspendLambda) create((ga.c_2) obj);
        ca.A_2 unit = ca.A_2.a;
        // The body finishes without suspending, so returning the unit value matches what it
        // produced.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ha.a_2 coroutineSingletons = ha.a_2.COROUTINE_SUSPENDED;
        com.facebook.imagepipeline.nativecode.b.B(result);
        this.textFieldState.release();
        return ca.A_2.a;
    }
}
