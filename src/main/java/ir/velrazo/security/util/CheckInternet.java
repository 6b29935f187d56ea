/*
 * Reports network availability through ConnectivityManager; checkConnection also shows a long
 * Persian toast before returning false when no network is active.
 */
package ir.velrazo.security.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class CheckInternet {

    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ActiveNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, which gives false; a
        // network that is still connecting already counts as online.
        return ActiveNetworkInfo != null && ActiveNetworkInfo.isConnectedOrConnecting();
    }

    public static boolean checkConnection(Context context) {
        if (!isOnline(context)) {
            Toast.makeText(context, "دستگاه شما به اینترنت متصل نمی باشد!", Toast.LENGTH_LONG).show();
            return false;
        } else
            return true;
    }

}
