/*
 * Reads the phone number and related settings from the private SharedPreferences file "mobile",
 * opening it again on every call.
 */
package ir.velrazo.security.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class getMobile {



    /**
     * Returns null rather than an empty string when no number is stored.
     */
    public static String getMobile(Activity activity)
    {
        SharedPreferences prefs = activity.getSharedPreferences("mobile", Context.MODE_PRIVATE);
        if (!prefs.getString("mobile","").equals("")){
            return prefs.getString("mobile","");
        }else
            return null;
    }
    /**
     * Returns 0 when no SIM number has been stored.
     */
    public static int getSimNum(Activity activity)
    {
        SharedPreferences prefs = activity.getSharedPreferences("mobile", Context.MODE_PRIVATE);
        return prefs.getInt("simNum",0);
    }


    /**
     * Defaults to 3 when unset, while the Context overload defaults to 0. So a missing key gives a
     * different result depending on the overload called.
     */
    public static int getNotif(Activity activity)
    {
        SharedPreferences prefs = activity.getSharedPreferences("mobile", Context.MODE_PRIVATE);
        return prefs.getInt("notif",3);
    }

    public static int getNotif(Context context)
    {
        SharedPreferences prefs = context.getSharedPreferences("mobile", Context.MODE_PRIVATE);
        return prefs.getInt("notif",0);
    }
    public static String getMobile(Context context)
    {
        SharedPreferences prefs = context.getSharedPreferences("mobile", Context.MODE_PRIVATE);
        if (!prefs.getString("mobile","").equals("")){
            return prefs.getString("mobile","");
        }else
            return null;
    }

    /**
     * send_sms counts only once a number is stored: without one this returns false, and with one
     * it defaults to true.
     */
    public static boolean getSmsSend(Activity activity)
    {
        SharedPreferences prefs = activity.getSharedPreferences("mobile", Context.MODE_PRIVATE);
        if (!prefs.getString("mobile","").equals("")){
            return prefs.getBoolean("send_sms",true);
        }else
            return false;
    }


}
