/*
 * Lists SmsCodeTbl rows with Sub_Code 22, and a tap opens SetNameDialog with a code built for that
 * row. The user's SystemSecurityTbl row decides which rows are listed and which column fills the
 * xy slot of the code 22 template. The model test is therefore repeated in the click handler, and
 * both places must stay in step.
 */
package ir.velrazo.security.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ir.velrazo.security.R;
import ir.velrazo.security.adapter.ChangeNameAdapter;
import ir.velrazo.security.model.SmsCodeTbl;
import ir.velrazo.security.model.SystemSecurityTbl;
import ir.velrazo.security.util.GetSmsCode;
import ir.velrazo.security.util.dialogs.SetNameDialog;
import ir.velrazo.security.util.getMobile;

import java.util.ArrayList;
import java.util.List;

public class ZoneFragment extends Fragment {

    View rootView;
    ListView listView;

    ChangeNameAdapter adapter;
    /**
     * Starts empty, so model 2, which runs neither query, keeps an empty list and gets the toast.
     */
    List<SmsCodeTbl> smsCodeTbls = new ArrayList<>();
    String smsCode;
    String password;

    public ZoneFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_zone, container, false);

        init(rootView);

        String[] mobileUser = new String[]{
                getMobile.getMobile(getActivity())
        };
        List<SystemSecurityTbl> systemSecurityTblList = SystemSecurityTbl.find(SystemSecurityTbl.class, "Mobile_Number =?", mobileUser);
        // The first row for the current mobile number supplies the password, so at least one such
        // row must exist.
        password = systemSecurityTblList.get(0).Password;
        // Model 0 or 1 shows only rows whose SmsCode is not -1. Model 2 keeps the empty list.
        if (systemSecurityTblList.get(0).DeviceModel <= 1) {
            smsCodeTbls = SmsCodeTbl.find(SmsCodeTbl.class, "Sub_Code = 22" + " AND " + "Sms_Code !=-1");

        } else if (systemSecurityTblList.get(0).DeviceModel != 2) {
            // Models above 2 list every Sub_Code 22 row, including rows whose SmsCode is -1.
            smsCodeTbls = SmsCodeTbl.find(SmsCodeTbl.class, "Sub_Code = 22");
        }

        if (!smsCodeTbls.isEmpty()) {
            // The adapter is built from this same list, so the tapped position i indexes
            // smsCodeTbls directly.
            adapter = new ChangeNameAdapter(getActivity(), smsCodeTbls);
            listView.setAdapter(adapter);
        } else {
            Toast.makeText(getContext(), "اطلاعاتی جهت نمایش وجود ندارد", Toast.LENGTH_LONG).show();
        }

        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            if (!smsCodeTbls.isEmpty()) {
                smsCode = GetSmsCode.getSmsCdoe("22", getActivity());
                smsCode = smsCode.replace("pass", password);
                if (systemSecurityTblList.get(0).DeviceModel <= 1) {
                    // Models 0 and 1 put the row's SmsCode into xy, and models above 2 use
                    // SubSmsCode. Model 2 leaves xy as it is.
                    smsCode = smsCode.replace("xy", smsCodeTbls.get(i).SmsCode);
                } else if (systemSecurityTblList.get(0).DeviceModel != 2) {
                    smsCode = smsCode.replace("xy", smsCodeTbls.get(i).SubSmsCode);
                }
                // The dialog receives the finished code with the row's Desc and MainCode, and this
                // fragment sends nothing itself.
                SetNameDialog.setNameDialog(getActivity(), smsCode, smsCodeTbls.get(i).Desc, smsCodeTbls.get(i).MainCode);

            }
        });

        return rootView;
    }

    private void init(View view) {
        listView = view.findViewById(R.id.list_name);
    }
}
