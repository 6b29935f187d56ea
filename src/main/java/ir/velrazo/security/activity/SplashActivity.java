/*
 * Shows the splash layout and, after a 900 ms delay, routes the user. On Android M and later it
 * first requests the phone-state and SMS permissions if any is missing. Once they are held, or the
 * request returns, it either asks the login password through PasswordDialog or opens MainActivity.
 * Before leaving for MainActivity from onCreate, setLockColor stores a Type taken from a message
 * prefix in the current number's SystemSecurityTbl row. onDestroy cancels the pending delayed task
 * so it cannot run after the activity is gone.
 */
package ir.velrazo.security.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ir.velrazo.security.R;
import ir.velrazo.security.model.LoginTbl;
import ir.velrazo.security.model.MessageTbl;
import ir.velrazo.security.model.SystemSecurityTbl;
import ir.velrazo.security.util.dialogs.PasswordDialog;
import ir.velrazo.security.util.getMobile;

import java.util.Collections;
import java.util.List;

public class SplashActivity extends AppCompatActivity {
    /**
     * Created with the activity on the main thread, so the delayed routing runs on that thread and
     * can start activities. onDestroy clears its queue.
     */
    Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Captured by the Runnable, which reads IsPassword from it only when the delay ends.
        SharedPreferences lock = getSharedPreferences("mobile", MODE_PRIVATE);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Any exception during routing, for example from the database queries, is printed
                // and dropped, and the splash stays on screen.
                try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The request is made when any of the four permissions is missing.
                    if (ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
                        // Request code 1 is matched in onRequestPermissionsResult, which asks the
                        // login password if one is set, else opens MainActivity whatever the user
                        // chose.
                        ActivityCompat.requestPermissions(SplashActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS}, 1);
                    }else
                    {
                        // With all permissions already held, this makes the same choice as on
                        // older releases, but without the fade transitions.
                        if (lock.getBoolean("IsPassword",false)) {
                            PasswordDialog.dialogPassword(1,SplashActivity.this,"");
                        }else
                        {
                            // MainActivity is opened only when LoginTbl has no rows. Otherwise
                            // this branch starts nothing and the splash stays.
                            List<LoginTbl> logins = LoginTbl.listAll(LoginTbl.class);
                            if(logins.isEmpty())
                                {
                                    startActivity(new Intent(SplashActivity.this,MainActivity.class).putExtra("hassan",0));
                                    setLockColor();
                                    finish();
                                }
                        }
                    }
                } else {
                    if (lock.getBoolean("IsPassword", false)) {
                        PasswordDialog.dialogPassword(1,SplashActivity.this,"");
                    } else {
                        List<LoginTbl> logins = LoginTbl.listAll(LoginTbl.class);
                        if(logins.isEmpty())
                        {
                            startActivity(new Intent(SplashActivity.this, MainActivity.class).putExtra("hassan", 0));
                            // Set both after startActivity and after finish(), so the
                            // fade_in/fade_out pair applies to opening MainActivity and to closing
                            // the splash.
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            setLockColor();
                            finish();
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                    }
                }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }, 900);

    }
    /**
     * Scans at most the first 100 messages of the reversed list for the current mobile and stops
     * at the first body starting with "0001" to "0010". The matching number 1 to 10 is stored as
     * Type on the SystemSecurityTbl row, which is then saved. Nothing changes when the number has
     * no SystemSecurityTbl row or no message matches. Example: reversed bodies ["x", "0003a",
     * "0007b"] give Type 3 at index 1, and "0007b" is never checked.
     */
    public void setLockColor()
    {
        String[] ls = {getMobile.getMobile(this)};
        List<SystemSecurityTbl> systemSecurityTbls = SystemSecurityTbl.find(SystemSecurityTbl.class, "Mobile_Number =?", ls);
        if(!systemSecurityTbls.isEmpty())
        {
            SystemSecurityTbl system = systemSecurityTbls.get(0);
            String[] mobile = {getMobile.getMobile(this)};
            List<MessageTbl> messages = MessageTbl.find(MessageTbl.class, "Mobile =?", mobile);
            // Reversing makes the scan start from the end of the order that find returned.
            Collections.reverse(messages);
            // Both branches hold the same prefix checks. The bound is 100 here and the list size
            // below, so the loop covers min(size, 100) entries.
            if(messages.size()>=100)
            {
                for(int i = 0; i<100; i++)
                {
                    // The ten prefixes are tried in turn. None of them is a prefix of another, so
                    // at most one branch can match a given body.
                    if (messages.get(i).MessageBody.startsWith("0001")) {
                        system.Type = 1;
                        system.save();
                        // Setting i to 110 ends the loop after the first match, since after i++ it
                        // exceeds both the bound of 100 and any list size under 100.
                        i=110;
                    } else if (messages.get(i).MessageBody.startsWith("0002")) {
                        system.Type = 2;
                        system.save();
                        i=110;
                    } else if (messages.get(i).MessageBody.startsWith("0003")) {
                        system.Type = 3;
                        system.save();
                        i=110;
                    } else if (messages.get(i).MessageBody.startsWith("0004")) {
                        system.Type = 4;
                        system.save();
                        i=110;
                    } else if (messages.get(i).MessageBody.startsWith("0005")) {
                        system.Type = 5;
                        system.save();
                        i=110;
                    } else if (messages.get(i).MessageBody.startsWith("0006")) {
                        system.Type = 6;
                        system.save();
                        i=110;
                    } else if (messages.get(i).MessageBody.startsWith("0007")) {
                        system.Type = 7;
                        system.save();
                        i=110;
                    } else if (messages.get(i).MessageBody.startsWith("0008")) {
                        system.Type = 8;
                        system.save();
                        i=110;
                    } else if (messages.get(i).MessageBody.startsWith("0009")) {
                        system.Type = 9;
                        system.save();
                        i=110;
                    } else if (messages.get(i).MessageBody.startsWith("0010")) {
                        system.Type = 10;
                        system.save();
                        i=110;
                    }
                }
            }else
            {
                // With fewer than 100 messages every message is checked, and an empty list leaves
                // Type as it was.
                for(int i =0; i<messages.size(); i++)
                {
                    if (messages.get(i).MessageBody.startsWith("0001")) {
                        system.Type = 1;
                        system.save();
                        i=110;
                    } else if (messages.get(i).MessageBody.startsWith("0002")) {
                        system.Type = 2;
                        system.save();
                        i=110;
                    } else if (messages.get(i).MessageBody.startsWith("0003")) {
                        system.Type = 3;
                        system.save();
                        i=110;
                    } else if (messages.get(i).MessageBody.startsWith("0004")) {
                        system.Type = 4;
                        system.save();
                        i=110;
                    } else if (messages.get(i).MessageBody.startsWith("0005")) {
                        system.Type = 5;
                        system.save();
                        i=110;
                    } else if (messages.get(i).MessageBody.startsWith("0006")) {
                        system.Type = 6;
                        system.save();
                        i=110;
                    } else if (messages.get(i).MessageBody.startsWith("0007")) {
                        system.Type = 7;
                        system.save();
                        i=110;
                    } else if (messages.get(i).MessageBody.startsWith("0008")) {
                        system.Type = 8;
                        system.save();
                        i=110;
                    } else if (messages.get(i).MessageBody.startsWith("0009")) {
                        system.Type = 9;
                        system.save();
                        i=110;
                    } else if (messages.get(i).MessageBody.startsWith("0010")) {
                        system.Type = 10;
                        system.save();
                        i=110;
                    }
                }
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Does not check grantResults, so MainActivity opens even if permissions were denied, and
        // without the "hassan" extra. A set login password is asked first, as in onCreate.
        if (requestCode == 1) {
            if (getSharedPreferences("mobile", MODE_PRIVATE).getBoolean("IsPassword", false)) {
                PasswordDialog.dialogPassword(1, SplashActivity.this, "");
            } else {
                // Unlike the onCreate path, LoginTbl is not checked and setLockColor is not called
                // before MainActivity starts.
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, so the 900 ms routing task
        // cannot open MainActivity or a dialog after the activity has been destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
