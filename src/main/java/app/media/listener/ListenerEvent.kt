package app.media.listener

import app.media.util.PlayerEvent

/** A player listener event, picked by its code. */
typealias ListenerEvent = PlayerEvent
