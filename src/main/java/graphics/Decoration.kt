package graphics

/** A drawn decoration (type only). */
class Decoration
