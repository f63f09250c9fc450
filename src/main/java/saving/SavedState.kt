/*
 * Declares two interfaces without members, used as the types that KeyedStateHolder takes.
 */
package saving

interface StateRegistry

interface RestoredState
