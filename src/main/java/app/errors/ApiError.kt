package app.errors

import com.google.android.gms.common.api.Status

/** A failed service call, carrying its status. */
class ApiError(@JvmField val status: Status) : Exception("status " + status.code)
