/*
 * Reflective handles for relaunching an activity in place below API 28, where a plain recreate()
 * loses the activity's saved state. A handle this platform lacks is null.
 */
package app.compat;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Each handle is resolved once, when the class initializes, and each lookup catches any Throwable
 * itself.
 */
public final class ActivityRestarter {
    /**
     * Bound to the main looper, so stops that RecreationCallbacks posts through it run on the main
     * thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * If this is null, threadMethod's call on it throws inside its try, so every method handle
     * becomes null too.
     */
    private static final Class<?> activityThread = findClass("android.app.ActivityThread");
    /**
     * Made accessible so RecreationCallbacks can read an activity's main-thread object and token
     * through these fields.
     */
    public static final Field mainThreadField = activityField("mMainThread");
    public static final Field tokenField = activityField("mToken");
    /**
     * stop() tries this three-parameter form first and uses the two-parameter form below only when
     * this one is null.
     */
    public static final Method primaryStopMethod =
            threadMethod("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method fallbackStopMethod =
            threadMethod("performStopActivity", IBinder.class, boolean.class);
    /**
     * Looked up only on API 26 and 27 (O and O_MR1); on every other level it stays null.
     */
    public static final Method relaunchMethod = Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1
            ? threadMethod("requestRelaunchActivity", IBinder.class, List.class, List.class, int.class,
                    boolean.class, Configuration.class, Configuration.class, boolean.class, boolean.class)
            : null;

    private ActivityRestarter() {}

    private static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field activityField(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * getDeclaredMethod needs the exact parameter types, so a signature that differs on this
     * platform yields null.
     */
    private static Method threadMethod(String name, Class<?>... types) {
        try {
            Method method = activityThread.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }

    /** Stops the activity behind token on its main thread object; false when no stop method exists or it fails. */
    static boolean stop(Object mainThread, Object token) {
        try {
            if (primaryStopMethod != null) {
                // An exception from the invoked method is caught below and turned into false.
                primaryStopMethod.invoke(mainThread, token, false, "relaunch");
            } else if (fallbackStopMethod != null) {
                fallbackStopMethod.invoke(mainThread, token, false);
            } else {
                return false;
            }
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
