/*
 * Collects a contact form and hands it to an email app. init binds the form fields. The confirm
 * button checks the mobile and description fields and requires at least 50 description words,
 * counted by wordcount. Only then does sendEmail build a send intent with fixed recipient and CC
 * addresses, the title as subject and a body made from name, email, description and mobile. The
 * screen closes once the chooser has been launched.
 */
package ir.velrazo.security.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ir.velrazo.security.R;
import ir.velrazo.security.util.CheckEditText;

public class CallActivity extends AppCompatActivity {

    EditText nameEdt,mobileEdt,emailEdt,descEdt,titleEdt;
    Button okBtn ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);

        init();

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A description under 50 words, including an empty one with 0 words, reaches the
                // second branch whatever the other checks say. The last message appears only when
                // the description has 50 or more words but checkEdt rejects the mobile or
                // description field.
                if (CheckEditText.checkEdt(mobileEdt)&& CheckEditText.checkEdt(descEdt)&&wordcount(CheckEditText.getEdt(descEdt))>=50){
                    sendEmail("info@company.example","info@partner.example",CheckEditText.getEdt(titleEdt),"Name : "+CheckEditText.getEdt(nameEdt)+"\n"+"Email : "+CheckEditText.getEdt(emailEdt)+"\n"+CheckEditText.getEdt(descEdt)+"\n"+"Mobile : "+CheckEditText.getEdt(mobileEdt));
                }else if (wordcount(CheckEditText.getEdt(descEdt))<=49){
                    Toast.makeText(getApplicationContext(),"متن توضیحات حداقل ۵۰ کلمه باشد",Toast.LENGTH_LONG).show();
                }else {
                    Toast.makeText(getApplicationContext(),"شماره موبایل و توضیحات اجباری هستند",Toast.LENGTH_LONG).show();

                }
            }
        });
    }

    private void init() {
        nameEdt = (EditText) findViewById(R.id.full_name_edt);
        mobileEdt = (EditText) findViewById(R.id.mobile_edt);
        emailEdt = (EditText) findViewById(R.id.email_edt);
        descEdt = (EditText) findViewById(R.id.desc_edt);
        okBtn = (Button) findViewById(R.id.button23);
        titleEdt = (EditText) findViewById(R.id.title_edt);
    }

    /**
     * s1 becomes the only To address and s2 the only CC, which is attached only when s2 is
     * non-null; content is the subject and message the body.
     */
    protected void sendEmail(String s1,String s2,String content,String message) {
        Log.i("Send email", "");

        String[] TO = {s1};
        String[] CC = {s2};
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.setType("text/plain");


        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        if (s2 != null){
            emailIntent.putExtra(Intent.EXTRA_CC, CC);
        }

        emailIntent.putExtra(Intent.EXTRA_SUBJECT, content);
        emailIntent.putExtra(Intent.EXTRA_TEXT, message);

        // If no activity can take the chooser, the exception is caught and a toast is shown.
        // finish is then skipped, so the form stays open with its input.
        try {
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            finish();
            Log.i("Finished sending email...", "");
        }
        catch (ActivityNotFoundException ex) {
            Toast.makeText(CallActivity.this,
                    "There is no email client installed.", Toast.LENGTH_LONG).show();
        }
    }

    // Counts words as runs of non-space characters starting the text or following a space
    public int wordcount(String words)
    {
        int numwords=0;
        char[] c=new char[words.length()];
        for(int i=0;i<words.length();i++)
        {
            c[i]=words.charAt(i);
            // Example: "a  b" counts at i=0 and at i=3, where a space precedes 'b', giving 2; an
            // empty string skips the loop and returns 0.
            if(((i>0)&&(c[i]!=' ')&&(c[i-1]==' '))||((c[0]!=' ')&&(i==0)))
                numwords++;
        }
        return numwords;
    }
}
