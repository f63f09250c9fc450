/*
 * Looks up the manager's session and suspends on its await for the result.
 */
package camera.capture

/**
 * Suspends until the manager's session produces its result and returns that result.
 */
internal suspend fun CaptureSessionManager.awaitResult(): Any? {
    return CaptureSessionManager.getSession(this).await()
}
