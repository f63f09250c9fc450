/*
 * Wraps a Play services Status in an ApiError; TaskResults uses it for statuses that did not
 * succeed.
 */
package app.status

import app.errors.ApiError
import com.google.android.gms.common.api.Status

object StatusMapper {
    @JvmStatic
    fun toException(status: Status): ApiError = ApiError(status)
}
