/*
 * Shows a non-cancelable dialog where the user picks an entry from a 16-item spinner and, on OK,
 * sends an SMS built from a template, a stored password and the chosen two-digit id. The spinner
 * listener records the selection into a shared one-element array that the OK handler reads, and
 * the cancel button only dismisses the dialog.
 */
package ir.velrazo.security.util.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import ir.velrazo.security.R;
import ir.velrazo.security.model.SystemSecurityTbl;
import ir.velrazo.security.util.GetSmsCode;
import ir.velrazo.security.util.SendSms;
import ir.velrazo.security.util.getMobile;

public class DeleteContactDialog {

    public static void DeleteContactDialog(final Activity activity) {

        // index of the currently selected spinner entry
        final int[] Nposition = new int[1];
        View ncView = LayoutInflater.from(activity).inflate(R.layout.dialog_delete_contact, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);


        builder.setView(ncView);
        final AlertDialog alertDialog = builder.create();
        // Back presses and outside touches do not close it, so the cancel button is the only way
        // out; OK sends without dismissing.
        alertDialog.setCancelable(false);


        Button okButon = (Button) ncView.findViewById(R.id.contact_dialog_ok);
        Button cancellButon = (Button) ncView.findViewById(R.id.contact_dialog_cancell);



        Spinner spinner = (Spinner) ncView.findViewById(R.id.contact_spinner_delete);


        // Slot 0 holds a text label, while slots 1 to 15 get zero-padded ids; for example, x = 7
        // formats as "07".
        final String[] userIds = new String[16];
        userIds[0] = "حذف همه";

        for (int x = 1; x < 16; x++) {
            java.text.DecimalFormat format = new java.text.DecimalFormat("00");
            userIds[x] = format.format(x);
        }




        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(activity, R.layout.my_simple_spinner_item, userIds);
        arrayAdapter.setDropDownViewResource(R.layout.my_simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);




        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                // A one-element array lets this listener write a value the OK handler reads, since
                // captured locals must be effectively final.
                Nposition[0] = position;

            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        okButon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                String[] userName = {getMobile.getMobile(activity)};
                // Looks up the password stored for the current mobile number, taking the first
                // matching row.
                String passWord = SystemSecurityTbl.find(SystemSecurityTbl.class, "Mobile_Number =?", userName).get(0).Password;

                String smsBody = GetSmsCode.getSmsCdoe("31", activity);

                String userName1 = getMobile.getMobile(activity);
                // replace swaps every occurrence of the placeholder; if the template lacks it, the
                // string stays unchanged.
                smsBody= smsBody.replace("pass",  passWord);

                // Position 0 sends "00" instead of its label, so the id in the message body is
                // always two digits.
                if (Nposition[0] == 0 ){
                    smsBody= smsBody.replace("xy",  "00");

                } else {
                    smsBody= smsBody.replace("xy",  userIds[Nposition[0]] );

                }

                // The description uses the spinner text, so position 0 shows its label here even
                // though the body carries "00".
                SendSms.sendSms(getMobile.getSimNum(activity) , userName1 , smsBody ,
                        activity, getMobile.getSmsSend(activity) ,GetSmsCode.getSmsDescription("31" , activity )
                                +" (شناسه " + userIds[Nposition[0]]+ ")");


            }
        });


        cancellButon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();


            }
        });

        // Clears the default window background so only the inflated layout's own background shows.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

    }

}
