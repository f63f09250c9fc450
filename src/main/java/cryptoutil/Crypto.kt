package cryptoutil

import java.security.SecureRandom

object SecureRandoms {
    @JvmField
    val LOCAL: ThreadLocal<SecureRandom> = ThreadLocal.withInitial { SecureRandom() }
}

/** The crypto mode setting; read only. */
object CryptoConfig {
    @JvmField
    val mode = 0
}
