/*
 * Builds a form that sends a contact entry by SMS. A spinner offers two-digit ids 01 to 15 and an
 * edit text takes the contact's number. One radio group is created per SmsCodeTbl row with
 * Sub_Code 33, with options split from that row's SmsCode. Each radio click writes its answer
 * digit into the shared code buffer at the position of its row. The OK button fills the "33" SMS
 * template with the stored password, the padded number, the chosen id and that buffer, then passes
 * it to SendSms.
 */
package ir.velrazo.security.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import ir.velrazo.security.R;
import ir.velrazo.security.model.SmsCodeTbl;
import ir.velrazo.security.model.SystemSecurityTbl;
import ir.velrazo.security.util.EnglishLocate;
import ir.velrazo.security.util.GetSmsCode;
import ir.velrazo.security.util.SendSms;
import ir.velrazo.security.util.getMobile;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class ContactFragment extends Fragment implements View.OnClickListener {

    View rootView, mainView;
    LinearLayout mainLayout;
    Button okButton;
    LayoutInflater mainInflater;
    List<SmsCodeTbl> smsCodeTbls;
    /**
     * Filled in onCreateView with "01" to "15"; serves both as the spinner's items and as the
     * value for the nn placeholder.
     */
    String[] userId = new String[15];
    EditText mobileEdt;
    Spinner spinner;
    /**
     * Spinner position, an index into userId; 0 until a selection is reported, which maps to "01".
     */
    int NNposition;
    /**
     * One character per setting row, indexed by row position; onClick overwrites single
     * characters, and the whole buffer is substituted for "setting" when sending.
     */
    StringBuilder code = new StringBuilder("3111111111111111100000000");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_contact, container, false);
        init(rootView);

        for (int i = 1; i < 16; i++) {
            // Example: i = 7 formats as "07" and is stored at index 6.
            NumberFormat formatter = new DecimalFormat("00");
            String output = formatter.format(i);
            userId[i - 1] = output;
        }

        EnglishLocate.english(getActivity());
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.my_simple_spinner_item, userId);
        adapter.setDropDownViewResource(R.layout.my_simple_spinner_dropdown_item);

        spinner.setAdapter(adapter);


        smsCodeTbls = SmsCodeTbl.find(SmsCodeTbl.class, "Sub_Code = 33");

        for (int i = 0; i < smsCodeTbls.size(); i++) {
            mainInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mainView = mainInflater.inflate(R.layout.row_contact, null);

            LinearLayout linearLayout;

            // Rows with MainCode 51 put their radio group into layout_q; all other rows use
            // answer_layout.
            if (smsCodeTbls.get(i).MainCode == 51) {
                linearLayout = mainView.findViewById(R.id.layout_q);
            } else {
                linearLayout = mainView.findViewById(R.id.answer_layout);


            }


            TextView textView = mainView.findViewById(R.id.textView14);
            textView.setText(smsCodeTbls.get(i).Desc + ":");


            // Each dash-separated part becomes one radio button, in the order it appears.
            String[] answers = smsCodeTbls.get(i).SmsCode.split("-");
            final RadioGroup radioGroup = new RadioGroup(rootView.getContext());
            // Only the row at index 11 stacks its options vertically.
            if (i == 11) {
                radioGroup.setOrientation(RadioGroup.VERTICAL);
            } else {
                radioGroup.setOrientation(RadioGroup.HORIZONTAL);
            }
            radioGroup.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            RadioGroup.LayoutParams radioButtonsLayoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            radioButtonsLayoutParams.gravity = Gravity.RIGHT;

            radioButtonsLayoutParams.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            radioButtonsLayoutParams.setMargins(50, 1, 1, 1);

            for (int j = 0; j < answers.length; j++) {
                RadioButton radioButton = new RadioButton(rootView.getContext());
                radioButton.setTextAppearance(rootView.getContext(), R.style.MyCheckbox);
                // id encodes row index and answer digit
                if (i == 0) {

                    // For row 0 the answer digit is j + 1, so the string "0" + "1" parses to id 1,
                    // and the ids run 1, 2, 3 and so on.
                    radioButton.setId(Integer.parseInt(i + "" + (j + 1)));
                } else {

                    // For later rows the id is the row index followed by j. Row 3, answer 2 gives
                    // "32", which is 32, and row 12, answer 0 gives "120".
                    radioButton.setId(Integer.parseInt(i + "" + j));
                }
                radioButton.setTextColor(Color.WHITE);
                radioButton.setText(answers[j]);
                radioButton.setLayoutParams(radioButtonsLayoutParams);
                radioButton.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);

                // onClick decodes the id back into a row index and a digit.
                radioButton.setOnClickListener(this);

                radioGroup.addView(radioButton);
                // Defaults check the second option for middle rows and for the last row, and the
                // third option for row 0. setChecked does not call the click listener, so these
                // defaults leave code unchanged.
                if (j == 1 && i != 0 && i != smsCodeTbls.size() - 1) {
                    radioButton.setChecked(true);
                } else if (j == 2 && i == 0) {
                    radioButton.setChecked(true);
                } else if (j == 1 && i == smsCodeTbls.size() - 1) {
                    radioButton.setChecked(true);
                }

            }

            linearLayout.addView(radioGroup);

            mainLayout.addView(mainView);
        }

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the index is stored; it is turned into an id when OK is pressed.
                NNposition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String[] m = {getMobile.getMobile(getActivity())};

                List<SystemSecurityTbl> system = SystemSecurityTbl.find(SystemSecurityTbl.class, "Mobile_Number =?", m);


                // Reads the password from the first row that matches the stored mobile number.
                String pass = system.get(0).Password;


                String smsCode = GetSmsCode.getSmsCdoe("33", getActivity());
                // Requires at least three characters; the isEmpty check is covered by the length
                // test.
                if (!mobileEdt.getText().toString().isEmpty() && mobileEdt.getText().toString().length() >= 3) {


                    String contactMobileNumber = mobileEdt.getText().toString();


                    // pad the number to 16 characters
                    int mod = 16 - contactMobileNumber.length();
                    for (int i = 0; i < mod; i++) {
                        contactMobileNumber += "B";
                    }


                    // Each replace changes every occurrence of its placeholder, in the order pass,
                    // mobile, nn, setting; "setting" takes the current contents of code.
                    smsCode = smsCode.replace("pass", pass)
                            .replace("mobile", contactMobileNumber)
                            .replace("nn", userId[NNposition]).replace("setting", code);


                    // The description passed along with the SMS has the chosen id appended.
                    SendSms.sendSms(getMobile.getSimNum(getActivity()), getMobile.getMobile(getActivity()), smsCode, getActivity(), getMobile.getSmsSend(getActivity())
                            , GetSmsCode.getSmsDescription("33", getActivity()) + " (شناسه " + userId[NNposition] + ")");
                } else {
                    Toast.makeText(getActivity(), "شماره موبایل نباید خالی باشد و حداقل سه رقم باشد", Toast.LENGTH_LONG).show();

                }
            }
        });


        return rootView;
    }

    private void init(View view) {
        mainLayout = view.findViewById(R.id.contact_quastion);
        spinner = view.findViewById(R.id.spinner2);
        okButton = view.findViewById(R.id.button8);
        mobileEdt = view.findViewById(R.id.editText7);

    }


    @Override
    public void onClick(View v) {

        // Runs for every radio button created above, since each one registers this fragment as its
        // click listener.
        if (v != null && !smsCodeTbls.isEmpty()) {
            int radioId = v.getId();
            // An id of 0 is treated as 1, which decodes to row 0, digit 1.
            if (radioId == 0) {
                radioId++;
            }
            // The quotient is the row index and the remainder is the answer digit. Example: id 32
            // gives p = 3 and c = 2, so code[3] becomes '2'; id 120 gives p = 12 and c = 0.
            int p = radioId / 10;
            int c = radioId % 10;
            String s = c + "";

            char r = s.charAt(0);

            code.setCharAt(p, r);
            Toast.makeText(getActivity(), "Your is checkbox id : " + radioId + "\n char : " + code, Toast.LENGTH_LONG).show();
        }
    }


}
