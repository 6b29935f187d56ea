/*
 * Shows a SIM settings dialog that builds one SMS from four fixed-width fields padded with '/' and
 * sends it with SendSms. A radio group chooses between three presets and a manual option. Each
 * preset fills the fields from constant strings and hides the inputs, while the manual option
 * shows four inputs and copies whatever was typed into the fields. When OK is pressed, the handler
 * reads the password stored for the current mobile from SystemSecurityTbl and puts it into the
 * message prefix. A watcher on the operator input empties that input whenever a non-Latin
 * character is typed.
 */
package ir.velrazo.security.util.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import java.util.List;

import ir.velrazo.security.R;
import ir.velrazo.security.model.SystemSecurityTbl;
import ir.velrazo.security.util.CheckEditText;
import ir.velrazo.security.util.SendSms;
import ir.velrazo.security.util.getMobile;

public class SimCardSettingDialog {
    public static void simCardSettingDialog(Activity activity) {

        // This is the message prefix, in which "pass" is replaced by the stored password; for
        // example, password 1234 gives A1234A021A.
        String[] smsCode = {"ApassA021A"};

        // These hold the chosen preset's values and are assigned only in the three preset cases.
        String[] sharjOrginal = new String[1];
        String[] reSharjOrginal = new String[1];
        String[] operatorOrginal = new String[1];
        String[] ntpOrginal = new String[1];

        // The builders are recreated on every OK click, so text from an earlier click never
        // carries into the next message; wrapping them in arrays lets the anonymous listeners
        // reassign them.
        StringBuilder[] sharj = new StringBuilder[1];
        StringBuilder[] resharj = new StringBuilder[1];
        StringBuilder[] operators = new StringBuilder[1];
        StringBuilder[] ntpStrint = new StringBuilder[1];

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_sim_setting, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);


        // The value is 0 for manual and 1 to 3 for the presets; the radio listener writes it and
        // the OK switch reads it.
        final int[] operator = {0};
        Button button_ok = view.findViewById(R.id.ok_sim_dialog);
        Button button_cancel = view.findViewById(R.id.cancel_sim_dialog);

        EditText editText_sharj = view.findViewById(R.id.sharj_edt);
        EditText editText_resharj = view.findViewById(R.id.resharj_edt);
        EditText editText_other = view.findViewById(R.id.ntp_edt2);
        EditText editText = view.findViewById(R.id.operator_edt);

