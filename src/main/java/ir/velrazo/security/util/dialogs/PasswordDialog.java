/*
 * Builds password dialogs whose behaviour depends on an integer type, checked against a password
 * kept in the "mobile" shared preferences under "password", with "IsPassword" as the on/off flag.
 * Type 1 unlocks and opens MainActivity. Type 2 verifies the old password, then clears it and
 * opens a type 5 dialog. Types 3 and 4 flip the flag, 5 sets a new password, and 6 sends an SMS
 * built from the password stored in SystemSecurityTbl. dialogPasswordTow repeats this on another
 * layout and adds type 7. Both methods use the same preference keys, so a password set through one
 * is checked by the other.
 */
package ir.velrazo.security.util.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import ir.velrazo.security.R;
import ir.velrazo.security.activity.MainActivity;
import ir.velrazo.security.model.SystemSecurityTbl;
import ir.velrazo.security.util.CheckEditText;
import ir.velrazo.security.util.GetSmsCode;
import ir.velrazo.security.util.SendSms;
import ir.velrazo.security.util.getMobile;

import java.util.List;

/**
 * Holds only static methods. Nothing is kept between calls except what is written to shared
 * preferences and the database.
 */
public class PasswordDialog {


    /**
     * The type decides both the dialog setup and which branch of the OK listener runs. A type
     * outside 1 to 6 leaves the title unset and the second field visible, and OK then does nothing
     * past the empty check.
     */
    public static void dialogPassword(final int type, final Activity activity, final String smsCode) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        final View view = inflater.inflate(R.layout.dialog_password, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(true);
        // The stored password and the IsPassword flag both live in this private preferences file.
        // One editor serves every branch of the listener.
        final SharedPreferences load = activity.getSharedPreferences("mobile", Context.MODE_PRIVATE);
        final SharedPreferences.Editor savee = load.edit();
        // A one-element array is used because the switch below assigns the value while the
        // listeners need an effectively final reference. It is true only for type 5, where the
        // confirmation field is shown and compared.
        final boolean[] checkNewpassEdt = {false};

        final TextView titleText = view.findViewById(R.id.password_dialog_title);
        final Button okPassBtn = view.findViewById(R.id.ok_pass_btn);
        final Button cansellPassBtn = view.findViewById(R.id.cancell_pass_btn);
        final EditText passEdt = view.findViewById(R.id.pass_edt);
        final EditText passNewEdt = view.findViewById(R.id.pass_new_edt);

        // Every type except 5 hides the confirmation field. Types 1 and 6 share the same title.
        switch (type) {
            case 1:
            case 6:
                titleText.setText("رمز ورود را ورارد کنید");
                passNewEdt.setVisibility(View.GONE);
                checkNewpassEdt[0] = false;
                break;
            case 2:
                titleText.setText("برای تعیین رمز جدید رمز قبلی را وارد کنید");
                passNewEdt.setVisibility(View.GONE);
                checkNewpassEdt[0] = false;
                break;
            case 3:
                titleText.setText("فعال کردن رمز ورود");
                passNewEdt.setVisibility(View.GONE);
                checkNewpassEdt[0] = false;
                break;
            case 4:
                titleText.setText("غیر فعال کردن رمز ورود");
                passNewEdt.setVisibility(View.GONE);
                checkNewpassEdt[0] = false;
                break;
            case 5:
                titleText.setText("تعیین رمز ورود");
                checkNewpassEdt[0] = true;
                break;
        }


        okPassBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // On the type 5 path both fields must pass checkEdt, match exactly and be 4 to 16
                // characters long inclusive. "1234" is stored, while "123" or a 17-character entry
                // only shows a toast.
                if (checkNewpassEdt[0]) {
                    if (CheckEditText.checkEdt(passEdt) && CheckEditText.checkEdt(passNewEdt)) {
                        if (CheckEditText.getEdt(passEdt).equals(CheckEditText.getEdt(passNewEdt))) {
                            if (CheckEditText.getEdt(passEdt).length() >= 4 && CheckEditText.getEdt(passEdt).length() <= 16) {
                                // Both writes go through the same editor. Each apply() updates the
                                // in-memory preferences at once and writes to disk in the
                                // background, so later reads in this process see the new values.
                                savee.putString("password", CheckEditText.getEdt(passEdt));
                                savee.apply();
                                savee.putBoolean("IsPassword", true);
                                savee.apply();
                                alertDialog.dismiss();
                            } else {
                                Toast.makeText(activity, "رمز باید بین ۴ تا ۱۶ کاراکتر باشد", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(activity, "رمز ها برابر نیستند", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(activity, "همه ورودی ها را پر کنید", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Every type other than 5 checks only the current password. When checkEdt
                    // rejects the field, a toast is shown and the stored value is not compared.
                    if (CheckEditText.checkEdt(passEdt)) {
                        switch (type) {
                            case 1:
                                // This is an exact, case-sensitive match against the stored
                                // password.
                                if (CheckEditText.getEdt(passEdt).equals(load.getString("password", ""))) {
                                    alertDialog.dismiss();
                                    // The dialog closes first, then MainActivity starts after 1000
                                    // ms. The Handler is created inside a click listener, so it
                                    // posts to the UI thread.
                                    new Handler().postDelayed(new Runnable() {

                                        @Override
                                        public void run() {
                                            // This method will be executed once the timer is over
                                            // Start your app main activity
                                            activity.startActivity(new Intent(activity, MainActivity.class));
                                            // close this activity
                                            activity.finish();
                                        }
                                    }, 1000);
                                } else {
                                    Toast.makeText(activity, "رمز اشتباه است", Toast.LENGTH_LONG).show();
                                }
                                break;
                            case 2:
                                if (CheckEditText.getEdt(passEdt).equals(load.getString("password", ""))) {
                                    // The lock is turned off and the old password cleared before
                                    // the type 5 dialog opens, so cancelling there leaves it off.
                                    savee.putBoolean("IsPassword", false);
                                    savee.apply();
                                    savee.putString("password", "");
                                    savee.apply();
                                    // Opening type 5 with an empty smsCode works because only type
                                    // 6 reads smsCode. The new dialog is shown before this one is
                                    // dismissed.
                                    dialogPassword(5, activity, "");
                                    alertDialog.dismiss();
                                } else {
                                    Toast.makeText(activity, "رمز اشتباه است", Toast.LENGTH_LONG).show();
                                }
                                break;
                                case 3:
                                case 4:
                                // Types 3 and 4 behave the same way, because the stored flag is
                                // flipped rather than set by type. IsPassword true becomes false
                                // whether 3 or 4 was passed; only the title differs.
                                if (CheckEditText.getEdt(passEdt).equals(load.getString("password", ""))) {
                                    if (load.getBoolean("IsPassword", false)) {
                                        savee.putBoolean("IsPassword", false);
                                        savee.apply();
                                    } else {
                                        savee.putBoolean("IsPassword", true);
                                        savee.apply();
                                    }
                                    alertDialog.dismiss();
                                } else {
                                    Toast.makeText(activity, "رمز اشتباه است", Toast.LENGTH_LONG).show();
                                }
                                break;
                            case 6:
                                if (CheckEditText.getEdt(passEdt).equals(load.getString("password", ""))) {
                                    // Only the first SystemSecurityTbl row whose Mobile_Number
                                    // equals the current mobile is used, so such a row must exist
                                    // before this branch runs.
                                    List<SystemSecurityTbl> systemSecurityTbl = SystemSecurityTbl.find(SystemSecurityTbl.class, "Mobile_Number =?", getMobile.getMobile(activity));
                                    String passwordGet = systemSecurityTbl.get(0).Password;
                                    // Every "pass" in smsCode is replaced by that row's Password,
                                    // so "*pass#" with Password "1234" becomes "*1234#". The
                                    // message goes out through sendSmsTwo, and then the activity
                                    // is finished.
                                    SendSms.sendSmsTwo(getMobile.getSimNum(activity) ,getMobile.getMobile(activity), smsCode.replace("pass" , passwordGet), activity, getMobile.getSmsSend(activity), GetSmsCode.getSmsDescription("1", activity));
                                    alertDialog.dismiss();
                                    activity.finish();
                                } else {
                                    Toast.makeText(activity, "رمز اشتباه است", Toast.LENGTH_LONG).show();
                                }
                                break;
                        }
                    } else {
                        Toast.makeText(activity, "رمز نباید خالی باشد", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        cansellPassBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling the unlock (1) or SMS (6) dialog finishes the whole activity. The
                // other types only close the dialog.
                if (type == 1 || type==6) {
                    activity.finish();
                } else {
                    alertDialog.dismiss();
                }
            }
        });
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }


    /**
     * Follows the same flow as dialogPassword, but uses the dialog_password_tow layout and adds
     * type 7. Type 7 gets the same title and cancel behaviour as types 1 and 6.
     */
    public static void dialogPasswordTow(final int type, final Activity activity, final String smsCode) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        final View view = inflater.inflate(R.layout.dialog_password_tow, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(true);
        final SharedPreferences load = activity.getSharedPreferences("mobile", Context.MODE_PRIVATE);
        final SharedPreferences.Editor savee = load.edit();
        final boolean[] checkNewpassEdt = {false};


        final TextView titleText = view.findViewById(R.id.password_dialog_title);
        final Button okPassBtn = view.findViewById(R.id.ok_pass_btn);
        final Button cansellPassBtn = view.findViewById(R.id.cancell_pass_btn);
        final EditText passEdt = view.findViewById(R.id.pass_edt);
        final EditText passNewEdt = view.findViewById(R.id.pass_new_edt);

        switch (type) {
            case 1:
            case 6:
            case 7:
                titleText.setText("رمز ورود را ورارد کنید");
                passNewEdt.setVisibility(View.GONE);
                checkNewpassEdt[0] = false;
                break;
            case 2:
                titleText.setText("برای تعیین رمز جدید رمز قبلی را وارد کنید");
                passNewEdt.setVisibility(View.GONE);
                checkNewpassEdt[0] = false;
                break;
            case 3:
                titleText.setText("فعال کردن رمز ورود");
                passNewEdt.setVisibility(View.GONE);
                checkNewpassEdt[0] = false;
                break;
            case 4:
                titleText.setText("غیر فعال کردن رمز ورود");
                passNewEdt.setVisibility(View.GONE);
                checkNewpassEdt[0] = false;
                break;
            case 5:
                titleText.setText("تعیین رمز ورود");
                checkNewpassEdt[0] = true;
                break;
        }


        okPassBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The type 5 path works as in dialogPassword: both fields filled, equal, and 4 to
                // 16 characters long.
                if (checkNewpassEdt[0]) {
                    if (CheckEditText.checkEdt(passEdt) && CheckEditText.checkEdt(passNewEdt)) {
                        if (CheckEditText.getEdt(passEdt).equals(CheckEditText.getEdt(passNewEdt))) {
                            if (CheckEditText.getEdt(passEdt).length() >= 4 && CheckEditText.getEdt(passEdt).length() <= 16) {
                                savee.putString("password", CheckEditText.getEdt(passEdt));
                                savee.apply();
                                savee.putBoolean("IsPassword", true);
                                savee.apply();
                                alertDialog.dismiss();
                            } else {
                                Toast.makeText(activity, "رمز باید بین ۴ تا ۱۶ کاراکتر باشد", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(activity, "رمز ها برابر نیستند", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(activity, "همه ورودی ها را پر کنید", Toast.LENGTH_LONG).show();
                    }
                } else {
                    if (CheckEditText.checkEdt(passEdt)) {
                        switch (type) {
                            case 1:
                                // Reads the same "password" key as dialogPassword, so a password
                                // set in either method unlocks here.
                                if (CheckEditText.getEdt(passEdt).equals(load.getString("password", ""))) {
                                    alertDialog.dismiss();
                                    new Handler().postDelayed(new Runnable() {

                                        @Override
                                        public void run() {
                                            // This method will be executed once the timer is over
                                            // Start your app main activity
                                            activity.startActivity(new Intent(activity, MainActivity.class));
                                            // close this activity
                                            activity.finish();
                                        }
                                    }, 1000);
                                } else {
                                    Toast.makeText(activity, "رمز اشتباه است", Toast.LENGTH_LONG).show();
                                }
                                break;
                            case 2:
                                if (CheckEditText.getEdt(passEdt).equals(load.getString("password", ""))) {
                                    savee.putBoolean("IsPassword", false);
                                    savee.apply();
                                    savee.putString("password", "");
                                    savee.apply();
                                    // After the old password is verified, this opens the type 5
                                    // dialog of dialogPassword, not of this method. The new
                                    // password is therefore entered on the dialog_password layout.
                                    dialogPassword(5, activity, "");
                                    alertDialog.dismiss();
                                } else {
                                    Toast.makeText(activity, "رمز اشتباه است", Toast.LENGTH_LONG).show();
                                }
                                break;
                            case 3:
                            case 4:
                                if (CheckEditText.getEdt(passEdt).equals(load.getString("password", ""))) {
                                    if (load.getBoolean("IsPassword", false)) {
                                        savee.putBoolean("IsPassword", false);
                                        savee.apply();
                                    } else {
                                        savee.putBoolean("IsPassword", true);
                                        savee.apply();
                                    }
                                    alertDialog.dismiss();
                                } else {
                                    Toast.makeText(activity, "رمز اشتباه است", Toast.LENGTH_LONG).show();
                                }
                                break;
                            case 6:
                                if (CheckEditText.getEdt(passEdt).equals(load.getString("password", ""))) {
                                    // The same precondition as in dialogPassword applies: a
                                    // SystemSecurityTbl row for the current mobile must exist.
                                    List<SystemSecurityTbl> systemSecurityTbl = SystemSecurityTbl.find(SystemSecurityTbl.class, "Mobile_Number =?", getMobile.getMobile(activity));
                                    String passwordGet = systemSecurityTbl.get(0).Password;
                                    SendSms.sendSmsTwo(getMobile.getSimNum(activity), getMobile.getMobile(activity), smsCode.replace("pass", passwordGet), activity, getMobile.getSmsSend(activity), GetSmsCode.getSmsDescription("1", activity));
                                    alertDialog.dismiss();
                                    activity.finish();
                                } else {
                                    Toast.makeText(activity, "رمز اشتباه است", Toast.LENGTH_LONG).show();
                                }
                                break;
                                // Type 7 sends the same SMS as type 6 but neither dismisses the
                                // dialog nor finishes the activity. Pressing OK again sends the
                                // message again.
                                case 7:
                                    if (CheckEditText.getEdt(passEdt).equals(load.getString("password", ""))) {
                                    List<SystemSecurityTbl> systemSecurityTbl = SystemSecurityTbl.find(SystemSecurityTbl.class, "Mobile_Number =?", getMobile.getMobile(activity));
                                    String passwordGet = systemSecurityTbl.get(0).Password;
                                    SendSms.sendSmsTwo(getMobile.getSimNum(activity), getMobile.getMobile(activity), smsCode.replace("pass", passwordGet), activity, getMobile.getSmsSend(activity), GetSmsCode.getSmsDescription("1", activity));
                                } else {
                                    Toast.makeText(activity, "رمز اشتباه است", Toast.LENGTH_LONG).show();
                                }
                                break;
                        }
                    } else {
                        Toast.makeText(activity, "رمز نباید خالی باشد", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        cansellPassBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 7 joins 1 and 6 as the types whose cancel finishes the activity instead of
                // only closing the dialog.
                if (type == 1 || type == 6 || type == 7) {
                    activity.finish();
                } else {
                    alertDialog.dismiss();
                }
            }
        });
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

}
