/*
 * Looks up command rows in SmsCodeTbl by MainCode and returns either the SmsCode or the Desc
 * column of the first match. When no row matches, each method shows a long Persian toast that
 * names MainCode and returns the string "not". The five-argument overload can also append a suffix
 * to the code depending on the SIM and device settings.
 */
package ir.velrazo.security.util;

import android.app.Activity;
import android.widget.Toast;

import ir.velrazo.security.model.SmsCodeTbl;

import java.util.List;

public class GetSmsCode {

    public static String getSmsCdoe(String MainCode, Activity activity) {
        String SmsCode;

        // MainCode is bound as a string argument to the Main_Code column; if several rows match,
        // only the first row in the returned list is used.
        List<SmsCodeTbl> listpuja = SmsCodeTbl.find(SmsCodeTbl.class, "Main_Code = ?", MainCode);

        if (listpuja.isEmpty()) {
            Toast.makeText(activity, "دستور مورد نظر" + MainCode + "یافت نشد لطفا با پشتیبانی تماس بگیرید ", Toast.LENGTH_LONG).show();
            SmsCode = "not";
        } else {
            SmsCode = listpuja.get(0).SmsCode;
        }
        return SmsCode;
    }

    /**
     * Same lookup, then adds a suffix when silent is false, Sim1 is set and deviceModel is at
     * least 2.
     */
    public static String getSmsCdoe(String MainCode, Activity activity, int deviceModel, boolean Sim1, boolean silent) {
        String SmsCode;

        List<SmsCodeTbl> listpuja = SmsCodeTbl.find(SmsCodeTbl.class, "Main_Code = ?", MainCode);

        if (listpuja.isEmpty()) {
            Toast.makeText(activity, "دستور مورد نظر" + MainCode + "یافت نشد لطفا با پشتیبانی تماس بگیرید ", Toast.LENGTH_LONG).show();
            SmsCode = "not";
        } else {
            SmsCode = listpuja.get(0).SmsCode;
        }

        if (!silent) {
            // Length decides the suffix: an 8-character code "12345678" becomes "12345678S", while
            // a 6-character "123456" becomes "123456BS". The fallback "not" has 3 characters, so
            // it becomes "notBS" and no longer equals "not".
            if (Sim1 && deviceModel >= 2 && SmsCode.length() == 8) {
                SmsCode = SmsCode + "S";
            } else if (Sim1 && deviceModel >= 2) {
                SmsCode = SmsCode + "BS";
            }
        }

        return SmsCode;
    }

    public static String getSmsDescription(String MainCode, Activity activity) {
        String SmsCode;

        List<SmsCodeTbl> listpuja = SmsCodeTbl.find(SmsCodeTbl.class, "Main_Code = ?", MainCode);

        if (listpuja.isEmpty()) {
            Toast.makeText(activity, "دستور مورد نظر" + MainCode + "یافت نشد لطفا با پشتیبانی تماس بگیرید ", Toast.LENGTH_LONG).show();
            SmsCode = "not";
        } else {
            // Same lookup and "not" fallback, but returns the Desc column.
            SmsCode = listpuja.get(0).Desc;
        }
        return SmsCode;
    }

}
