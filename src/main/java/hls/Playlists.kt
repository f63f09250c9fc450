package hls

import upstream.ManifestParser

interface MultivariantPlaylist

interface MediaPlaylist

/** Makes the parsers of HLS playlists. */
interface PlaylistParserFactory {
    fun createParser(): ManifestParser
    fun createParserFor(multivariant: MultivariantPlaylist?, previous: MediaPlaylist?): ManifestParser
}
