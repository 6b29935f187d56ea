/*
 * Runs without a layout: onCreate picks an SMS code through GetSmsCode, keyed by the value
 * getMobile.getNotif returns, and either hands it to PasswordDialog or sends it at once. When the
 * "IsPassword" flag in the "mobile" preferences is set, the dialog receives the code as it is.
 * Otherwise the stored password for the current mobile number replaces the "pass" placeholder, and
 * SendSms.sendSmsTwo sends the result. A private helper can place an overlay window with a close
 * button above other apps.
 */
package ir.velrazo.security.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import ir.velrazo.security.R;
import ir.velrazo.security.model.SystemSecurityTbl;
import ir.velrazo.security.util.GetSmsCode;
import ir.velrazo.security.util.SendSms;
import ir.velrazo.security.util.dialogs.PasswordDialog;
import ir.velrazo.security.util.getMobile;

public class SendActiveSmsActivity extends Activity {
    /**
     * Only assigned for getNotif results 1, 2 and 3, which select GetSmsCode keys "4", "6" and
     * "2".
     */
    String smsCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            int i = getMobile.getNotif(this);
        switch (i)
        {
            case 1:
                smsCode=GetSmsCode.getSmsCdoe("4",this);
                break;
            case 2:
                smsCode=GetSmsCode.getSmsCdoe("6",this);
                break;
            case 3:
                smsCode=GetSmsCode.getSmsCdoe("2",this);
                break;
        }

                        // A result equal to "not" ends onCreate with nothing shown or sent.
                        if (!smsCode.equals("not")) {
                            SharedPreferences lock = getSharedPreferences("mobile",MODE_PRIVATE);
                            if (lock.getBoolean("IsPassword", false)) {
                                // The first argument is 6 here and 7 in SensDisableSmsActivity,
                                // and the code is passed with "pass" still in it.
                                PasswordDialog.dialogPasswordTow(6, this,smsCode);
                            } else {
                                String[] sendmobilelock = {getMobile.getMobile(this)};
                                // Takes the Password of the first SystemSecurityTbl row whose
                                // Mobile_Number matches the current mobile. The next line replaces
                                // every "pass" occurrence in the code with it.
                                String password = SystemSecurityTbl.find(SystemSecurityTbl.class, "Mobile_Number =?", sendmobilelock).get(0).Password;
                                SendSms.sendSmsTwo(getMobile.getSimNum(this), getMobile.getMobile(this), smsCode.replace("pass",password), this, getMobile.getSmsSend(this), GetSmsCode.getSmsDescription("1",this));

                            }
                        }
    }
    private void showSystemAlertWindow() {
        final WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View alertLayout = inflater.inflate(R.layout.alrert_window_dialog, null);
        final WindowManager.LayoutParams params;
        // From Android O, TYPE_APPLICATION_OVERLAY is the overlay type apps may use, and older
        // releases fall back to TYPE_PHONE. FLAG_NOT_FOCUSABLE leaves key input to the windows
        // below.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.O)
        {
            params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        }else
        {
            params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        }
        // Set layout's gravity.
        params.gravity = Gravity.CENTER | Gravity.TOP;
        windowManager.addView(alertLayout, params);
        Button closeButton = (Button) alertLayout.findViewById(R.id.close_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Removes the view through the same WindowManager that added it.
                windowManager.removeView(alertLayout);
            }
        });
    }
}