        RadioGroup rg = view.findViewById(R.id.operator_rgp);


        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The setText("") call below fires this watcher again with empty text, and this
                // guard makes that second call do nothing.
                if (!editText.getText().toString().isEmpty()) {
                    if (start < editText.getText().toString().length()) {
                        // Only the character at the edit position is tested, and any character
                        // outside A–Z and a–z empties the whole field rather than removing just
                        // that one character.
                        char c = s.charAt(start);
                        if ((c < 'A' || c > 'Z') && (c < 'a' || c > 'z')) {
                            editText.setText("");
                            Toast.makeText(activity, "برای اپراتور فقط حروف انگلیسی وارد شود", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // The radio group is checked before its listener is attached, so no callback runs;
        // operator already starts at 0, which matches the manual option.
        rg.check(R.id.radio_other);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each preset hides all four inputs because its values come from constants;
                // choosing manual shows them again.
                if (checkedId == R.id.radio_mtn) {
                    operator[0] = 1;
                    editText_sharj.setVisibility(View.GONE);
                    editText_resharj.setVisibility(View.GONE);
                    editText.setVisibility(View.GONE);
                    editText_other.setVisibility(View.GONE);
                } else if (checkedId == R.id.radio_mci) {
                    operator[0] = 2;
                    editText_sharj.setVisibility(View.GONE);
                    editText_resharj.setVisibility(View.GONE);
                    editText.setVisibility(View.GONE);
                    editText_other.setVisibility(View.GONE);
                } else if (checkedId == R.id.radio_ri) {
                    operator[0] = 3;
                    editText_sharj.setVisibility(View.GONE);
                    editText_resharj.setVisibility(View.GONE);
                    editText.setVisibility(View.GONE);
                    editText_other.setVisibility(View.GONE);
                } else if (checkedId == R.id.radio_other) {
                    operator[0] = 0;
                    editText_sharj.setVisibility(View.VISIBLE);
                    editText_resharj.setVisibility(View.VISIBLE);
                    editText.setVisibility(View.VISIBLE);
                    editText_other.setVisibility(View.VISIBLE);
                }
            }
        });

        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The handler expects at least one row for the current mobile and uses only the
                // first row's password; an empty result makes get(0) throw.
                List<SystemSecurityTbl> pr = SystemSecurityTbl.find(SystemSecurityTbl.class, "Mobile_Number =?", getMobile.getMobile(activity));
                String pass = pr.get(0).Password;
                String body;

                // fixed-width fields padded with '/'
                sharj[0] = new StringBuilder("////////////////");
                // The widths are 16 for each of the first two fields, 20 for the operator and 32
                // for the time server.
                resharj[0] = new StringBuilder("////////////////");
                operators[0] = new StringBuilder("////////////////////");
                ntpStrint[0] = new StringBuilder("////////////////////////////////");

                switch (operator[0]) {
                    case 0:
                        // The error toast appears only when checkEdt returns false for all four
                        // inputs; the dialog still closes afterwards, and nothing is sent.
                        if (!CheckEditText.checkEdt(editText_sharj) &&
                                !CheckEditText.checkEdt(editText_resharj) &&
                                !CheckEditText.checkEdt(editText) &&
                                !CheckEditText.checkEdt(editText_other)) {
                            Toast.makeText(activity, "حداقل یک ورودی باید پر شوند", Toast.LENGTH_LONG).show();
                        } else {
                            if (CheckEditText.checkEdt(editText_sharj)) {
                                // Each typed character overwrites the padding at the same index,
                                // so shorter input keeps trailing '/'; for example, a 5-character
                                // entry leaves 11 '/' in a 16-wide field. An empty input keeps its
                                // field entirely '/'.
                                for (int i = 0; i < editText_sharj.length(); i++) {
                                    int code = editText_sharj.getText().toString().charAt(i);
                                    char a = (char) code;
                                    sharj[0].setCharAt(i, a);
                                }
                            }
                            if (CheckEditText.checkEdt(editText_resharj)) {
                                for (int i = 0; i < editText_resharj.length(); i++) {
                                    int code = editText_resharj.getText().toString().charAt(i);
                                    char a = (char) code;
                                    resharj[0].setCharAt(i, a);
                                }
                            }
                            if (CheckEditText.checkEdt(editText)) {
                                for (int i = 0; i < editText.length(); i++) {
                                    int code = editText.getText().toString().charAt(i);
                                    char a = (char) code;
                                    operators[0].setCharAt(i, a);
                                }
                            }
                            if (CheckEditText.checkEdt(editText_other)) {
                                for (int i = 0; i < editText_other.length(); i++) {
                                    int code = editText_other.getText().toString().charAt(i);
                                    char a = (char) code;
                                    ntpStrint[0].setCharAt(i, a);
                                }
                            }

                            // The body is the prefix followed by the four fields, each ending with
                            // 'A'; after the prefix that makes 16+16+20+32 field characters plus
                            // four separators, 88 in all. The description label is the same in all
                            // four cases.
                            body = smsCode[0].replace("pass", pass) + sharj[0] + "A" + resharj[0] + "A" + operators[0] + "A" + ntpStrint[0] + "A";
                            SendSms.sendSms(getMobile.getSimNum(activity), getMobile.getMobile(activity), body, activity, getMobile.getSmsSend(activity), "تنظیمات ساعت و تاریخ بصورت دستی ");
                        }
                        dialog.dismiss();
                        break;

                    case 1:
                        // The presets copy only their first three values into the padded builders.
                        // The time-server string is already 32 characters (a 17-character host
                        // name plus 15 '/'), so it is appended as it is. Here a 7-character first
                        // value leaves 9 '/' in its 16-wide field.
                        sharjOrginal[0] = "*144*1#";
                        reSharjOrginal[0] = "*141*#";
                        operatorOrginal[0] = "mtnirancell";
                        ntpOrginal[0] = "3.ir.pool.ntp.org///////////////";
                        for (int i = 0; i < sharjOrginal[0].length(); i++) {
                            char a = sharjOrginal[0].charAt(i);

                            sharj[0].setCharAt(i, a);
                        }

                        for (int i = 0; i < reSharjOrginal[0].length(); i++) {
                            char a = reSharjOrginal[0].charAt(i);
                            resharj[0].setCharAt(i, a);
                        }

                        for (int i = 0; i < operatorOrginal[0].length(); i++) {
                            char a = operatorOrginal[0].charAt(i);
                            operators[0].setCharAt(i, a);
                        }

                        // The presets dismiss the dialog before sending, while the manual case
                        // sends first; the body depends only on local builders, so this order does
                        // not change the message.
                        dialog.dismiss();

                        body = smsCode[0].replace("pass", pass) + sharj[0] + "A" + resharj[0] + "A" + operators[0] + "A" + ntpOrginal[0] + "A";
                        SendSms.sendSms(getMobile.getSimNum(activity), getMobile.getMobile(activity), body, activity, getMobile.getSmsSend(activity), "تنظیمات ساعت و تاریخ بصورت دستی ");
                        break;

                    case 2:

                        // This case repeats the steps of case 1 with this option's strings; its
                        // 6-character operator name leaves 14 '/' in the 20-wide field.
                        sharjOrginal[0] = "*140*11#";
                        reSharjOrginal[0] = "*140*##";
                        operatorOrginal[0] = "mcinet";
                        ntpOrginal[0] = "3.ir.pool.ntp.org///////////////";

                        for (int i = 0; i < sharjOrginal[0].length(); i++) {
                            char a = sharjOrginal[0].charAt(i);
                            sharj[0].setCharAt(i, a);
                        }

                        for (int i = 0; i < reSharjOrginal[0].length(); i++) {
                            char a = reSharjOrginal[0].charAt(i);
                            resharj[0].setCharAt(i, a);
                        }

                        for (int i = 0; i < operatorOrginal[0].length(); i++) {
                            char a = operatorOrginal[0].charAt(i);
                            operators[0].setCharAt(i, a);
                        }

                        dialog.dismiss();

                        body = smsCode[0].replace("pass", pass) + sharj[0] + "A" + resharj[0] + "A" + operators[0] + "A" + ntpOrginal[0] + "A";
                        SendSms.sendSms(getMobile.getSimNum(activity), getMobile.getMobile(activity), body, activity, getMobile.getSmsSend(activity), "تنظیمات ساعت و تاریخ بصورت دستی ");
                        break;

                    case 3:

                        // This case follows the same steps again; the 7-character operator name
                        // here leaves 13 '/' in its field.
                        sharjOrginal[0] = "*140#";
                        reSharjOrginal[0] = "*141*#";
                        operatorOrginal[0] = "Rightel";
                        ntpOrginal[0] = "3.ir.pool.ntp.org///////////////";

                        for (int i = 0; i < sharjOrginal[0].length(); i++) {
                            char a = sharjOrginal[0].charAt(i);
                            sharj[0].setCharAt(i, a);
                        }

                        for (int i = 0; i < reSharjOrginal[0].length(); i++) {
                            char a = reSharjOrginal[0].charAt(i);
                            resharj[0].setCharAt(i, a);
                        }

                        for (int i = 0; i < operatorOrginal[0].length(); i++) {
                            char a = operatorOrginal[0].charAt(i);
                            operators[0].setCharAt(i, a);
                        }

                        dialog.dismiss();

                        body = smsCode[0].replace("pass", pass) + sharj[0] + "A" + resharj[0] + "A" + operators[0] + "A" + ntpOrginal[0] + "A";
                        SendSms.sendSms(getMobile.getSimNum(activity), getMobile.getMobile(activity), body, activity, getMobile.getSmsSend(activity), "تنظیمات ساعت و تاریخ بصورت دستی ");
                        break;

                }
            }
        });

        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel sends nothing; because setCancelable(true) was set, back or a touch
                // outside the dialog closes it the same way.
                dialog.dismiss();
            }
        });

        // The transparent window background lets the layout's own background show, and getWindow
        // is usable once create has run.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
    }



}
