package screens

import events.EventStream

/** A screen's model; its event stream carries one-off events to the screen. */
open class ScreenViewModel(val events: EventStream?)
