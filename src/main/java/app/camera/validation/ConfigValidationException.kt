/*
 * A checked exception that carries only a message.
 */
package app.camera.validation

class ConfigValidationException(message: String) : Exception(message)
