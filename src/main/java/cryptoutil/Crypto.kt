/*
 * Gives each thread its own SecureRandom, created on that thread's first get.
 */
package cryptoutil

import java.security.SecureRandom

object SecureRandoms {
    @JvmField
    val LOCAL: ThreadLocal<SecureRandom> = ThreadLocal.withInitial { SecureRandom() }
}
