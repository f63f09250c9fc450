package app.taskutil

import app.status.StatusMapper
import app.tasks.TaskCompletion
import com.google.android.gms.common.api.Status

object TaskResults {
    /** A successful status completes with the result, any other with the status's error. */
    @JvmStatic
    fun setResultOrError(status: Status, result: Any?, completion: TaskCompletion) {
        if (status.isSuccess) completion.setResult(result) else completion.setException(StatusMapper.toException(status))
    }
}
