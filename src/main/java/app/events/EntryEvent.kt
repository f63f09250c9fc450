package app.events

/** Marks a map entry's event (no data). */
class EntryEvent
