// Stand-in for hCaptcha's HCaptchaJSInterface (not served here): the config handed to the page's script as JSON.
package com.stripe.hcaptcha.webview;

import com.stripe.hcaptcha.config.HCaptchaConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class HCaptchaJSInterface {
    public static String createConfigValue(HCaptchaConfig config) {
        try {
            return new JSONObject()
                    .put("siteKey", config.getSiteKey())
                    .put("locale", config.getLocale())
                    .put("size", config.getSize())
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
