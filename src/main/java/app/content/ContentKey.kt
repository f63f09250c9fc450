package app.content

/** Identifies a lazy-list item by its index and the provider that lays it out. */
data class ContentKey(val index: Int, val provider: Any?)
