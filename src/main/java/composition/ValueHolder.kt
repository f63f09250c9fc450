/*
 * Declares an interface with no members; implementing it requires nothing.
 */
package composition

interface ValueHolder
