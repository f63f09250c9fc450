package app.media.listener

import app.media.util.PlayerEvent

/** A player listener event, picked by its code. */
class ListenerEvent(code: Int) : PlayerEvent(code)
