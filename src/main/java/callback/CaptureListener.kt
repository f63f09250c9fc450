/* Receives the requests built for a capture, with an int argument. */
package callback

import config.RequestConfig

fun interface CaptureListener {
    fun deliver(request: RequestConfig, flag: Int)
}
