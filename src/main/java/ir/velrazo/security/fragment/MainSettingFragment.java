/*
 * Shows the settings menu and routes each tapped row to a sub-screen, a dialog or an outgoing SMS
 * command. onCreateView inflates the layout, init binds the row views, and each bound row gets
 * this fragment as its click listener, so every tap arrives in onClick. Each tap first loads the
 * stored SystemSecurityTbl password for the current mobile number and then branches on the view
 * id. Sub-screens are stacked into R.id.contact_frame with a back-stack entry, so the back key
 * returns to this menu.
 */
package ir.velrazo.security.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ir.velrazo.security.R;
import ir.velrazo.security.model.SystemSecurityTbl;
import ir.velrazo.security.model.UserTbl;
import ir.velrazo.security.util.GetSmsCode;
import ir.velrazo.security.util.SendSms;
import ir.velrazo.security.util.dialogs.Dialogs;
import ir.velrazo.security.util.getMobile;

import java.util.ArrayList;
import java.util.List;

public class MainSettingFragment extends Fragment implements View.OnClickListener {

    /**
     * Tappable menu rows, assigned by init; each one given a listener in onCreateView sends its
     * clicks to onClick.
     */
    LinearLayout passwordLayout, dateLayout, contactLayout, reset_layout, remot_layout, enable_disable_layout,
            set_name_layout, alarm_report_layer, sim_setting_layout, log_layout;
    View rootview;

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootview = inflater.inflate(R.layout.fragment_main_setting, container, false);

        // init must run before the listeners are set, because the fields stay null until
        // findViewById assigns them.
        init(rootview);

        passwordLayout.setOnClickListener(this);
        dateLayout.setOnClickListener(this);
        contactLayout.setOnClickListener(this);
        reset_layout.setOnClickListener(this);
        remot_layout.setOnClickListener(this);
        enable_disable_layout.setOnClickListener(this);
        set_name_layout.setOnClickListener(this);
        alarm_report_layer.setOnClickListener(this);
        log_layout.setOnClickListener(this);

        return rootview;
    }

    /**
     * Looks up each row by id in the inflated view; an id missing from the layout would leave its
     * field null, and the matching setOnClickListener call would then throw NullPointerException.
     */
    private void init(View rootview) {
        passwordLayout = (LinearLayout) rootview.findViewById(R.id.password_layout);
        dateLayout = (LinearLayout) rootview.findViewById(R.id.date_layout);
        contactLayout = (LinearLayout) rootview.findViewById(R.id.contact_layout);
        reset_layout = (LinearLayout) rootview.findViewById(R.id.reset_layout);
        remot_layout = (LinearLayout) rootview.findViewById(R.id.remot_layout);
        enable_disable_layout = (LinearLayout) rootview.findViewById(R.id.enable_disable_layout);
        set_name_layout = (LinearLayout) rootview.findViewById(R.id.set_name_layout);
        alarm_report_layer = (LinearLayout) rootview.findViewById(R.id.alarm_report_layer);
        log_layout = (LinearLayout) rootview.findViewById(R.id.log_layout);
    }

    @Override
    public void onClick(View v) {
        if (v != null) {

            // At least one SystemSecurityTbl row must match the mobile number, or get(0) throws
            // IndexOutOfBoundsException; when several match, only the first row's password is
            // used.
            String mobilenum = getMobile.getMobile(getActivity());
            List<SystemSecurityTbl> systemSecurityTbls = SystemSecurityTbl.find
                    (SystemSecurityTbl.class, "Mobile_Number =?", mobilenum);
            SystemSecurityTbl systemSecurityTbl = systemSecurityTbls.get(0);
            String systemPass = systemSecurityTbl.Password;

            if (v.getId() == R.id.password_layout) {

                List<UserTbl> userTblList = UserTbl.listAll(UserTbl.class);

                // Seeds the user table only when it is empty: the seven names get UserId "0" to
                // "6", so the loop bound must match the list size. A table that already has rows
                // is left as it is, so repeated taps add no duplicates.
                if (userTblList.isEmpty()) {
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add("مدیر شماره یک");
                    arrayList.add("مدیر شماره دو");
                    arrayList.add("مدیر شماره سه");
                    arrayList.add("کاربر شماره یک");
                    arrayList.add("کاربر شماره دو");
                    arrayList.add("کاربر شماره سه");
                    arrayList.add("کاربر شماره چهار");

                    for (int i = 0; i < 7; i++) {
                        UserTbl userTbl = new UserTbl();
                        userTbl.UserId = String.valueOf(i);
                        userTbl.UserName = arrayList.get(i);
                        userTbl.save();
                    }
                }

                // The user rows must exist before PasswordFragments is shown, because that
                // fragment fills its spinner from UserTbl.listAll in onCreateView.
                PasswordFragments passwordFragments = new PasswordFragments();
                FragmentManager fm = getFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                // add rather than replace keeps this menu underneath, and addToBackStack(null)
                // lets the back key remove the sub-screen; each fragment branch below follows the
                // same pattern.
                fragmentTransaction.add(R.id.contact_frame, passwordFragments);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

            } else if (v.getId() == R.id.date_layout) {
                Dialogs.dialogSetDateTime(getActivity());    // Set Date Time

            } else if (v.getId() == R.id.contact_layout) {
                // Select Contact Fragment
                ContactMainFragment contactFrament = new ContactMainFragment();

                FragmentManager fm = getFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.add(R.id.contact_frame, contactFrament);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

            } else if (v.getId() == R.id.set_name_layout) {
                // Select Zone Fragment
                ZoneFragment zoneFragment = new ZoneFragment();

                FragmentManager fm = getFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.add(R.id.contact_frame, zoneFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

            } else if (v.getId() == R.id.reset_layout) {
                // Reset System
                String smscode = GetSmsCode.getSmsCdoe("8", getActivity());

                // A template of "not" means no command is available, so nothing is sent. Otherwise
                // the "pass" placeholder takes the stored password: a template such as "pass*8"
                // with password 1234 becomes "1234*8".
                if (!smscode.equals("not")) {
                    smscode = smscode.replace("pass", systemPass);

                    // Sends to the stored mobile number through the chosen SIM and passes the
                    // description looked up with the same code "8" as the template.
                    SendSms.sendSms(getMobile.getSimNum(getActivity()), getMobile.getMobile(getActivity()), smscode, getActivity()
                            , getMobile.getSmsSend(getActivity()), GetSmsCode.getSmsDescription("8", getActivity()));
                }

            } else if (v.getId() == R.id.remot_layout) {
                // Select Remote Fragment
                RemoteFragment remoteFragment = new RemoteFragment();

                FragmentManager fm = getFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.add(R.id.contact_frame, remoteFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

            } else if (v.getId() == R.id.alarm_report_layer) {
                AlarmReportFragment AlarmReportFragment = new AlarmReportFragment();

                FragmentManager fm = getFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.add(R.id.contact_frame, AlarmReportFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

            } else if (v.getId() == R.id.enable_disable_layout) {
                // Select Power Fragment
                PowerFragment powerFragment = new PowerFragment();

                FragmentManager fm = getFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.add(R.id.contact_frame, powerFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

            } else if (v.getId() == R.id.log_layout) {

                // The log row opens a date dialog instead of a fragment, so nothing is pushed on
                // the back stack.
                Dialogs.dialogLogDate(getActivity());
            }
        }
    }
}
