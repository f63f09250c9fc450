package executors

fun interface CallbackExecutor {
    fun execute(task: Runnable)
}
