/* A failed image capture, with its error code. */
package image

class ImageError(val code: Int, message: String?, cause: Throwable?) : Exception(message, cause)
