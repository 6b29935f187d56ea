/*
 * Builds three modal dialogs that add, edit and delete security-system records keyed by mobile
 * number and stored through SystemSecurityTbl. The add and edit dialogs share one layout. Each
 * reads up to two active SIM subscription ids, and radio listeners write the chosen SIM id, the
 * radio index and the device model into single-element arrays that Save copies into the record. A
 * successful save also writes the number and SIM id to the "mobile" preferences file; after a save
 * or delete the activity starts SplashActivity and finishes itself. Every dialog is
 * non-cancelable, so only its buttons close it.
 */
package ir.velrazo.security.util.dialogs;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import ir.velrazo.security.R;
import ir.velrazo.security.activity.SplashActivity;
import ir.velrazo.security.model.MessageTbl;
import ir.velrazo.security.model.SystemSecurityTbl;
import ir.velrazo.security.util.CheckEditText;

import java.util.List;

/**
 * Holds only static methods, and each call inflates a fresh view, so no state is shared between
 * dialogs or between calls.
 */
public class SystemDialogs {
    /**
     * Opens the shared layout in edit mode, prefilled from the record whose MobileNumber equals
     * mobile; Save updates that record in place.
     */
    static public void dialogEditSystem(Activity activity, String mobile, boolean fromSms) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_new_security_system, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);

        // One-element arrays let the lambdas below write these values, because captured locals
        // must be effectively final; all three start at 0, which is what gets saved if no radio
        // ever fires.
        final int[] simNumber = {0};
        final int[] simSelected = {0};
        final int[] deviceModel = {0};

        final int[] subscriptionIds = {0, 0};

        TextView txtTitle = view.findViewById(R.id.textView7);
        Button btnCancel = view.findViewById(R.id.button7);
        Button btnSave = view.findViewById(R.id.button6);
        EditText edtName = view.findViewById(R.id.editText3);
        EditText edtPhone = view.findViewById(R.id.editText4);
        EditText edtPassword = view.findViewById(R.id.editText5);
        LinearLayout simLayout = view.findViewById(R.id.simLayout);

        // SubscriptionManager exists only from API 22, so below that the SIM choice is hidden and
        // both subscription ids stay 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            simLayout.setVisibility(View.GONE);
        } else {
            // Without READ_PHONE_STATE the method requests it with request code 1 and returns
            // before the dialog is built or shown; nothing in this method reopens it after a
            // grant.
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.READ_PHONE_STATE},
                        1);
                return;
            }

            SubscriptionManager manager = SubscriptionManager.from(activity);
            // The list can be null or empty, for example with no SIM inserted, and then both ids
            // stay 0.
            final List<SubscriptionInfo> infoList = manager.getActiveSubscriptionInfoList();

            if (infoList != null && !infoList.isEmpty()) {

                // Loop through the subscription list i.e SIM list.
                for (int j = 0; j < infoList.size() && j < subscriptionIds.length; j++) {
                    // Get the info of the SIM present in the device at j.
                    SubscriptionInfo objSubscriptionInfo = infoList.get(j);
                    // subscriptionIds keeps the ids of at most the first two active SIMs. A
                    // slot stays 0 when there is no such SIM, or when the API level is below 22.
                    subscriptionIds[j] = objSubscriptionInfo.getSubscriptionId();
                }
            }
        }

        RadioGroup simGroup = view.findViewById(R.id.simGroup);
        // Choosing SIM 2 on a device with a single active SIM stores subscription id 0, because
        // subscriptionIds[1] was never filled.
        simGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radioButtonSim1) {
                // simNumber holds the subscription id that gets saved as SimNumber, while
                // simSelected holds the radio index (0 or 1) that gets saved as SimSelected.
                simNumber[0] = subscriptionIds[0];
                simSelected[0] = 0;
            }
            if (checkedId == R.id.radioButtonSim2) {
                simNumber[0] = subscriptionIds[1];
                simSelected[0] = 1;
            }
        });

        RadioGroup deviceGroup = view.findViewById(R.id.deviceGroup);
        // 0 matches radioBh10 and stays in place whenever no radio gets checked, including when a
        // stored DeviceModel falls outside 0..3.
        deviceModel[0] = 0;
        deviceGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radioBh10)
                deviceModel[0] = 0;
            else if (checkedId == R.id.radioBh11)
                deviceModel[0] = 1;
            else if (checkedId == R.id.radioBh20)
                deviceModel[0] = 2;
            else if (checkedId == R.id.radioBh21)
                deviceModel[0] = 3;
        });

        // The lookup uses the number passed in; when no row matches, only the phone field is
        // filled and Save later finds nothing to update, leaving the dialog open.
        List<SystemSecurityTbl> item = SystemSecurityTbl.find(SystemSecurityTbl.class, "Mobile_Number =?",
                new String[]{mobile});
        if (!item.isEmpty()) {
            edtName.setText(item.get(0).SystemName);
            edtPassword.setText(item.get(0).Password);

            if (item.get(0).DeviceModel == 0)
                deviceGroup.check(R.id.radioBh10);
            else if (item.get(0).DeviceModel == 1)
                deviceGroup.check(R.id.radioBh11);
            else if (item.get(0).DeviceModel == 2)
                deviceGroup.check(R.id.radioBh20);
            else if (item.get(0).DeviceModel == 3)
                deviceGroup.check(R.id.radioBh21);

            // Any stored value other than 0 selects SIM 2. The listener is already attached here,
            // so check() also fills simNumber and simSelected. Moving this above the listener
            // would save 0 for both.
            if (item.get(0).SimSelected == 0)
                simGroup.check(R.id.radioButtonSim1);
            else
                simGroup.check(R.id.radioButtonSim2);
        }
        // The phone field always shows the passed number, whether or not a record matched.
        edtPhone.setText(mobile);
        txtTitle.setText(R.string.action_edit_security_system);
        btnCancel.setOnClickListener(view1 -> alertDialog.dismiss());

        btnSave.setOnClickListener(view12 -> {
            // Only emptiness of the three fields is checked in this dialog.
            if (!edtPhone.getText().toString().isEmpty() && !edtName.getText().toString().isEmpty()
                    && !edtPassword.getText().toString().isEmpty()) {
                // Spaces are stripped and written back into the field, so the record and the
                // preference both get the compacted text, e.g. "0912 000 0000" becomes
                // "09120000000".
                edtPhone.setText(edtPhone.getText().toString().replaceAll(" ", ""));

                // The record is fetched again by the original number rather than reusing item; if
                // no row matches now, nothing is saved and the dialog stays open.
                List<SystemSecurityTbl> item1 = SystemSecurityTbl.find(SystemSecurityTbl.class,
                        "Mobile_Number =? ", new String[]{mobile});
                if (!item1.isEmpty()) {
                    SystemSecurityTbl systemSecurityTbl = item1.get(0);

                    // When the edited number differs from the stored one, a number that another
                    // system already has is refused; otherwise messages stored under the new
                    // number are deleted before the row takes that number.
                    if (item1.get(0).MobileNumber.equals(CheckEditText.getEdt(edtPhone)))
                        systemSecurityTbl.MobileNumber = edtPhone.getText().toString();
                    else if (!SystemSecurityTbl.find(SystemSecurityTbl.class, "Mobile_Number =? ",
                            CheckEditText.getEdt(edtPhone)).isEmpty()) {
                        Toast.makeText(activity, "دزدگیری با این مشخصات ثبت شده است", Toast.LENGTH_LONG)
                                .show();
                        return;
                    } else {
                        MessageTbl.deleteAll(MessageTbl.class, "Mobile =?",
                                CheckEditText.getEdt(edtPhone));
                        systemSecurityTbl.MobileNumber = edtPhone.getText().toString();
                    }

                    systemSecurityTbl.Password = edtPassword.getText().toString();
                    systemSecurityTbl.SystemName = edtName.getText().toString();
                    // Type is reset to 0 on every save, whatever it held before.
                    systemSecurityTbl.Type = 0;
                    systemSecurityTbl.SimNumber = simNumber[0];
                    systemSecurityTbl.SimSelected = simSelected[0];
                    systemSecurityTbl.DeviceModel = deviceModel[0];
                    systemSecurityTbl.save();

                    // The "mobile" preferences file receives the number under "mobile" and the
                    // chosen subscription id under "simNum"; apply() writes asynchronously without
                    // blocking the click.
                    final SharedPreferences sharedPreferences = activity.getSharedPreferences("mobile",
                            Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("mobile", edtPhone.getText().toString());
                    editor.apply();
                    editor.putInt("simNum", simNumber[0]);
                    editor.apply();

                    // Instead of dismissing the dialog, SplashActivity is started and the current
                    // activity finished, which also removes the dialog with it.
                    activity.startActivity(new Intent(activity, SplashActivity.class));
                    activity.finish();
                }
            } else {
                Toast.makeText(activity,
                        "شماره سیم کارت، نام و پسورد نباید خالی باشد",
                        Toast.LENGTH_LONG).show();
            }
        });

        // A transparent window background leaves only the inflated layout visible, without the
        // default dialog frame behind it.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

    /**
     * Asks for confirmation; Delete removes every SystemSecurityTbl row whose Mobile_Number equals
     * mobile and then restarts through SplashActivity, while Cancel only dismisses.
     */
    static public void dialogDeleteSystem(Activity activity, String mobile) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_delete_security_system, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);

        Button btnCancel = view.findViewById(R.id.button14);
        Button btnDelete = view.findViewById(R.id.button18);

        btnCancel.setOnClickListener(view1 -> alertDialog.dismiss());

        btnDelete.setOnClickListener(view1 -> {
            SystemSecurityTbl.deleteAll(SystemSecurityTbl.class, "Mobile_Number =?",
                    new String[]{mobile});

            activity.startActivity(new Intent(activity, SplashActivity.class));
            activity.finish();
        });

        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

    /**
     * Opens the shared layout in add mode with SIM 1 and the first device model preselected;
     * systemList is read only to decide whether Cancel may close the dialog.
     */
    static public void dialogNewSecuritySystem(Activity activity, List<SystemSecurityTbl> systemList) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_new_security_system, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);

        final int[] simNumber = {0};
        final int[] simSelected = {0};
        final int[] deviceModel = {0};

        final int[] subscriptionIds = {0, 0};

        TextView txtTitle = view.findViewById(R.id.textView7);
        Button btnCancel = view.findViewById(R.id.button7);
        Button btnSave = view.findViewById(R.id.button6);
        EditText edtName = view.findViewById(R.id.editText3);
        EditText edtPhone = view.findViewById(R.id.editText4);
        EditText edtPassword = view.findViewById(R.id.editText5);
        LinearLayout simLayout = view.findViewById(R.id.simLayout);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            simLayout.setVisibility(View.GONE);
        } else {
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.READ_PHONE_STATE},
                        1);
                return;
            }

            SubscriptionManager manager = SubscriptionManager.from(activity);
            final List<SubscriptionInfo> infoList = manager.getActiveSubscriptionInfoList();

            if (infoList != null && !infoList.isEmpty()) {

                // Loop through the subscription list i.e SIM list.
                for (int j = 0; j < infoList.size() && j < subscriptionIds.length; j++) {
                    // Get the info of the SIM present in the device at j.
                    SubscriptionInfo objSubscriptionInfo = infoList.get(j);
                    // subscriptionIds keeps the ids of at most the first two active SIMs. A
                    // slot stays 0 when there is no such SIM, or when the API level is below 22.
                    subscriptionIds[j] = objSubscriptionInfo.getSubscriptionId();
                }
            }
        }

        RadioGroup simGroup = view.findViewById(R.id.simGroup);
        // check() runs before the listener is attached, so it fires nothing here; the next two
        // lines set the matching values by hand so an untouched SIM choice saves
        // subscriptionIds[0] and index 0.
        simGroup.check(R.id.radioButtonSim1);
        simNumber[0] = subscriptionIds[0];
        simSelected[0] = 0;
        simGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radioButtonSim1) {
                simNumber[0] = subscriptionIds[0];
                simSelected[0] = 0;
            }
            if (checkedId == R.id.radioButtonSim2) {
                simNumber[0] = subscriptionIds[1];
                simSelected[0] = 1;
            }
        });

        RadioGroup deviceGroup = view.findViewById(R.id.deviceGroup);
        // As with the SIM group, the listener is attached after check(), so deviceModel is set to
        // 0 explicitly to match radioBh10.
        deviceGroup.check(R.id.radioBh10);
        deviceModel[0] = 0;
        deviceGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radioBh10)
                deviceModel[0] = 0;
            else if (checkedId == R.id.radioBh11)
                deviceModel[0] = 1;
            else if (checkedId == R.id.radioBh20)
                deviceModel[0] = 2;
            else if (checkedId == R.id.radioBh21)
                deviceModel[0] = 3;
        });

        btnCancel.setOnClickListener(view1 -> {
            // With no systems yet, Cancel only shows a toast, and since the dialog is
            // non-cancelable the user cannot leave it without saving one.
            if (systemList.isEmpty())
                Toast.makeText(activity, "حداقل یک دزدگیر باید اضافه شود", Toast.LENGTH_LONG).show();
            else
                alertDialog.dismiss();
        });

        btnSave.setOnClickListener(view12 -> {
            // The password must be exactly four characters of any kind, e.g. "1234" and "abcd"
            // pass while "123" or "12345" fall through to the error toast.
            if (!edtPhone.getText().toString().isEmpty() && !edtName.getText().toString().isEmpty()
                    && !edtPassword.getText().toString().isEmpty() && edtPassword.getText().toString().length() == 4) {
                // The number is normalised in two steps that both write back into the field:
                // spaces removed, then every "+98" replaced by "0", e.g. "+98 912 000 0000"
                // becomes "+989120000000" and then "09120000000".
                edtPhone.setText(edtPhone.getText().toString().replaceAll(" ", ""));
                edtPhone.setText(edtPhone.getText().toString().replaceAll("\\+98", "0"));
                // The duplicate check runs on the normalised number, so "+98 912 000 0000" and
                // "09120000000" count as the same system.
                List<SystemSecurityTbl> item = SystemSecurityTbl.find(SystemSecurityTbl.class,
                        "Mobile_Number =? ", new String[]{edtPhone.getText().toString()});
                // A new row is created only when no record holds this number; its Type is 0 as in
                // the edit dialog.
                if (item.isEmpty()) {
                    SystemSecurityTbl systemSecurityTbl = new SystemSecurityTbl();
                    systemSecurityTbl.MobileNumber = edtPhone.getText().toString();
                    systemSecurityTbl.Password = edtPassword.getText().toString();
                    systemSecurityTbl.SystemName = edtName.getText().toString();
                    systemSecurityTbl.Type = 0;
                    systemSecurityTbl.SimNumber = simNumber[0];
                    systemSecurityTbl.SimSelected = simSelected[0];
                    systemSecurityTbl.DeviceModel = deviceModel[0];
                    systemSecurityTbl.save();

                    final SharedPreferences sharedPreferences = activity.getSharedPreferences("mobile",
                            Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("mobile", edtPhone.getText().toString());
                    editor.apply();
                    editor.putInt("simNum", simNumber[0]);
                    editor.apply();

                    activity.startActivity(new Intent(activity, SplashActivity.class));
                    activity.finish();
                } else {
                    // An existing number only shows a toast; the dialog stays open so the user can
                    // change the number.
                    Toast.makeText(activity, "دزدگیری با این مشخصات ثبت شده است", Toast.LENGTH_LONG)
                            .show();
                }
            } else {
                // Reached when any field is empty or the password length is not four; the dialog
                // stays open with the entered text kept.
                Toast.makeText(activity,
                        "شماره سیم کارت، نام و پسورد نباید خالی باشد، رمز باید چهر رقم باشد",
                        Toast.LENGTH_LONG).show();
            }
        });

        // Same transparent background as the other dialogs, set after create() so the window
        // exists.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }
}
