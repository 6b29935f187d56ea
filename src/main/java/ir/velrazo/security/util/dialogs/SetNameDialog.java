/*
 * Shows a dialog that the user cannot dismiss by tapping outside it or pressing back, builds an
 * SMS from a template and a typed name, and sends it through SendSms. On OK, every 't' in the
 * template becomes '1' or '0' depending on the toggle, and then the name is appended. A text
 * watcher switches the name's length limit between a Latin limit and a shorter one that depends on
 * the code. The OK handler rejects an empty name only while the toggle is on.
 */
package ir.velrazo.security.util.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.material.textfield.TextInputLayout;

import ir.velrazo.security.R;
import ir.velrazo.security.util.GetSmsCode;
import ir.velrazo.security.util.SendSms;
import ir.velrazo.security.util.getMobile;

public class SetNameDialog {



    /**
     * smsCode32 is the message template, prefCode only feeds the header label, and code picks both
     * the non-Latin length limit and the SMS description.
     */
    public static void setNameDialog(Activity activity, String smsCode32,String prefCode,int code) {

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_set_name, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);


        // One-element arrays let the lambdas and the watcher change these values, because captured
        // locals must be effectively final; L_S stays true until a non-Latin character appears at
        // an edited position.
        final int[] numLength = new int[1];
        final boolean[] L_S = {true};
        final boolean[] isCheck = {false};
        String[] sms = {smsCode32};
        TextInputLayout layout = view.findViewById(R.id.input_mobile_security);
        TextView textView_gozareshId = view.findViewById(R.id.textView24);
        Button button_ok = view.findViewById(R.id.button9);
        Button button_cancel = view.findViewById(R.id.button10);
        EditText editText_setName = view.findViewById(R.id.editText8);
        ToggleButton toggleButton = view.findViewById(R.id.toggleButton);


        textView_gozareshId.setText("نام گزاری : " + prefCode);

        // The toggle is checked before its listener is attached and isCheck is set to match, so
        // the default state is on.
        toggleButton.setChecked(true);
        isCheck[0]=true;
        // A click listener runs after the toggle has flipped, so isCheck always mirrors the state
        // the user sees.
        toggleButton.setOnClickListener(view27 -> isCheck[0] = toggleButton.isChecked());

        editText_setName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An edit at position 0 restarts detection, so retyping the first character can
                // bring back the Latin limit.
                if (start == 0)
                    L_S[0] = true;
                numLength[0] = code != 99?15:30;

                // Latin names get a longer limit; the first non-Latin character switches to the shorter one
                if (!editText_setName.getText().toString().isEmpty()){
                    // After trailing text is deleted, start equals the new length, so that case
                    // skips the check and keeps the current limit.
                    if (start<editText_setName.getText().toString().length()) {
                        if (L_S[0]) {
                            // Only the character at the edit position is tested. For example, with
                            // code 99, typing "ab" sets the limit to 38; a Persian letter typed
                            // next sets it to 30 and clears L_S, so a Latin letter at index 3
                            // leaves the limit at 30.
                            char c = s.charAt(start);
                            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
                                editText_setName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(38)});
                                layout.setCounterMaxLength(38);
                            } else {
                                L_S[0] = false;
                                editText_setName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(numLength[0])});
                                layout.setCounterMaxLength(numLength[0]);
                            }
                        }
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        button_ok.setOnClickListener(view12 -> {
            if (isCheck[0]) {
                // Each click starts again from smsCode32, so repeated taps on OK never stack two
                // names or two flag values.
                sms[0] = smsCode32.replace("t", "1");
            } else
                sms[0] = smsCode32.replace("t", "0");
            if (!editText_setName.getText().toString().isEmpty()) {
                sms[0] = sms[0] + editText_setName.getText().toString();
                SendSms.sendSms(getMobile.getSimNum(activity), getMobile.getMobile(activity), sms[0], activity, getMobile.getSmsSend(activity), "تغییر نام " + GetSmsCode.getSmsDescription(code+"",activity) + " به " + editText_setName.getText().toString());
                Toast.makeText(activity, sms[0], Toast.LENGTH_LONG).show();
                dialog.dismiss();
            }else {
                // With an empty name, the message is still sent when the toggle is off, using only
                // the code's description; with the toggle on, an error toast appears and the
                // dialog stays open.
                if (!isCheck[0]){
                    sms[0] = sms[0] + editText_setName.getText().toString();
                    SendSms.sendSms(getMobile.getSimNum(activity), getMobile.getMobile(activity), sms[0], activity, getMobile.getSmsSend(activity), GetSmsCode.getSmsDescription(code+"",activity));
                    Toast.makeText(activity, sms[0], Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                }else {
                    Toast.makeText(activity, "نام نباید خالی باشد", Toast.LENGTH_LONG).show();
                }
            }
        });

        button_cancel.setOnClickListener(view1 -> dialog.dismiss());

        // The transparent window background lets the inflated layout's own background show
        // through; getWindow is available because create has already run.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
    }

}
