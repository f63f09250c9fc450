package base

/** The app's unit value; it is also the shrunk stand-in's type, so it passes casts to either. */
object Unit : ca.A_2()
