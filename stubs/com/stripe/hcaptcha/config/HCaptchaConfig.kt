/* Stand-in for hCaptcha's HCaptchaConfig (not served here): the site key and options a challenge is set up with. */
package com.stripe.hcaptcha.config

class HCaptchaConfig(val siteKey: String, val locale: String = "en", val size: String = "invisible")
