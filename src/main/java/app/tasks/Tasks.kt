package app.tasks

import com.google.android.gms.tasks.Task

interface CallbackHandler {
    fun onSuccess(result: Any?)
}

interface FailureHandler {
    fun onFailure(exception: Exception)
}

interface ResultCallback {
    fun onCanceled()
}

interface CompletionHandler {
    fun onComplete(task: Task<*>)
}

/** A task that a TaskCompletion finishes once: with a result, an exception, or canceled. */
class TaskImpl : Task<Any?>() {
    @JvmField
    var canceled = false
    internal var value: Any? = null
    internal var error: Exception? = null

    override fun getException(): Exception? = error

    override fun getResult(): Any? = value
}

/** The producer side of a TaskImpl. */
class TaskCompletion {
    @JvmField
    val task = TaskImpl()

    fun setResult(result: Any?) {
        task.value = result
    }

    fun setException(exception: Exception) {
        task.error = exception
    }
}
