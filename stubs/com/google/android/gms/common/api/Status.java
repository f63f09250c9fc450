/* Stand-in for Google Play services' Status: a status code; G is the internal-error failure. */
package com.google.android.gms.common.api;

public final class Status {
    public static final Status G = new Status(8);

    public final int code;

    public Status(int code) {
        this.code = code;
    }

    /** Codes 0 (success) and below (cached success) count as success. */
    public boolean isSuccess() {
        return code <= 0;
    }
}
