/*
 * Receives an outcome through one of two callbacks: a result value or a Throwable.
 */
package app.results

interface ResultSink {
    fun onSuccess(result: Any?)

    fun onError(error: Throwable)
}
