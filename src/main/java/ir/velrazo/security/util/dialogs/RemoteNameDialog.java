/*
 * Shows a dialog that names or adds a remote by SMS, plus a separate help dialog. Value 1 uses
 * template key "20", and any other value uses "21"; each value sets its own title and toggle
 * labels. The toggle sets t and, for value 1, shows or hides the name field. The id field takes up
 * to two Latin letters, and the name field's length limit follows the kind of character the name
 * starts with. On OK the template's "t", "xy" and "pass" are filled, the name may be appended, the
 * SMS goes through SendSms.sendSmsHelpDialog and the dialog closes.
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
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.material.textfield.TextInputLayout;

import ir.velrazo.security.R;
import ir.velrazo.security.model.SystemSecurityTbl;
import ir.velrazo.security.util.GetSmsCode;
import ir.velrazo.security.util.SendSms;
import ir.velrazo.security.util.getMobile;

import java.util.List;

public class RemoteNameDialog {
    public static void remoteNameDialog(final Activity activity,final int value) {
        final View customLayout = LayoutInflater.from(activity).inflate(R.layout.dialog_remote_name, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(customLayout);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        // lang stays true while the name is read as Latin letters. The first other character sets
        // it to false, and it becomes true again only when an edit starts at position 0.
        final boolean[] lang = {true};
        final TextInputLayout textInputEditText1 = customLayout.findViewById(R.id.input_mobile_remote);
        Button button_cancel_name = customLayout.findViewById(R.id.button_cancel_name);
        Button button_ok_name = customLayout.findViewById(R.id.button_ok_name);
        TextView title_name_remote = customLayout.findViewById(R.id.title_name_remote);
        final EditText remoteid_dialog_edit = customLayout.findViewById(R.id.remoteid_dialog);
        final EditText remoteid_name_dialog_edit = customLayout.findViewById(R.id.remoteid_name_dialog);
        final ToggleButton toggleButton_onoff_name = customLayout.findViewById(R.id.toggleButton_onoff_name);
        // t starts at 0 even though the toggle starts unchecked. OK recomputes t from the toggle
        // before using it, so only the toggle's final state matters.
        final int[] t = {0};


        if (value == 1) {
            toggleButton_onoff_name.setText(activity.getString(R.string.enable_system));
            title_name_remote.setText(R.string.remote_name);
            toggleButton_onoff_name.setTextOff(activity.getString(R.string.enable_system));
            toggleButton_onoff_name.setTextOn(activity.getString(R.string.disable_system));
            toggleButton_onoff_name.setChecked(false);
        } else {
            title_name_remote.setText(R.string.remote_add);
            toggleButton_onoff_name.setTextOn(activity.getString(R.string.remote_na_shenas));
            toggleButton_onoff_name.setTextOff(activity.getString(R.string.remote_shenas));
            toggleButton_onoff_name.setChecked(false);
        }

        // Unchecked gives t = 1 and shows the name field. Checked gives t = 0, but the name fields
        // are hidden only for value 1, so for value 2 they stay visible.
        toggleButton_onoff_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!toggleButton_onoff_name.isChecked()) {
                    t[0] = 1;
                    remoteid_name_dialog_edit.setVisibility(View.VISIBLE);
                    textInputEditText1.setVisibility(View.VISIBLE);
                } else {
                    t[0] = 0;
                    if (value == 1) {
                       textInputEditText1.setVisibility(View.GONE);
                       remoteid_name_dialog_edit.setVisibility(View.GONE);
                    }
                }
            }
        });
        remoteid_dialog_edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        remoteid_dialog_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the character at start is checked. Clearing the text fires this watcher
                // again, and the empty check skips that call.
                if (!remoteid_dialog_edit.getText().toString().isEmpty() && start < remoteid_dialog_edit.getText().toString().length()) {
                    char ch = s.charAt(start);
                    if (((ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z'))) {
                    } else {
                        remoteid_dialog_edit.setText("");
                        Toast.makeText(activity, "برای شناسه فقط حروف انگلیسی وارد شود", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        remoteid_name_dialog_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An edit at the first position decides the kind of name again, for example after
                // the field has been cleared.
                if (start == 0) {
                    lang[0] = true;
                }
                // Once lang is false, later characters are not checked. A name that starts with a
                // non-Latin character therefore keeps the 16 limit even if Latin letters follow.
                if (!remoteid_name_dialog_edit.getText().toString().isEmpty() && start < remoteid_name_dialog_edit.getText().toString().length() && lang[0]) {
                    char ch = s.charAt(start);
                    if ((ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z')) {
                        // setFilters replaces the whole filter list, and the counter maximum is
                        // set to the same number so the counter shows the limit in force.
                        remoteid_name_dialog_edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(38)});
                        textInputEditText1.setCounterMaxLength(38);

                    } else {
                        lang[0] = false;
                        remoteid_name_dialog_edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                        textInputEditText1.setCounterMaxLength(16);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        button_ok_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeats the toggle handler's logic, so t matches the toggle at send time.
                if (!toggleButton_onoff_name.isChecked()) {
                    t[0] = 1;
                    remoteid_name_dialog_edit.setVisibility(View.VISIBLE);
                } else {
                    t[0] = 0;
                    if (value == 1) {
                        remoteid_name_dialog_edit.setVisibility(View.GONE);
                    }
                }


                // The password is read on each OK press. At least one row must match the mobile
                // number, or get(0) throws.
                List<SystemSecurityTbl> systemSecurityTbls = SystemSecurityTbl.find(SystemSecurityTbl.class, "Mobile_Number =?", new String[]{getMobile.getMobile(activity)});
                String pass = systemSecurityTbls.get(0).Password;

                // The id is required. With an empty id a toast is shown and the dialog stays open.
                if (!(remoteid_dialog_edit.getText().toString().isEmpty())) {
                    if (value == 2)
                        if (t[0] == 1) {
                            t[0] = 1;
                        } else {
                            t[0] = 0;
                        }

                    // In each chain "t" is replaced first, then "xy", then "pass", so a value put
                    // in by one step is not changed by an earlier one. The name is appended after
                    // all three.
                    String id = remoteid_dialog_edit.getText().toString().toUpperCase();
                    String code = "";
                    // For value 1 the name is appended only when t is 1, and with t = 0 any typed
                    // name is left out. For example, with the toggle unchecked, id "ab" and name
                    // "Gate", "t" becomes 1, "xy" becomes AB, the password is put in, and "Gate"
                    // is added at the end.
                    if (value == 1) {
                        code = GetSmsCode.getSmsCdoe("20", activity);
                        if (t[0] == 1) {
                            if (!remoteid_name_dialog_edit.getText().toString().isEmpty()) {
                                // The name is added after all placeholders are replaced, so a 't'
                                // in the name is kept as typed and not turned into the toggle
                                // digit; "pass" goes last for the same reason.
                                code = code.replace("t", "" + t[0]).replace("xy", id).replace("pass", pass) + remoteid_name_dialog_edit.getText().toString();
                            } else {
                                code = code.replace("t", "" + t[0]).replace("xy", id).replace("pass", pass);
                            }
                        } else if (t[0] == 0) {
                            code = code.replace("t", "" + t[0]).replace("xy", id).replace("pass", pass);
                        }
                    } else {
                        // For value 2 the name is appended whenever it is not empty, whatever the
                        // value of t.
                        code = GetSmsCode.getSmsCdoe("21", activity);
                        if (!remoteid_name_dialog_edit.getText().toString().isEmpty()) {
                            code = code.replace("t", "" + t[0]).replace("xy", id).replace("pass", pass) + remoteid_name_dialog_edit.getText().toString();
                        } else {
                            code = code.replace("t", "" + t[0]).replace("xy", id).replace("pass", pass);
                        }
                    }

                    // The last argument is false for value 1 and true otherwise. The description
                    // gets the id, as typed, in parentheses after a fixed label.
                    if (value == 1) {
                        SendSms.sendSmsHelpDialog(getMobile.getSimNum(activity), getMobile.getMobile(activity), code, activity, getMobile.getSmsSend(activity), GetSmsCode.getSmsDescription("20", activity) + " شناسه(" + getRemoteId(remoteid_dialog_edit) + ")", false);
                    } else {
                        SendSms.sendSmsHelpDialog(getMobile.getSimNum(activity), getMobile.getMobile(activity), code, activity, getMobile.getSmsSend(activity), GetSmsCode.getSmsDescription("21", activity) + " شناسه(" + getRemoteId(remoteid_dialog_edit) + ")", true);
                    }
                    dialog.dismiss();

                } else {
                    Toast.makeText(activity, "شناسه نباید خالی باشد", Toast.LENGTH_LONG).show();
                }
            }
        });
        button_cancel_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
    /**
     * Returns the field's text, or a fixed label when the field is empty.
     */
    private static String getRemoteId(EditText editText){
        if (!editText.getText().toString().isEmpty()){
            return editText.getText().toString();
        }else{
            return "بدون شناسه";
        }
    }
    /**
     * Shows the help layout in a non-cancelable dialog that only its help button closes.
     */
    public static void remoteHelpDialog(final Activity activity){
        final View customLayout = LayoutInflater.from(activity).inflate(R.layout.dialog_remote_help, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(customLayout);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        Button help_btn= customLayout.findViewById(R.id.help_btn);
        help_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
