/* A browser sign-in session that waits for the activity to resume. */
package auth

class AuthSession {
    @Volatile
    var awaitingResume = false
}

// Clears [session]'s waiting flag when the activity has not resumed in time; [kind] is 0.
class AuthTimeout(private val session: AuthSession, kind: Int) : Runnable {
    override fun run() {
        session.awaitingResume = false
    }
}
