/* Stand-in for a shrunk name of outside code: a boxed Kotlin Result; B holds the value or a ca.m_2 failure. */
package ca;

public final class n_2 {
    public final Object B;

    public n_2(Object value) {
        this.B = value;
    }

    /** The failure's cause, or null for a success (Result.exceptionOrNull). */
    public static Throwable a(Object value) {
        return value instanceof m_2 ? ((m_2) value).a : null;
    }
}
