/*
 * Stand-in for a shrunk name of outside code: Kotlin Result helpers (throwOnFailure,
 * createFailure) and Compose's TextUnit packing, under the shrunk class name the callers use.
 */
package com.facebook.imagepipeline.nativecode;

public final class b {
    private b() {
    }

    /** Rethrows the cause of a failed result. */
    public static void B(Object result) {
        if (result instanceof ca.m_2) {
            Throwable cause = ((ca.m_2) result).a;
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** A failed result holding the exception. */
    public static Object i(Throwable exception) {
        return new ca.m_2(exception);
    }

    /** Packs a text unit: the type in the high word, the value's float bits in the low word. */
    public static long t(long type, float value) {
        return type | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }

    /** n.sp */
    public static long r(int value) {
        return t(1L << 32, value);
    }
}
