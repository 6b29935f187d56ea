/*
 * Shows a static screen by inflating the help layout, with no further setup or interaction handled
 * here.
 */
package ir.velrazo.security.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ir.velrazo.security.R;

public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

    }
}
