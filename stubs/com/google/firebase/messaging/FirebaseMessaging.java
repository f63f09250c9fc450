/* Stand-in for Firebase Cloud Messaging's FirebaseMessaging (shrunk members): takes the call and counts it. */
package com.google.firebase.messaging;

public class FirebaseMessaging {
    /** Shrunk static the caller reads (a shared store); nothing here uses it. */
    public static Object n;

    /** How often m() was called. */
    public int calls;

    /** Shrunk call made once auto-init is on (starts the token fetch); only counted. */
    public void m() {
        calls++;
    }
}
