/*
 * A fun interface that parses a manifest from a uri and a stream, and may throw IOException.
 */
package upstream

import android.net.Uri
import datasource.SourceInputStream
import java.io.IOException

fun interface ManifestParser {
    @Throws(IOException::class)
    fun parse(uri: Uri?, input: SourceInputStream?): Any?
}
