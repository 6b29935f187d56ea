/*
 * Lists the enable/disable options stored as SmsCodeTbl rows with Sub_Code 27. When a row is
 * tapped, the fragment builds the matching SMS command and hands it, together with the row's
 * description, to DisableEnableDialog. The view reuses the zone list layout. The system password
 * is read once in onCreateView and kept in a field for the click handler.
 */
package ir.velrazo.security.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import ir.velrazo.security.R;
import ir.velrazo.security.adapter.ChangeNameAdapter;
import ir.velrazo.security.model.SmsCodeTbl;
import ir.velrazo.security.model.SystemSecurityTbl;
import ir.velrazo.security.util.GetSmsCode;
import ir.velrazo.security.util.dialogs.DisableEnableDialog;
import ir.velrazo.security.util.getMobile;

import java.util.List;

public class PowerFragment extends Fragment {

    View rootView;
    ListView listView;
    ChangeNameAdapter adapter;
    List<SmsCodeTbl> smsCodeTbls;
    String smsCode;
    String password;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /**
         * Set View
         */
        rootView = inflater.inflate(R.layout.fragment_zone, container, false);
        // Init
        init(rootView);

        // Load enable/disable options
        smsCodeTbls = SmsCodeTbl.find(SmsCodeTbl.class, "Sub_Code = 27");

        // With no rows the list gets no adapter, so no item can be clicked, and a toast reports
        // the empty state instead.
        if (!smsCodeTbls.isEmpty()) {
            adapter = new ChangeNameAdapter(getActivity(), smsCodeTbls);
            listView.setAdapter(adapter);
        } else {
            Toast.makeText(getContext(), "اطلاعاتی جهت نمایش وجود ندارد", Toast.LENGTH_LONG).show();
        }

        // A SystemSecurityTbl row must match the current mobile number, or get(0) throws before
        // the click listener is attached.
        String mobilenum = getMobile.getMobile(getActivity());
        List<SystemSecurityTbl> systemSecurityTbls = SystemSecurityTbl.find
                (SystemSecurityTbl.class, "Mobile_Number =?", mobilenum);
        SystemSecurityTbl systemSecurityTbl = systemSecurityTbls.get(0);
        password = systemSecurityTbl.Password;


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (!smsCodeTbls.isEmpty()) {
                    smsCode = GetSmsCode.getSmsCdoe("27", getActivity());
                    smsCode = smsCode.replace("pass", password);
                    // "pass" is filled first, then "xy" takes the tapped row's own code: password
                    // 1234 and SmsCode "05" turn "pass*27*xy" into "1234*27*05".
                    smsCode = smsCode.replace("xy", smsCodeTbls.get(position).SmsCode);
                    DisableEnableDialog.disableEnableDialog(getActivity(), smsCode, smsCodeTbls.get(position).Desc);
                }
            }
        });

        // Return
        return rootView;
    }

    private void init(View rootView) {
        listView = (ListView) rootView.findViewById(R.id.list_name);
    }
}
