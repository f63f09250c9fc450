/*
 * Declares an interface with no members; implementing it requires nothing.
 */
package flows

interface FlowSource
