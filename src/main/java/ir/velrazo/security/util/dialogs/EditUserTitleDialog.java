/*
 * Lets the user rename one UserTbl row. The dialog is prefilled from the stored title, and OK
 * writes the edited text back and rebuilds the given spinner's adapter from all rows so the new
 * title shows. Only the first row matching userId is read or changed.
 */
package ir.velrazo.security.util.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import ir.velrazo.security.R;
import ir.velrazo.security.adapter.CustomSpinnerPasswordAdapter;
import ir.velrazo.security.model.UserTbl;
import ir.velrazo.security.util.EnglishLocate;
import ir.velrazo.security.util.SplitString;

import java.util.List;

public class EditUserTitleDialog {

    public static void dialogEditUserName(final Activity activity, final String userId, final Spinner spinner) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        final View view = inflater.inflate(R.layout.dialog_edit_relay_name, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        // Back-press and outside taps do not close this dialog, so it closes only through the
        // cancel button.
        alertDialog.setCancelable(false);

        EnglishLocate.english(activity);

        // The lookup runs once, when the dialog opens. The listeners below edit and save this same
        // object rather than reading the row again.
        final List<UserTbl> userTbls = UserTbl.find(UserTbl.class, "User_Id =?", userId);

        TextView title = view.findViewById(R.id.textView13);
        title.setText("تغییر نام");
        final Button okBtn = view.findViewById(R.id.button19);
        final Button cancellBtn = view.findViewById(R.id.button20);
        final EditText userNameEDT = view.findViewById(R.id.editText6);

        // With no matching row or a null title, the field is left empty.
        if (!userTbls.isEmpty()) {
            if (userTbls.get(0).UserNameTitle != null) {
                userNameEDT.setText(SplitString.splitString(userTbls.get(0).UserNameTitle));
            }
        }


        cancellBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Non-empty text is stored in parentheses, so "Home" becomes "(Home)". An empty
                // field clears the title to "". If no row matched, nothing is saved but the
                // spinner is still rebuilt.
                if (!userTbls.isEmpty() && !userNameEDT.getText().toString().isEmpty()) {

                    userTbls.get(0).UserNameTitle = "(" + userNameEDT.getText().toString() + ")";
                    userTbls.get(0).save();

                } else if (!userTbls.isEmpty()) {
                    userTbls.get(0).UserNameTitle = "";
                    userTbls.get(0).save();
                }

                // A new adapter over every row is set on the spinner so it shows the saved title.
                // OK does not dismiss the dialog.
                List<UserTbl> users = UserTbl.listAll(UserTbl.class);
                CustomSpinnerPasswordAdapter adsAdapter = new CustomSpinnerPasswordAdapter(activity, users, spinner);
                adsAdapter.notifyDataSetChanged();
                spinner.setAdapter(adsAdapter);
            }
        });
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

    }

}
