package ir.velrazo.security.util;

import android.app.Activity;
import android.content.res.Configuration;

import java.util.Locale;

public class EnglishLocate {

    /**
     * Switches the default and the activity's resources locale to English, so numbers are
     * written with Latin digits.
     */
    public static void english(Activity activity) {
        Locale locale = Locale.ENGLISH;
        // This changes the process-wide default, so later formatting without an explicit locale,
        // such as DecimalFormat, uses it too.
        Locale.setDefault(locale);
        Configuration config = activity.getResources().getConfiguration();
        config.setLocale(locale);
        activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
    }
}
