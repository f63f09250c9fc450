/*
 * Declares CameraSettings, an interface without members.
 */
package settings

interface CameraSettings
