/*
 * Shows a two-button dialog titled with the given text. Pressing either button turns smsCode into
 * a concrete message body, passes it to SendSms.sendSms with values read through getMobile, and
 * closes the dialog. The enable button writes "1" and the disable button writes "0" wherever "t"
 * occurs in the code.
 */
package ir.velrazo.security.util.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ir.velrazo.security.R;
import ir.velrazo.security.util.SendSms;
import ir.velrazo.security.util.getMobile;

public class DisableEnableDialog {

    public static void disableEnableDialog(final Activity activity, final String smsCode, final String titleString) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        final View view = inflater.inflate(R.layout.dialog_disable_enable, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(true);
        final TextView titleText = view.findViewById(R.id.title_disable_enable);
        final Button disableButton = view.findViewById(R.id.disable_button);
        final Button enableButton = view.findViewById(R.id.enable_button);
        // A one-element array lets the anonymous listeners assign to it. Each click rebuilds it
        // from the original smsCode, so pressing enable and then disable never stacks
        // replacements.
        final String[] mySmsCode = {smsCode};

        titleText.setText(titleString);

        enableButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every "t" becomes "1", so "x t" gives "x 1". The last argument is the title with
                // the enabled suffix appended.
                mySmsCode[0] = smsCode.replace("t", "1");
                SendSms.sendSms(getMobile.getSimNum(activity), getMobile.getMobile(activity), mySmsCode[0], activity, getMobile.getSmsSend(activity), titleString + " فعال");

                alertDialog.dismiss();
            }
        });
        disableButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Same as the enable path, but every "t" becomes "0" and the description carries
                // the disabled suffix.
                mySmsCode[0] = smsCode.replace("t", "0");
                SendSms.sendSms(getMobile.getSimNum(activity), getMobile.getMobile(activity), mySmsCode[0], activity, getMobile.getSmsSend(activity), titleString + " غیر فعال");

                alertDialog.dismiss();
            }
        });

        // Clearing the window background means only the inflated layout draws the dialog.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

}
