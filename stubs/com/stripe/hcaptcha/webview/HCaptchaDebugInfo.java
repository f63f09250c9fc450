// Stand-in for Stripe's HCaptchaDebugInfo (not served here): plain: each call returns a record of its name and arguments
package com.stripe.hcaptcha.webview;

public class HCaptchaDebugInfo {
    public static Object buildDebugInfo(HCaptchaDebugInfo info) {
        return java.util.Arrays.asList("HCaptchaDebugInfo.buildDebugInfo", info);
    }
}
