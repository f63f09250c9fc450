package layout

/** The scope a screen's content is laid out in (type only). */
class ContentScope
