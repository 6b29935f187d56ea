/*
 * Spinner adapter over RelayTbl entries, used to choose a relay and rename it. Both view callbacks
 * go through getCustomView with a mode flag: CLOSE renders the compact row_custom_spinner_close
 * row, and OPEN renders row_custom_spinner with its add and delete icons hidden and an edit icon.
 * The label is RelayName, plus RelayShwoName in parentheses when that is non-empty. Tapping edit
 * calls Dialogs.dialogEditRelayName with the row's RelayNumber and the spinner given to the
 * constructor.
 */
package ir.velrazo.security.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.velrazo.security.R;
import ir.velrazo.security.model.RelayTbl;
import ir.velrazo.security.util.dialogs.Dialogs;

import java.util.List;

public class CustomSpinnerRelayAdapter extends ArrayAdapter {

    // Row modes: OPEN for the drop-down list, CLOSE for the collapsed spinner
    private static final int OPEN = 974;
    private static final int CLOSE = 645;

    List<RelayTbl> relayTbls;
    Activity activity;
    LayoutInflater inflater;
    Spinner spinner;
    SharedPreferences.Editor savee;
    SharedPreferences load;

    TextView title;
    ImageView addButton, deleteButton, editButton;

    View rootView;


    /**
     * The list is shared with ArrayAdapter, which takes its row count from it; spinner is kept
     * only to pass to the rename dialog.
     */
    public CustomSpinnerRelayAdapter(Activity activity, List<RelayTbl> relayTbls, Spinner spinner) {
        super(activity, R.layout.row_custom_spinner, relayTbls);
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.activity = activity;
        this.relayTbls = relayTbls;
        this.spinner = spinner;

    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getCustomView(position, convertView, parent, CLOSE);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getCustomView(position, convertView, parent, OPEN);
    }

    /**
     * Each call inflates a fresh row and rebinds the shared widget fields, since convertView is
     * ignored; a type matching neither mode returns the previous rootView.
     */
    public View getCustomView(final int position, View view, ViewGroup group, int type) {
        if (type == OPEN) {
            rootView = inflater.inflate(R.layout.row_custom_spinner, group, false);
            init(rootView);

            title.setText(relayTbls.get(position).RelayName);
            // Example: RelayName "R1" with RelayShwoName "Gate" shows "R1(Gate)"; a null or empty
            // show name leaves just "R1".
            if (relayTbls.get(position).RelayShwoName != null && !relayTbls.get(position).RelayShwoName.equals("")) {
                title.append("(" + relayTbls.get(position).RelayShwoName + ")");
            }

            if ((position + 1) < relayTbls.size()) {
                addButton.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);
            } else {
                addButton.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);
            }

            // position is final and captured, so the dialog edits the relay of the row that was
            // tapped, keyed by RelayNumber, not the last row bound.
            editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dialogs.dialogEditRelayName(activity, relayTbls.get(position).RelayNumber, spinner);
                }
            });

        } else if (type == CLOSE) {
            rootView = inflater.inflate(R.layout.row_custom_spinner_close, group, false);
            initView(rootView);

            // The collapsed row builds the same label so the selected relay matches its drop-down
            // entry.
            title.setText(relayTbls.get(position).RelayName);
            if (relayTbls.get(position).RelayShwoName != null && !relayTbls.get(position).RelayShwoName.equals("")) {
                title.append("(" + relayTbls.get(position).RelayShwoName + ")");
            }

        }

        return rootView;
    }

    private void initView(View v) {
        title = v.findViewById(R.id.textView11);
    }

    /**
     * Binds the OPEN layout's widgets, including title as title_custom_spinner, unlike initView's
     * textView11; it must run before the label is set.
     */
    private void init(View v) {
        load = activity.getSharedPreferences("mobile", Context.MODE_PRIVATE);
        savee = load.edit();

        addButton = v.findViewById(R.id.button17);
        deleteButton = v.findViewById(R.id.button16);
        editButton = v.findViewById(R.id.button15);
        title = v.findViewById(R.id.title_custom_spinner);
    }
}
