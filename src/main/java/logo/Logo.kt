package logo

/** A logo shown in a header (type only). */
class Logo
