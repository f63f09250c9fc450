/*
 * Suspends on the session's deferred rather than the session itself, returning its value.
 */
package camera.capture

/**
 * Suspends until the deferred value of the manager's session completes and returns it.
 */
internal suspend fun CaptureSessionManager.getValue(): Any? {
    return CaptureSessionManager.getSession(this).deferred().await()
}
