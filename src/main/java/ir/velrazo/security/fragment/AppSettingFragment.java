/*
 * Builds a settings screen with three radio groups (send mode, password on/off, notification
 * choice) and a save button. Each group starts from a stored value read through getMobile or the
 * "mobile" shared preferences, and only then gets its listener. The send-mode and notification
 * listeners only update the sms and notif fields, which are written on save. The password group
 * acts at once by opening PasswordDialog or showing a toast. Save writes both fields to "mobile",
 * goes back, then posts or cancels the ongoing status notification with id 100 using the first
 * SystemSecurityTbl row for the stored mobile number.
 */
package ir.velrazo.security.fragment;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;

import ir.velrazo.security.R;
import ir.velrazo.security.activity.MainActivity;
import ir.velrazo.security.activity.SendActiveSmsActivity;
import ir.velrazo.security.activity.SensDisableSmsActivity;
import ir.velrazo.security.model.SystemSecurityTbl;
import ir.velrazo.security.util.dialogs.PasswordDialog;
import ir.velrazo.security.util.getMobile;

import java.util.List;

public class AppSettingFragment extends Fragment {

    View rootView;
    TextView checkBox;
    RadioGroup radioGroup, passwordRgb, radioGroupNotif;
    Button newpassBtn, button;

    /**
     * Pending send-mode choice, true for R.id.radioButton and false for R.id.radioButton2; it
     * reaches preferences only when the save button is pressed.
     */
    boolean sms = true;
    /**
     * Pending notification choice in the range 0 to 3, where 0 is disable_notif; saved under
     * "notif" by the save button.
     */
    int notif = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_app_setting, container, false);
        // init must run before any listener below, since every view field is assigned there.
        init(rootView);
        // Declared final so the anonymous listeners can capture them; the reader and the editor
        // both work on the same "mobile" preferences file.
        final SharedPreferences load = getActivity().getSharedPreferences("mobile", Context.MODE_PRIVATE);
        final SharedPreferences.Editor savee = load.edit();

        // load the current send-mode selection into the radio group

        if (getMobile.getSmsSend(getActivity())) {
            // The groups are checked before their listeners are attached, so setting the initial
            // state fires no listener and opens no dialog.
            radioGroup.check(R.id.radioButton);
            sms = true;
        } else {
            radioGroup.check(R.id.radioButton2);
            sms = false;
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Any other id leaves sms unchanged.
                if (checkedId == R.id.radioButton) {
                    sms = true;
                } else if (checkedId == R.id.radioButton2) {
                    sms = false;
                }

            }
        });


        if (load.getBoolean("IsPassword", false)) {
            passwordRgb.check(R.id.password_enable_radio);
        } else {
            passwordRgb.check(R.id.password_disable_radio);
        }

        passwordRgb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Enabling while IsPassword is already true only shows a toast. Otherwise mode 5
                // is used when the stored "password" is empty or absent, and mode 3 when one
                // exists.
                if (checkedId == R.id.password_enable_radio) {

                    if (load.getBoolean("IsPassword", false)){
                        Toast.makeText(getActivity(), "رمز ورود فعال میباشد.", Toast.LENGTH_LONG).show();
                    }
                    else {
                        if (load.getString("password", "").equals("")) {
                            PasswordDialog.dialogPassword(5, getActivity(), "");
                        } else {
                            PasswordDialog.dialogPassword(3, getActivity(), "");

                        }
                    }
                } else if (checkedId == R.id.password_disable_radio) {
                    // Disabling opens mode 4 only when IsPassword is true; otherwise a toast is
                    // shown.
                    if (load.getBoolean("IsPassword", false)) {
                        PasswordDialog.dialogPassword(4, getActivity(), "");

                    } else {
                        Toast.makeText(getActivity(), "رمز ورود غیر فعال میباشد.", Toast.LENGTH_LONG).show();

                    }
                }

            }
        });

        // A stored value outside 0 to 3 matches no case, so no notification radio is checked and
        // notif keeps its default 0.
        switch (getMobile.getNotif(getActivity())) {
            case 0:
                radioGroupNotif.check(R.id.disable_notif);
                notif = 0;
                break;
            case 1:
                radioGroupNotif.check(R.id.enable_notif_one);
                notif = 1;
                break;
            case 2:
                radioGroupNotif.check(R.id.enable_notif_two);
                notif = 2;
                break;
            case 3:
                radioGroupNotif.check(R.id.enable_notif_all);
                notif = 3;
                break;
        }


        radioGroupNotif.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.enable_notif_all) {
                    notif = 3;
                } else if (checkedId == R.id.enable_notif_one) {
                    notif = 1;
                } else if (checkedId == R.id.enable_notif_two) {
                    notif = 2;
                } else if (checkedId == R.id.disable_notif) {
                    notif = 0;
                }

            }
        });


        // Uses mode 2 when a password is stored and mode 5 when none is, the same mode 5 that
        // enabling with no stored password uses.
        newpassBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!load.getString("password", "").equals("")) {
                    PasswordDialog.dialogPassword(2, getActivity(), "");
                } else {
                    PasswordDialog.dialogPassword(5, getActivity(), "");
                }
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                savee.putBoolean("send_sms", sms);
                savee.apply();

                savee.putInt("notif", notif);
                savee.apply();

                // The handler keeps running after the back navigation, using getActivity() for the
                // lookup and the notification.
                getActivity().onBackPressed();


                // Selection argument for the "Mobile_Number =?" placeholder in the query below.
                String[] m = {getMobile.getMobile(getActivity().getApplicationContext())};

                // Later code takes the first row for the current mobile number. If no row matches,
                // there is no status to show and the switch below takes case 0.
                List<SystemSecurityTbl> system = SystemSecurityTbl.find(SystemSecurityTbl.class, "Mobile_Number =?", m);


                Intent activeIntent = new Intent(getActivity(), SendActiveSmsActivity.class);
                Intent disableIntent = new Intent(getActivity(), SensDisableSmsActivity.class);
                Intent mian = new Intent(getActivity(), MainActivity.class);

                int piFlag;
                // From Android 12 (API S) a PendingIntent must state its mutability, so
                // FLAG_IMMUTABLE is added there. FLAG_UPDATE_CURRENT makes a matching existing
                // PendingIntent take the new intent's extras.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    piFlag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
                } else {
                    piFlag = PendingIntent.FLAG_UPDATE_CURRENT;
                }

                // Request codes 0, 1 and 2 give each of the three PendingIntents its own identity.
                PendingIntent pl = PendingIntent.getActivity(getActivity(), 0 /* Request code */, activeIntent, piFlag);
                PendingIntent po = PendingIntent.getActivity(getActivity(), 1 /* Request code */, disableIntent, piFlag);
                PendingIntent mainI = PendingIntent.getActivity(getActivity(), 2 /* Request code */, mian, piFlag);


                // Channel id "100" must match the channel created below. setOngoing and
                // setAutoCancel(false) keep the notification until it is replaced or cancelled.
                NotificationCompat.Builder notificationBuilder =
                        new NotificationCompat.Builder(getActivity(), "100")
                                .setSmallIcon(R.drawable.icon_notification)
                                .setContentTitle("Title")
                                .setPriority(NotificationCompat.PRIORITY_LOW)
                                .setContentIntent(mainI)
                                .setColorized(true)
                                .setAutoCancel(false)
                                .setOngoing(true)
                                .addAction(R.drawable.ic_lock_noti, "فعال", pl)
                                .addAction(R.drawable.ic_unlock_noti, "غیر فعال", po);


                // This re-reads the saved setting rather than the local notif field. In case 0 the
                // status notification is cancelled and none is posted.
                switch (system.isEmpty() ? 0 : getMobile.getNotif(getActivity())) {
                    case 0:
                        ((NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(100);
                        return;
                    case 1:
                        // Case 1 gives Type 3, 8, 1 or 9 a red color and Type 5, 7, 10 or 2 a
                        // green one; any other Type keeps the default color. The title is
                        // SystemName, a tab, then SystemOneName, or a fixed suffix when that name
                        // is null or empty.
                        if (system.get(0).Type == 3 || system.get(0).Type == 8 || system.get(0).Type == 1 || system.get(0).Type == 9) {
                            notificationBuilder.setColor(getResources().getColor(R.color.material_red));
                        } else if (system.get(0).Type == 5 || system.get(0).Type == 7 || system.get(0).Type == 10 || system.get(0).Type == 2) {
                            notificationBuilder.setColor(getResources().getColor(R.color.material_green));
                        }
                        if (system.get(0).SystemOneName != null && !system.get(0).SystemOneName.equals("")) {
                            notificationBuilder.setContentTitle(system.get(0).SystemName + "\t" + system.get(0).SystemOneName);
                        } else {
                            notificationBuilder.setContentTitle(system.get(0).SystemName + "\t(بخش یک)");
                        }
                        break;
                    case 2:
                        // The Type sets differ from case 1. Type 7 is green in case 1 but red
                        // here, and Type 8 is red in case 1 but green here.
                        if (system.get(0).Type == 4 || system.get(0).Type == 7 || system.get(0).Type == 1 || system.get(0).Type == 9) {
                            notificationBuilder.setColor(getResources().getColor(R.color.material_red));
                        } else if (system.get(0).Type == 6 || system.get(0).Type == 8 || system.get(0).Type == 10 || system.get(0).Type == 2) {
                            notificationBuilder.setColor(getResources().getColor(R.color.material_green));
                        }
                        if (system.get(0).SystemTwoName != null && !system.get(0).SystemTwoName.equals("")) {
                            notificationBuilder.setContentTitle(system.get(0).SystemName + "\t" + system.get(0).SystemTwoName);
                        } else {
                            notificationBuilder.setContentTitle(system.get(0).SystemName + "\t(بخش دو)");
                        }
                        break;
                    case 3:
                        // For case 3 only Types 1 and 9 are red and Types 2 and 10 are green. The
                        // title always uses the fixed whole-system suffix.
                        if (system.get(0).Type == 1 || system.get(0).Type == 9) {
                            notificationBuilder.setColor(getResources().getColor(R.color.material_red));
                        } else if (system.get(0).Type == 2 || system.get(0).Type == 10) {
                            notificationBuilder.setColor(getResources().getColor(R.color.material_green));
                        }
                        notificationBuilder.setContentTitle(system.get(0).SystemName + "\t(کل سیستم)");
                        break;
                }


                // A notif value outside 0 to 3 skips every case and still reaches this point, so
                // the notification is posted with the placeholder title "Title".
                NotificationManager notificationManager =
                        (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);

// Since android Oreo notification channel is needed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Creating a channel whose id already exists does not make a second channel.
                    // Importance stays as first set, so each save can safely repeat this call.
                    NotificationChannel channel = new NotificationChannel(
                            "100",
                            "100",
                            NotificationManager.IMPORTANCE_LOW
                    );
                    notificationManager.createNotificationChannel(channel);
                }


                // Id 100 replaces any earlier status notification and matches the cancel(100) in
                // case 0.
                notificationManager.notify(100, notificationBuilder.build());


            }
        });


        return rootView;
    }

    /**
     * button11 is the save button and set_new_password_btn opens the password dialog; my_radio,
     * password_rgp and my_radio_notif are the three radio groups.
     */
    private void init(View view) {
        checkBox = view.findViewById(R.id.checkBox);
        button = view.findViewById(R.id.button11);
        newpassBtn = view.findViewById(R.id.set_new_password_btn);
        radioGroup = view.findViewById(R.id.my_radio);
        passwordRgb = view.findViewById(R.id.password_rgp);
        radioGroupNotif = view.findViewById(R.id.my_radio_notif);
    }
}
