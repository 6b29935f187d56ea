/*
 * Shows six buttons for managing remotes of the security system stored for the user's mobile, and
 * sends every click through one listener. The two report buttons fill the SMS template for code 19
 * with a mode digit and the stored password, then pass it to SendSms. The other four only open
 * RemoteNameDialog or RemoteDialog with a mode number.
 */
package ir.velrazo.security.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ir.velrazo.security.R;
import ir.velrazo.security.model.SystemSecurityTbl;
import ir.velrazo.security.util.GetSmsCode;
import ir.velrazo.security.util.SendSms;
import ir.velrazo.security.util.dialogs.RemoteDialog;
import ir.velrazo.security.util.dialogs.RemoteNameDialog;
import ir.velrazo.security.util.getMobile;

public class RemoteFragment extends Fragment implements View.OnClickListener {
    View rootview;


    Button reportBtn, reportBtnId, nameBtn, newBtn, enableDisableBtn, deletBtn;

    public RemoteFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootview = inflater.inflate(R.layout.fragment_remote, container, false);
        // init must run before the listener calls below, because it fills the button fields they
        // use.
        init(rootview);

        // The fragment handles every button itself, and onClick tells them apart by view id.
        reportBtn.setOnClickListener(this);
        reportBtnId.setOnClickListener(this);
        nameBtn.setOnClickListener(this);
        enableDisableBtn.setOnClickListener(this);
        deletBtn.setOnClickListener(this);
        newBtn.setOnClickListener(this);
        return rootview;
    }

    private void init(View view) {
        reportBtn = view.findViewById(R.id.button_report);
        reportBtnId = view.findViewById(R.id.button_report_by_id);
        nameBtn = view.findViewById(R.id.button_name);
        enableDisableBtn = view.findViewById(R.id.button_disable);
        deletBtn = view.findViewById(R.id.button_delete);
        newBtn = view.findViewById(R.id.button_add);

    }

    @Override
    public void onClick(View view) {
        if (view != null) {
            int id = view.getId();
            String smsCode;
            String[] mobileUser = new String[]{
                    getMobile.getMobile(getActivity())
            };

            // The password is looked up again on every click, even for the dialog buttons. The
            // query needs at least one row for the current mobile number, since get(0) reads the
            // first one.
            String password = (SystemSecurityTbl.find(SystemSecurityTbl.class, "Mobile_Number =?", mobileUser)).get(0).Password;

            if (id == R.id.button_report) {
                smsCode = GetSmsCode.getSmsCdoe("19", getActivity());

                // A template of "not" means no code is available, so nothing is sent.
                if (!smsCode.equals("not")) {
                    // Every t becomes 2 here. Replacing t before pass means any t inside the
                    // password is left unchanged.
                    smsCode = smsCode.replace("t", "2");
                    smsCode = smsCode.replace("pass", password);

                    // Passes the SIM, mobile and send settings from getMobile, the filled code and
                    // the code 19 description with a suffix naming the report kind.
                    SendSms.sendSms(getMobile.getSimNum(getActivity()), getMobile.getMobile(getActivity()),
                            smsCode, getActivity(), getMobile.getSmsSend(getActivity()),
                            GetSmsCode.getSmsDescription("19", getActivity()) + "(کامل)");
                }
            } else if (id == R.id.button_report_by_id) {
                smsCode = GetSmsCode.getSmsCdoe("19", getActivity());

                if (!smsCode.equals("not")) {
                    // Uses the same template as the full report but with 1 for t, so the two
                    // buttons differ only in that digit and the label suffix.
                    smsCode = smsCode.replace("t", "1");
                    smsCode = smsCode.replace("pass", password);
                    SendSms.sendSms(getMobile.getSimNum(getActivity()), getMobile.getMobile(getActivity()),
                            smsCode, getActivity(), getMobile.getSmsSend(getActivity()),
                            GetSmsCode.getSmsDescription("19", getActivity()) + " (شناسه ها)");
                }
            } else if (id == R.id.button_name) {
                RemoteNameDialog.remoteNameDialog(getActivity(), 1); // تغییر نام
            } else if (id == R.id.button_disable) {
                RemoteDialog.remoteDialog(getActivity(), 1); // غیرفعال کردن ریموت

            } else if (id == R.id.button_delete) {
                RemoteDialog.remoteDialog(getActivity(), 2); // حذف

            } else if (id == R.id.button_add) {
                RemoteNameDialog.remoteNameDialog(getActivity(), 2); // افزودن ریموت

            }
        }

    }
}
