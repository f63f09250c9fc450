/*
 * Stand-in for a shrunk name of outside code: Kotlin's SuspendLambda. A foreign completion (one a
 * kotlinc or kotlinx coroutine hands in) is wrapped in a ga.c_2 so that the callers' casts hold.
 */
package ia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class i_2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements ga.c_2 {
    public i_2(int arity, ga.c_2 completion) {
        super(arity, completion);
    }

    public ga.c_2 create(ga.c_2 completion) {
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }

    public ga.c_2 create(Object value, ga.c_2 completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<kotlin.Unit> create(Continuation<?> completion) {
        return (Continuation<kotlin.Unit>) (Continuation<?>) create(adapt(completion));
    }

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<kotlin.Unit>) (Continuation<?>) create(value, adapt(completion));
    }

    @SuppressWarnings("unchecked")
    public static ga.c_2 adapt(Continuation<?> completion) {
        if (completion == null || completion instanceof ga.c_2) {
            return (ga.c_2) completion;
        }
        Continuation<Object> foreign = (Continuation<Object>) completion;
        return new ga.c_2() {
            @Override
            public CoroutineContext getContext() {
                return foreign.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                foreign.resumeWith(result);
            }
        };
    }
}
