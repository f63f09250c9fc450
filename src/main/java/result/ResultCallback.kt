/* Receives the parsed result of an activity launched for a result. */
package result

fun interface ResultCallback<O> {
    fun onActivityResult(result: O)
}
