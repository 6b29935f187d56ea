/*
 * Builds an alarm-report settings screen with one radio group for each SmsCodeTbl row whose
 * Sub_Code is 34, then sends the chosen settings by SMS. Each tapped radio button writes one digit
 * into the shared code buffer at its row's position, and onClick decodes both the row and the
 * digit from the button's id. The send button reads the stored password for the current mobile
 * number. It fills the "pass" and "alarm" placeholders of the code-34 SMS template with that
 * password and with code, then hands the message to SendSms.
 */
package ir.velrazo.security.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ir.velrazo.security.R;
import ir.velrazo.security.model.SmsCodeTbl;
import ir.velrazo.security.model.SystemSecurityTbl;
import ir.velrazo.security.util.GetSmsCode;
import ir.velrazo.security.util.SendSms;
import ir.velrazo.security.util.getMobile;

import java.util.List;

public class AlarmReportFragment extends Fragment implements View.OnClickListener {
    LinearLayout mainLayout;
    LayoutInflater mainInflater;
    View mainView;
    View rootView;
    Button button;
    /**
     * Holds one character per row, indexed by the row's position in smsCodeTbls, so setCharAt in
     * onClick needs that position to stay below 20. Its digits change only when a button is
     * tapped, since setChecked does not fire click listeners.
     */
    StringBuilder code = new StringBuilder("01000000100000000000");
    List<SmsCodeTbl>smsCodeTbls;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_alaram_report, container, false);
        button = rootView.findViewById(R.id.button21);
        mainLayout = rootView.findViewById(R.id.alarm_repurt_layout);
        // The order of these rows fixes each row's index. That index becomes both its position in
        // code and the leading digits of its buttons' ids.
        smsCodeTbls = SmsCodeTbl.find(SmsCodeTbl.class, "Sub_Code = 34");

        for (int i = 0; i < smsCodeTbls.size(); i++) {
            mainInflater = (LayoutInflater) getContext().
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mainView = mainInflater.inflate(R.layout.row_contact, null);
            LinearLayout linear;

            // Rows with MainCode 51 place their options in layout_q, and all other rows place them
            // in answer_layout.
            if (smsCodeTbls.get(i).MainCode == 51) {
                linear = mainView.findViewById(R.id.layout_q);
            } else {
                linear = mainView.findViewById(R.id.answer_layout);
            }

            TextView textView = mainView.findViewById(R.id.textView14);
            textView.setText(smsCodeTbls.get(i).Desc+":");

            // Each dash-separated part of SmsCode becomes one radio button label, so "A-B" yields
            // two buttons.
            String[] aliceSplit = smsCodeTbls.get(i).SmsCode.split( "-");

            RadioGroup radioGroup = new RadioGroup(rootView.getContext());
            if (i == smsCodeTbls.size()-1) {
                radioGroup.setOrientation(RadioGroup.VERTICAL);


            }else {
                radioGroup.setOrientation(RadioGroup.VERTICAL);
            }
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params2.gravity   = Gravity.RIGHT;

            radioGroup.setLayoutParams(params2);


            RadioGroup.LayoutParams params =
                    new RadioGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
            params.gravity   = Gravity.RIGHT;
            params.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            params.setMargins(10, 1, 1, 1);

            RadioButton radioButton;
            for (int j = 0; j < aliceSplit.length; j++) {
                radioButton = new RadioButton(rootView.getContext());
                radioButton.setTextAppearance(rootView.getContext(), R.style.MyCheckbox);


                // id is row index followed by the digit written into code when clicked
                if (aliceSplit.length == 2) {

                    // Two-option rows number their buttons in reverse, so the first writes 1 and
                    // the second writes 0. For row 3 the ids are 31 and 30. Other rows use the
                    // option index, so option 2 of row 2 gets id 22. Row 0's ids are just the
                    // digit, since "0" followed by j parses to j.
                    if (j == 0) {
                        radioButton.setId(Integer.parseInt(i + "1"));
                    } else if (j == 1) {
                        radioButton.setId(Integer.parseInt(i + "0"));
                    }
                }else {
                    radioButton.setId(Integer.parseInt(i + "" + j));
                }
                radioButton.setTextColor(Color.WHITE);
                radioButton.setText(aliceSplit[j]);
                radioButton.setLayoutParams(params);
                radioButton.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);

                radioButton.setOnClickListener(this);
                radioGroup.addView(radioButton);


                // Option 0 is checked on each row before the last. Option 1 is checked on the last
                // two rows and on rows 3 and 4. A later setChecked in the same group unchecks the
                // earlier button, so those rows end on option 1.
                if (j == 0 && i!=0 &&i!=smsCodeTbls.size()-1) {
                    radioButton.setChecked(true);
                } else if (j == 0 && i==0) {
                    radioButton.setChecked(true);
                } else if (j == 1 && (i==smsCodeTbls.size()-1||i==smsCodeTbls.size()-2)) {
                    radioButton.setChecked(true);
                } else if (i==2 && j==0) {
                    radioButton.setChecked(true);
                }
                else if (i==3 && j==1) {
                    radioButton.setChecked(true);
                }
                else if (i==4 && j==1) {
                    radioButton.setChecked(true);
                }
                else if (i==5 && j==0) {
                    radioButton.setChecked(true);
                }


            }


            linear.addView(radioGroup);
            mainLayout.addView(mainView);

        }


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The password comes from the first SystemSecurityTbl row for the current mobile
                // number, so at least one such row must exist before sending.
                String[] whereArgs={getMobile.getMobile(getActivity())};

                List<SystemSecurityTbl> securityTbl = SystemSecurityTbl.find(SystemSecurityTbl.class, "Mobile_Number =?", whereArgs);
                String pass=securityTbl.get(0).Password;
                String smsSend = GetSmsCode.getSmsCdoe("34",getActivity());
                // replace swaps every occurrence of each placeholder, using whatever code holds at
                // the moment of the tap.
                String message = smsSend.replace("pass", pass).replace("alarm",code);
                SendSms.sendSms(getMobile.getSimNum(getActivity()),getMobile.getMobile(getActivity()),message,getActivity(), getMobile.getSmsSend(getActivity()),GetSmsCode.getSmsDescription("34",getActivity()));
            }
        });
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Ignores a null view and the case where no rows were loaded.
        if (v == null||smsCodeTbls.isEmpty()) {
            return;
        }
        // Decoding reverses the id scheme: id 30 gives row 3 and digit '0', and id 22 gives row 2
        // and digit '2'.
        int i = v.getId();
        int firstInt = i/10;
        char secendtChar = ("" + i % 10).charAt(0);


        code.setCharAt(firstInt,secendtChar);


        Toast.makeText(getActivity(), "Your is checkbox id : " + i+"\n char : "+code, Toast.LENGTH_LONG).show();
    }
}
