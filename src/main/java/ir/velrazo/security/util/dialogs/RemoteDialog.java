/*
 * Shows a dialog that fills an SMS command template and sends it to the stored security-system
 * number. The int value sets the title and picks a pair of template keys: 1 uses "17" for all
 * remotes and "18" for one remote by id, and any other value uses "15" and "16". The radio group
 * switches between the two modes by setting status, the id field's visibility, desc and code
 * together, while the toggle sets t. On OK the placeholders in code are replaced, the SMS is sent,
 * and the template is reloaded so the dialog can send again; only Cancel closes it.
 */
package ir.velrazo.security.util.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import ir.velrazo.security.R;
import ir.velrazo.security.model.SystemSecurityTbl;
import ir.velrazo.security.util.GetSmsCode;
import ir.velrazo.security.util.SendSms;
import ir.velrazo.security.util.getMobile;

import java.util.List;

public class RemoteDialog {

    /**
     * Value 2 hides the toggle, so t stays 1 in that mode. Values other than 1 and 2 keep the
     * layout's default title but still use the "15"/"16" keys.
     */
    public static void remoteDialog(final Activity activity, final int value) {
        final View customLayout = LayoutInflater.from(activity).inflate(R.layout.dialog_remote, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(customLayout);
        final AlertDialog dialog = builder.create();
        // Back presses and outside touches do not close the dialog, so the Cancel button is the
        // only way out.
        dialog.setCancelable(false);
        TextView title = customLayout.findViewById(R.id.remote_dialog_title);
        Button ok, cancell;
        ok = customLayout.findViewById(R.id.remote_dialog_ok);
        cancell = customLayout.findViewById(R.id.remote_dialog_cancell);
        final EditText remoteId = customLayout.findViewById(R.id.remote_dialog_id);
        RadioGroup radioGroup;
        // One-element arrays let the anonymous listeners below change shared state: status is true
        // in by-id mode, t is the toggle digit, code holds the template being filled and desc
        // holds the key for its description.
        final boolean[] status = {false};
        radioGroup = customLayout.findViewById(R.id.remote_dialog_rg);
        final ToggleButton toggleButton;
        toggleButton = customLayout.findViewById(R.id.remote_dialog_on_of);
        final int[] t = {0};
        final String[] code = new String[1];
        final String[] desc = new String[1];
        // Finds the system row for the current mobile number. The password is read from element 0,
        // so at least one row must match or get(0) throws IndexOutOfBoundsException.
        List<SystemSecurityTbl> systemSecurityTbls = SystemSecurityTbl.find(SystemSecurityTbl.class, "Mobile_Number =?", new String[]{getMobile.getMobile(activity)});
        // The toggle starts on, which matches t = 1, and each click flips both.
        toggleButton.setChecked(true);
        t[0] = 1;
        switch (value) {
            case 1:
                title.setText(R.string.remote_title_enable);
                break;
            case 2:
                title.setText(R.string.remote_title_delete);
                toggleButton.setVisibility(View.GONE);
                break;
        }
        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                if (toggleButton.isChecked()) {
                    t[0] = 1;
                } else {
                    t[0] = 0;
                }
            }
        });
        // The password is read once when the dialog opens, and every later send from this dialog
        // uses it.
        final String pass = systemSecurityTbls.get(0).Password;
        // The button is checked before the radio listener is set, so no callback fires; the
        // all-mode state is therefore set by hand in the next two statements.
        radioGroup.check(R.id.remote_dialog_all);
        status[0] = false;
        remoteId.setVisibility(View.GONE);
        switch (value) {
            case 1:
                code[0] = GetSmsCode.getSmsCdoe("17", activity);
                break;
            default:
                code[0] = GetSmsCode.getSmsCdoe("15", activity);
                break;
        }

        // Only the character at start, the one just typed, is checked. Any other character clears
        // the whole field and shows a toast.
        remoteId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The empty check stops the re-entry that happens when setText("") fires this
                // watcher again. The start < length check skips deletions: removing B from "AB"
                // gives s = "A", start 1 and length 1, so no character is read.
                if (!remoteId.getText().toString().isEmpty() && start < remoteId.getText().toString().length()) {
                    char ch = s.charAt(start);
                    if (((ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z'))) {
                    } else {
                        remoteId.setText("");
                        Toast.makeText(activity, "برای شناسه فقط حروف انگلیسی وارد شود", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Sets desc to the same key as code, so the description passed to SendSms matches the
        // template for all mode.
        switch (value) {
            case 1:
                desc[0] = "17";
                code[0] = GetSmsCode.getSmsCdoe("17", activity);
                break;
            default:
                desc[0] = "15";
                code[0] = GetSmsCode.getSmsCdoe("15", activity);
                break;
        }

        // Keeps status, the id field's visibility, desc and code in step with the chosen mode.
        // Each switch loads a fresh template, which drops any half-filled one.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.remote_dialog_all) {
                    status[0] = false;
                    remoteId.setVisibility(View.GONE);
                    switch (value) {
                        case 1:
                            desc[0] = "17";
                            code[0] = GetSmsCode.getSmsCdoe("17", activity);
                            break;
                        default:
                            desc[0] = "15";
                            code[0] = GetSmsCode.getSmsCdoe("15", activity);
                            break;
                    }
                } else if (i == R.id.remote_dialog_by_id) {
                    status[0] = true;
                    remoteId.setVisibility(View.VISIBLE);
                    switch (value) {
                        case 1:
                            desc[0] = "18";
                            code[0] = GetSmsCode.getSmsCdoe("18", activity);
                            break;
                        default:
                            desc[0] = "16";
                            code[0] = GetSmsCode.getSmsCdoe("16", activity);
                            break;
                    }
                }

            }
        });

        // Limits the id to at most two characters, and the watcher above requires each one to be a
        // Latin letter.
        remoteId.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In all mode only "t" (value 1) and "pass" are filled, because no id is typed.
                if (!status[0]) {
                    switch (value) {
                        case 1:
                            // replace("t", ...) swaps every lowercase 't' left in the template,
                            // not one token, so it has to run before "pass" is replaced or it would
                            // change a 't' in the password.
                            code[0] = code[0].replace("t", String.valueOf(t[0]));
                            code[0] = code[0].replace("pass", pass);
                            break;
                        default:
                            code[0] = code[0].replace("pass", pass);
                            break;
                    }
                    // After the send, code[0] has no placeholders left, so it is reloaded below.
                    // Without that, replace would find nothing and a second OK would send the same
                    // filled text.
                    SendSms.sendSms(getMobile.getSimNum(activity), getMobile.getMobile(activity), code[0], activity, getMobile.getSmsSend(activity), GetSmsCode.getSmsDescription(desc[0], activity));
                    status[0] = false;
                    remoteId.setVisibility(View.GONE);

                    switch (value) {
                        case 1:
                            desc[0] = "17";
                            code[0] = GetSmsCode.getSmsCdoe("17", activity);
                            break;
                        default:
                            desc[0] = "15";
                            code[0] = GetSmsCode.getSmsCdoe("15", activity);
                            break;
                    }
                    // Registers a listener with the same mode mapping as the first one, replacing
                    // it on the radio group.
                    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup radioGroup, int i) {
                            if (i == R.id.remote_dialog_all) {
                                status[0] = false;
                                remoteId.setVisibility(View.GONE);
                                switch (value) {
                                    case 1:
                                        desc[0] = "17";
                                        code[0] = GetSmsCode.getSmsCdoe("17", activity);
                                        break;
                                    default:
                                        desc[0] = "15";
                                        code[0] = GetSmsCode.getSmsCdoe("15", activity);
                                        break;
                                }
                            } else if (i == R.id.remote_dialog_by_id) {
                                status[0] = true;
                                remoteId.setVisibility(View.VISIBLE);
                                switch (value) {
                                    case 1:
                                        desc[0] = "18";
                                        code[0] = GetSmsCode.getSmsCdoe("18", activity);
                                        break;
                                    default:
                                        desc[0] = "16";
                                        code[0] = GetSmsCode.getSmsCdoe("16", activity);
                                        break;
                                }
                            }

                        }
                    });
                } else {
                    // With an empty id nothing is sent, and the dialog stays open showing the
                    // toast.
                    if (!remoteId.getText().toString().isEmpty()) {
                        switch (value) {
                            case 1:
                                // The id is upper-cased before it replaces "xy", so typing "ab"
                                // puts "AB" in the command. Being upper case, the id is also left
                                // alone by the lowercase "t" replace that follows.
                                code[0] = code[0].replace("xy", remoteId.getText().toString().toUpperCase());
                                code[0] = code[0].replace("t", String.valueOf(t[0]));
                                // "pass" goes last, so that "xy" or "t" in the password is kept.
                                if (!remoteId.getText().toString().isEmpty()) {
                                    code[0] = code[0].replace("pass", pass);
                                }
                                break;
                            default:
                                // The default branch fills the same three placeholders as value 1,
                                // including "t".
                                code[0] = code[0].replace("xy", remoteId.getText().toString().toUpperCase());
                                code[0] = code[0].replace("t", String.valueOf(t[0]));
                                if (!remoteId.getText().toString().isEmpty()) {
                                    code[0] = code[0].replace("pass", pass);
                                }
                                break;
                        }
                        // The description adds the id in parentheses as it was typed, not
                        // upper-cased, for example "( ab)".
                        SendSms.sendSms(getMobile.getSimNum(activity), getMobile.getMobile(activity), code[0], activity, getMobile.getSmsSend(activity), GetSmsCode.getSmsDescription(desc[0], activity) + "( " + remoteId.getText().toString() + ")");
                        // The dialog stays in by-id mode and reloads the by-id template, so the
                        // next OK can send for another id without reselecting the mode.
                        status[0] = true;
                        remoteId.setVisibility(View.VISIBLE);
                        switch (value) {
                            case 1:
                                desc[0] = "18";
                                code[0] = GetSmsCode.getSmsCdoe("18", activity);
                                break;
                            default:
                                desc[0] = "16";
                                code[0] = GetSmsCode.getSmsCdoe("16", activity);
                                break;
                        }
                        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                                if (i == R.id.remote_dialog_all) {
                                    status[0] = false;
                                    remoteId.setVisibility(View.GONE);
                                    switch (value) {
                                        case 1:
                                            desc[0] = "17";
                                            code[0] = GetSmsCode.getSmsCdoe("17", activity);
                                            break;
                                        default:
                                            desc[0] = "15";
                                            code[0] = GetSmsCode.getSmsCdoe("15", activity);
                                            break;
                                    }
                                } else if (i == R.id.remote_dialog_by_id) {
                                    status[0] = true;
                                    remoteId.setVisibility(View.VISIBLE);
                                    switch (value) {
                                        case 1:
                                            desc[0] = "18";
                                            code[0] = GetSmsCode.getSmsCdoe("18", activity);
                                            break;
                                        default:
                                            desc[0] = "16";
                                            code[0] = GetSmsCode.getSmsCdoe("16", activity);
                                            break;
                                    }
                                }
                            }
                        });
                    } else
                        Toast.makeText(activity, "شناسه نباید خالی باشد", Toast.LENGTH_LONG).show();

                }
            }
        });
        cancell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // A transparent window background means only the inflated layout's own drawing is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }

}
