/*
 * Spinner adapter listing SystemSecurityTbl systems plus one extra entry that the constructor
 * appends to the caller's list. Rendering goes through getCustomView with a mode flag: CLOSE shows
 * only SystemName in the compact layout, and OPEN adds add, delete and edit icons. Every row but
 * the last shows delete and edit, which pass the row's MobileNumber to SystemDialogs. The appended
 * last row shows only the add icon.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.velrazo.security.R;
import ir.velrazo.security.model.SystemSecurityTbl;
import ir.velrazo.security.util.dialogs.SystemDialogs;

import java.util.List;

public class CustomSpinnerSystemAdapter extends ArrayAdapter {

    // Row modes: OPEN for the drop-down list, CLOSE for the collapsed spinner
    private static final int OPEN = 974;
    private static final int CLOSE = 645;
    ImageView addButton;
    ImageView deleteButton;
    ImageView editButton;

    List<SystemSecurityTbl> securityTblArrayList;
    Activity activity;
    LayoutInflater inflater;
    SharedPreferences.Editor savee;
    SharedPreferences load;

    TextView title;

    View rootView;


    /**
     * The constructor changes the list it receives, so the caller's list grows by one and anything
     * indexing it later sees the extra entry at the end; building a second adapter on the same
     * list appends another.
     */
    public CustomSpinnerSystemAdapter(Activity activity, List<SystemSecurityTbl> securityTblArrayList) {
        super(activity, R.layout.row_custom_spinner, securityTblArrayList);
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.activity = activity;
        this.securityTblArrayList = securityTblArrayList;
        // Trailing "new" entry shown as the last row of the list
        SystemSecurityTbl systemSecurityTbl = new SystemSecurityTbl();
        systemSecurityTbl.SystemName = "جدید";
        systemSecurityTbl.Password = "0";
        systemSecurityTbl.MobileNumber = "0";
        this.securityTblArrayList.add(systemSecurityTbl);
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

    public View getCustomView(final int position, View view, ViewGroup group, int type) {
        if (type == OPEN) {
            rootView = inflater.inflate(R.layout.row_custom_spinner, group, false);
            init(rootView);

            // Both real systems and the appended entry are labelled only by SystemName.
            title.setText(securityTblArrayList.get(position).SystemName);


            // Only the last index is treated as the appended entry: with two real systems the size
            // is 3, so positions 0 and 1 hide add and keep edit and delete, while position 2 hides
            // edit and delete and keeps add.
            if ((position + 1) < securityTblArrayList.size()) {
                addButton.setVisibility(View.GONE);
            } else {
                editButton.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);
            }

            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // Delete and edit pass the row's MobileNumber as the key, so the dialogs find a system
            // by its number, not by its spinner position.
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SystemDialogs.dialogDeleteSystem(activity, securityTblArrayList.get(position).MobileNumber);
                }
            });

            editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SystemDialogs.dialogEditSystem(activity, securityTblArrayList.get(position).MobileNumber, false);
                }
            });

        } else if (type == CLOSE) {
            // The collapsed spinner shows only SystemName, so selecting the appended entry
            // displays its name like any other system.
            rootView = inflater.inflate(R.layout.row_custom_spinner_close, group, false);
            initView(rootView);

            title.setText(securityTblArrayList.get(position).SystemName);

        }

        return rootView;
    }

    private void initView(View v) {
        title = v.findViewById(R.id.textView11);
    }

    /**
     * Binds the OPEN layout's widgets, including title as title_custom_spinner rather than
     * initView's textView11; it must run before the visibility and listener setup that follows it.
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
