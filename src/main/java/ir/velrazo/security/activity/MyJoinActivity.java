/*
 * Offers one button per outside channel. init binds the six buttons, onCreate registers the
 * activity as their shared click listener, and onClick maps each button id to an action. Most
 * buttons open a fixed web address through goToUrl with ACTION_VIEW. The map button opens a geo
 * URI, and the messaging button goes through openWhatsApp.
 */
package ir.velrazo.security.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ir.velrazo.security.R;

import java.util.Locale;

public class MyJoinActivity extends AppCompatActivity implements View.OnClickListener {

    Button webBtn, instaBtn, telegBtn, watBtn, aparatBtn, mapBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_join);

        init();


        webBtn.setOnClickListener(this);
        instaBtn.setOnClickListener(this);
        telegBtn.setOnClickListener(this);
        watBtn.setOnClickListener(this);
        aparatBtn.setOnClickListener(this);
        mapBtn.setOnClickListener(this);


    }

    public void init() {
        webBtn = (Button) findViewById(R.id.web_btn);
        instaBtn = (Button) findViewById(R.id.instagram_btn);
        telegBtn = (Button) findViewById(R.id.telegram_btn);
        watBtn = (Button) findViewById(R.id.watsap_btn);
        aparatBtn = (Button) findViewById(R.id.aparat_btn);
        mapBtn = (Button) findViewById(R.id.map_btn);
    }

    @Override
    public void onClick(View v) {
        if (v != null) {

            if (v.getId() == R.id.web_btn) {
                goToUrl("https://www.company.example");
            } else if (v.getId() == R.id.instagram_btn) {
                goToUrl("https://www.instagram.com/company_account/");
            } else if (v.getId() == R.id.telegram_btn) {
                goToUrl("https://www.telegram.me/company_account");
            } else if (v.getId() == R.id.watsap_btn) {
                openWhatsApp();

            } else if (v.getId() == R.id.aparat_btn) {
                goToUrl("https://www.aparat.com/company_account");
            }else if (v.getId() == R.id.map_btn){
                // Locale.ENGLISH keeps a dot as the decimal separator and ASCII digits, which a
                // geo URI needs; %f prints six decimals, giving geo:35.719700,51.113180.
                double lat = 35.7197;
                double lng = 51.11318;
                String uri = String.format(Locale.ENGLISH, "geo:%f,%f",lat,lng);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                startActivity(intent);
            }

        }

    }

    /**
     * The URI scheme decides which app opens it, typically a browser for the https addresses
     * passed here.
     */
    public void goToUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    /**
     * The MAIN action given to the constructor is overwritten by ACTION_SEND, so the intent is a
     * plain-text send limited by setPackage to the WhatsApp package. It carries a jid extra built
     * from a fixed number and a fixed domain suffix.
     */
    private void openWhatsApp() {
        try {

            Intent sendIntent = new Intent("android.intent.action.MAIN");
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
            sendIntent.putExtra("jid", "980000000000" + "@s.whatsapp.net");
            sendIntent.setPackage("com.whatsapp");
            startActivity(sendIntent);


        } catch (Exception e) {
            Toast.makeText(this, "Error\n" + e, Toast.LENGTH_LONG).show();
        }

    }
}
