/*
 * Holds a single mutable target of any type, which may be null.
 */
package tracking

class Tracker(var target: Any?)
