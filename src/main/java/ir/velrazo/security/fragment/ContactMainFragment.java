/*
 * Shows a contact menu with three tappable layouts: add, delete and report. Add places
 * ContactFragment in contact_frame on the back stack, delete opens DeleteContactDialog, and report
 * fills the "32" SMS template with the stored password and sends it through SendSms. Each click
 * first loads the SystemSecurityTbl row for the stored mobile number and reads its password before
 * the branch is chosen.
 */
package ir.velrazo.security.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import ir.velrazo.security.R;
import ir.velrazo.security.model.SystemSecurityTbl;
import ir.velrazo.security.util.EnglishLocate;
import ir.velrazo.security.util.GetSmsCode;
import ir.velrazo.security.util.SendSms;
import ir.velrazo.security.util.dialogs.DeleteContactDialog;
import ir.velrazo.security.util.getMobile;

import java.util.List;

public class ContactMainFragment extends Fragment implements View.OnClickListener {

    View rootview;
    LinearLayout new_contact_layout, delete_contact_layout, report_contact_layout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_contact_main, container, false);
        init(rootview);
        // The locale call comes after the views are inflated and before the listeners are set.
        EnglishLocate.english(getActivity());


        new_contact_layout.setOnClickListener(this);
        delete_contact_layout.setOnClickListener(this);
        report_contact_layout.setOnClickListener(this);


        return rootview;
    }

    private void init(View view) {
        new_contact_layout = view.findViewById(R.id.new_contact_layout);
        delete_contact_layout = view.findViewById(R.id.delete_contact_layout);
        report_contact_layout = view.findViewById(R.id.report_contact_layout);
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            int clickId = v.getId();

            String[] m = {getMobile.getMobile(getActivity())};

            // The lookup runs on every click, whichever layout was tapped.
            List<SystemSecurityTbl> systemSecurityTbls = SystemSecurityTbl.find(SystemSecurityTbl.class, "Mobile_Number =?", m);
            String pass = systemSecurityTbls.get(0).Password;

            if (clickId == (R.id.new_contact_layout)) {
                ContactFragment fragment = new ContactFragment();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                // add plus addToBackStack keeps this menu underneath, so pressing back removes
                // ContactFragment and shows the menu again.
                fragmentTransaction.add(R.id.contact_frame, fragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            } else if (clickId == (R.id.delete_contact_layout)) {
                DeleteContactDialog.DeleteContactDialog(getActivity());
            } else if (clickId == (R.id.report_contact_layout)) {

                String smsCode = GetSmsCode.getSmsCdoe("32", getActivity());

                // Only the "pass" placeholder is filled; the rest of the "32" template is sent as
                // stored.
                smsCode = smsCode.replace("pass", pass);

                // m[0] is the same stored mobile number that was used for the lookup above.
                SendSms.sendSms(getMobile.getSimNum(getActivity()), m[0], smsCode, getActivity(), getMobile.getSmsSend(getActivity()), GetSmsCode.getSmsDescription("32", getActivity()));

            }

        }
    }
}
