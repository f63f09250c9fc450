package compose2

/** One slot of a screen's content (type only). */
class ContentSlot
