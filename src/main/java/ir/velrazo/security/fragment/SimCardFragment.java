/*
 * Sends two SMS commands for the security system stored for the user's mobile: code 10 with the
 * digits typed in the text field appended, and code 9 with no input. The password is read once
 * when the view is built and kept in a field. Both click handlers put it into their template
 * before calling SendSms, and send nothing when the template is "not".
 */
package ir.velrazo.security.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ir.velrazo.security.R;
import ir.velrazo.security.model.SystemSecurityTbl;
import ir.velrazo.security.util.GetSmsCode;
import ir.velrazo.security.util.SendSms;
import ir.velrazo.security.util.getMobile;

import java.util.List;

public class SimCardFragment extends Fragment {

    View rootView;

    EditText sharjEdt;
    Button sharjBtn, estelamSharjBtn;
    /**
     * Both click handlers share this field and overwrite it on each click.
     */
    String smsCode;
    /**
     * Set once in onCreateView, so clicks reuse it without another database query.
     */
    String password;

    public SimCardFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sim_card, container, false);
        // Must run before the listeners are attached, because it fills the view fields they use.
        init(rootView);


        String[] mobileUser = new String[]{
                getMobile.getMobile(getActivity())
        };
        List<SystemSecurityTbl> systemSecurityTblList = SystemSecurityTbl.find(SystemSecurityTbl.class, "Mobile_Number =?", mobileUser);
        // The first row that matches the current mobile number supplies the password, so at least
        // one such row must exist.
        password = systemSecurityTblList.get(0).Password;


        sharjBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accepts 10 or more characters: 1234567890 passes, while 123456789 shows the
                // toast. The length test alone already rules out empty input.
                if (!sharjEdt.getText().toString().isEmpty() && sharjEdt.getText().toString().length() >= 10) {
                    smsCode = GetSmsCode.getSmsCdoe("10", getActivity());
                    if (!smsCode.equals("not")) {
                        // Only pass in the template is replaced. The typed text is appended
                        // afterwards, so it is sent exactly as entered.
                        SendSms.sendSms(getMobile.getSimNum(getActivity()), getMobile.getMobile(getActivity()),
                                smsCode.replace("pass", password) + sharjEdt.getText().toString(), getActivity(), getMobile.getSmsSend(getActivity()),
                                GetSmsCode.getSmsDescription("10", getActivity()));
                    }

                } else {
                    Toast.makeText(getActivity(), "رمز شارژ نباید خالی یا کمتر از 10 رقم باشد", Toast.LENGTH_LONG).show();

                }

            }
        });

        estelamSharjBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 9 needs no input, only the password substitution.
                smsCode = GetSmsCode.getSmsCdoe("9", getActivity());
                if (!smsCode.equals("not")) {
                    SendSms.sendSms(getMobile.getSimNum(getActivity()), getMobile.getMobile(getActivity()),
                            smsCode.replace("pass", password), getActivity(), getMobile.getSmsSend(getActivity()),
                            GetSmsCode.getSmsDescription("9", getActivity()));
                }

            }
        });


        return rootView;
    }

    private void init(View view) {
        sharjEdt = view.findViewById(R.id.editText);
        sharjBtn = view.findViewById(R.id.button);
        estelamSharjBtn = view.findViewById(R.id.button2);
    }
}
