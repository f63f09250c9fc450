/* The settings one capture request is built from. */
package config

data class RequestConfig(val template: Int, val parameters: Map<String, Any?> = emptyMap())
