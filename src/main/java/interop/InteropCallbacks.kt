/*
 * Declares an interface with no members; implementing it requires nothing.
 */
package interop

interface InteropCallbacks
