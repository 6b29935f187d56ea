/*
 * Lets the user pick one of the stored user slots and send either a password report request or a
 * password change command by SMS. onCreateView fills the spinner from every UserTbl row, and the
 * selection listener records the chosen row's id and name. onClick then loads the system password
 * for the current mobile number and fills the chosen SMS template with it. The change command is
 * sent only when both text fields are non-empty and hold the same text; otherwise a toast is
 * shown.
 */
package ir.velrazo.security.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import ir.velrazo.security.R;
import ir.velrazo.security.adapter.CustomSpinnerPasswordAdapter;
import ir.velrazo.security.model.SystemSecurityTbl;
import ir.velrazo.security.model.UserTbl;
import ir.velrazo.security.util.CheckEditText;
import ir.velrazo.security.util.EnglishLocate;
import ir.velrazo.security.util.GetSmsCode;
import ir.velrazo.security.util.SendSms;
import ir.velrazo.security.util.getMobile;

import java.util.List;

public class PasswordFragments extends Fragment implements View.OnClickListener {

    View rootview;
    EditText oldPass, newPass;
    Button changePass, reportPass;
    Spinner userSpinner;
    /**
     * Set by the spinner listener. Both stay null until an item has been selected, and until
     * then the buttons send nothing.
     */
    String userId, userName;
    CustomSpinnerPasswordAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /**
         * Set View
         */
        rootview = inflater.inflate(R.layout.fragment_password, container, false);
        // Init
        init(rootview);
        // Convert Locale English
        EnglishLocate.english(getActivity());

        // Declared final so the listener below indexes the same list the adapter was built from; a
        // spinner position is used directly as an index into this list.
        final List<UserTbl> userTblList = UserTbl.listAll(UserTbl.class);
        adapter = new CustomSpinnerPasswordAdapter(getActivity(), userTblList, userSpinner);
        userSpinner.setAdapter(adapter);

        userSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position maps one-to-one to the rows of userTblList, so the adapter
                // must show the rows in the same order.
                userId = userTblList.get(position).UserId;
                userName = userTblList.get(position).UserName;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Listener Button
        changePass.setOnClickListener(this);
        reportPass.setOnClickListener(this);

        // Return
        return rootview;
    }

    private void init(View view) {
        oldPass = (EditText) view.findViewById(R.id.edit_old_pass);
        newPass = (EditText) view.findViewById(R.id.edit_new_pass);
        changePass = (Button) view.findViewById(R.id.change_pass_btn);
        reportPass = (Button) view.findViewById(R.id.report_pass_btn);
        userSpinner = (Spinner) view.findViewById(R.id.spinner_user);
    }

    @Override
    public void onClick(View v) {
        // Until an item has been selected, userId is null and every tap is ignored. After that, a
        // SystemSecurityTbl row must match the mobile number, or get(0) throws.
        if (v != null && userId != null) {
            // Get Mobile Number
            String mobilenum = getMobile.getMobile(getActivity());
            // Get Your Mobile Number
            List<SystemSecurityTbl> systemSecurityTbls = SystemSecurityTbl.find
                    (SystemSecurityTbl.class, "Mobile_Number =?", mobilenum);
            // Get Password From Your Mobile Number
            SystemSecurityTbl systemSecurityTbl = systemSecurityTbls.get(0);
            String systemPass = systemSecurityTbl.Password;

            if (v.getId() == R.id.report_pass_btn) {
                // Code 14 is filled with the password and the selected id: password 1234 and
                // UserId "3" turn a template such as "pass*user" into "1234*3".
                String smscode = GetSmsCode.getSmsCdoe("14", getActivity());
                smscode = smscode.replace("pass", systemPass);
                smscode = smscode.replace("user", userId);

                SendSms.sendSms(getMobile.getSimNum(getActivity()), mobilenum, smscode, getActivity()
                        , getMobile.getSmsSend(getActivity()), GetSmsCode.getSmsDescription("14", getActivity()));

            } else if (v.getId() == R.id.change_pass_btn) {

                String smscode = GetSmsCode.getSmsCdoe("53", getActivity());

                // Check all item null or not
                if (CheckEditText.checkEdt(oldPass) && CheckEditText.checkEdt(newPass)) {

                    // Both fields must hold exactly the same text, so the value read from newPass
                    // below equals what was typed in oldPass.
                    if (oldPass.getText().toString().equals(newPass.getText().toString())) {
                        // Placeholders are filled in the order pass, userid, newp: password 1234,
                        // UserId "3" and new text 5678 turn "pass*userid*newp" into "1234*3*5678".
                        smscode = smscode.replace("pass", systemPass);
                        smscode = smscode.replace("userid", userId);
                        smscode = smscode.replace("newp", newPass.getText().toString());

                        // The selected user's name is appended in parentheses to the code-53
                        // description, so the description names the slot being changed.
                        SendSms.sendSms(getMobile.getSimNum(getActivity()), mobilenum, smscode, getActivity()
                                , getMobile.getSmsSend(getActivity()), GetSmsCode.getSmsDescription("53", getActivity()) + " (" + userName + ")");

                    } else {
                        Toast.makeText(getActivity(), "رمزها باید یکی باشند", Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(getActivity(), "رمزها نباید خالی باشند", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    public void refresh() {

    }
}
