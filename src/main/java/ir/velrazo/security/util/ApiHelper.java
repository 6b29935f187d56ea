/*
 * Static pass-through helpers: each non-empty method hands its arguments unchanged to one platform
 * call (the NotificationChannel constructor, checkSelfPermission or requestPermissions) and
 * returns that call's result, and noOp has an empty body.
 */
package ir.velrazo.security.util;

import android.app.NotificationChannel;

import ir.velrazo.security.activity.MainActivity;
import ir.velrazo.security.activity.SplashActivity;

public final class ApiHelper {

    public static NotificationChannel createNotificationChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    public static void noOp() {
    }

    public static int checkPermission(MainActivity activity, String permission) {
        return activity.checkSelfPermission(permission);
    }

    public static void requestPermissions(MainActivity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    /**
     * Forwards exactly as the MainActivity overload does; the compiler picks the overload from the
     * static type of the activity argument.
     */
    public static int checkPermission(SplashActivity activity, String permission) {
        return activity.checkSelfPermission(permission);
    }
}
