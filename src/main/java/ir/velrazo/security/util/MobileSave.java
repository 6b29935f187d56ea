/*
 * A PreferenceActivity that, on creation, reads nine entries from the app's default
 * SharedPreferences into locals, each with its own fallback value.
 */
package ir.velrazo.security.util;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

public class MobileSave extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(this);
        String mobile = SP.getString("mobile", "");
        String last_mobile = SP.getString("last_mobile", "");
        String relay = SP.getString("relay", "");
        boolean send_sms = SP.getBoolean("send_sms", false);
        // Defaults apply only when a key is absent: notif falls back to 1, simNum to 0 and
        // firstRun to true. A key stored with a different type makes its getter throw
        // ClassCastException.
        int notification = SP.getInt("notif", 1);
        int sim1 = SP.getInt("simNum", 0);
        boolean firstRun = SP.getBoolean("firstRun", true);
        boolean isPassword = SP.getBoolean("IsPassword", false);
        String Password = SP.getString("password", "");
    }
}
