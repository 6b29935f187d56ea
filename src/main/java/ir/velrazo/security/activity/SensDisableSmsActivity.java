/*
 * Counterpart of SendActiveSmsActivity with other code keys: getNotif results 1, 2 and 3 select
 * GetSmsCode keys "3", "5" and "1". When "IsPassword" is set, the chosen code goes to
 * PasswordDialog with first argument 7. Otherwise SendSms.sendSmsTwo sends it after the stored
 * password replaces "pass".
 */
package ir.velrazo.security.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import ir.velrazo.security.model.SystemSecurityTbl;
import ir.velrazo.security.util.GetSmsCode;
import ir.velrazo.security.util.SendSms;
import ir.velrazo.security.util.dialogs.PasswordDialog;
import ir.velrazo.security.util.getMobile;

public class SensDisableSmsActivity extends Activity {
    String smsCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int i = getMobile.getNotif(this);
        switch (i)
        {
            case 1:
                smsCode=GetSmsCode.getSmsCdoe("3",this);
                break;
            case 2:
                smsCode=GetSmsCode.getSmsCdoe("5",this);
                break;
            case 3:
                smsCode=GetSmsCode.getSmsCdoe("1",this);
                break;
        }
        // A result equal to "not" leaves the activity without showing or sending anything.
        if (!smsCode.equals("not")) {
            SharedPreferences lock = getSharedPreferences("mobile", MODE_PRIVATE);
            if (lock.getBoolean("IsPassword", false)) {
                PasswordDialog.dialogPasswordTow(7, this,smsCode);
            } else {
                String[] sendmobilelock = {getMobile.getMobile(this)};
                String password = SystemSecurityTbl.find(SystemSecurityTbl.class, "Mobile_Number =?", sendmobilelock).get(0).Password;
                SendSms.sendSmsTwo(getMobile.getSimNum(this), getMobile.getMobile(this), smsCode.replace("pass",password), this, getMobile.getSmsSend(this), GetSmsCode.getSmsDescription("1",this));
            }
        }
    }
}
