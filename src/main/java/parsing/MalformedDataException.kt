/*
 * An IOException for data that does not parse, such as a bad SDP range.
 */
package parsing

import java.io.IOException

class MalformedDataException(message: String?) : IOException(message)
