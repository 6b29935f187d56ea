package ir.velrazo.security.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ir.velrazo.security.R;
import ir.velrazo.security.fragment.AppSettingFragment;

public class SettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // The fragment is added only on the first onCreate; a recreated activity gets its
        // AppSettingFragment back from the fragment manager.
        if (savedInstanceState == null) {
            Fragment fragment=new AppSettingFragment();
            FragmentManager fragmentManager=getSupportFragmentManager();
            FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.my_frame,fragment);
            fragmentTransaction.commit();
        }
    }
}
