/*
 * Spinner adapter that shows the SystemName of each SystemSecurityTbl in the
 * row_custom_spinner_close layout, for both the collapsed selection and every drop-down row. The
 * constructor fetches the inflater once, and both view methods reuse it. Each call inflates a new
 * row, points the shared title field at that row's textView11 and fills it from the list at the
 * given position.
 */
package ir.velrazo.security.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.velrazo.security.R;
import ir.velrazo.security.model.SystemSecurityTbl;

import java.util.List;

public class CustomSpinnerMessage extends ArrayAdapter {

    List<SystemSecurityTbl> userTblList;
    Activity activity;
    LayoutInflater inflater;

    TextView title;

    View rootView;


    public CustomSpinnerMessage(Activity activity, List<SystemSecurityTbl> userTblList) {
        super(activity, R.layout.row_custom_spinner_close, userTblList);
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.activity = activity;
        this.userTblList = userTblList;

    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Passing parent with attachToRoot false gives the row layout params from the spinner
        // without adding it; the spinner attaches the returned view itself.
        rootView = inflater.inflate(R.layout.row_custom_spinner_close, parent, false);
        initView(rootView);

        title.setText(userTblList.get(position).SystemName);

        return rootView;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        rootView = inflater.inflate(R.layout.row_custom_spinner_close, parent, false);
        initView(rootView);

        title.setText(userTblList.get(position).SystemName);

        return rootView;
    }

    /**
     * Rebinds the shared title field to the row just inflated, so it has to run before setText in
     * both getView and getDropDownView.
     */
    private void initView(View v) {
        title = v.findViewById(R.id.textView11);
    }

}
