/*
 * Spinner adapter over UserTbl rows, used to choose a user and rename it. getView and
 * getDropDownView both delegate to getCustomView with a mode flag: CLOSE inflates the compact
 * row_custom_spinner_close layout, and OPEN inflates row_custom_spinner, which has add, delete and
 * edit icons. In both modes the label is UserName followed directly by UserNameTitle when one is
 * set. The edit icon opens EditUserTitleDialog for that row's UserId and passes on the spinner
 * given to the constructor.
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
import ir.velrazo.security.model.UserTbl;
import ir.velrazo.security.util.dialogs.EditUserTitleDialog;

import java.util.List;

public class CustomSpinnerPasswordAdapter extends ArrayAdapter {

    // Row modes: OPEN for the drop-down list, CLOSE for the collapsed spinner
    private static final int OPEN = 974;
    private static final int CLOSE = 645;
    ImageView addButton;
    ImageView deleteButton;
    ImageView editButton;

    List<UserTbl> userTblList;
    Activity activity;
    LayoutInflater inflater;
    Spinner spinner;
    SharedPreferences.Editor savee;
    SharedPreferences load;

    TextView title;

    View rootView;


    /**
     * The list goes to ArrayAdapter as well, so its size sets the row count; spinner is kept only
     * to hand to the rename dialog.
     */
    public CustomSpinnerPasswordAdapter(Activity activity, List<UserTbl> userTblList, Spinner spinner) {
        super(activity, R.layout.row_custom_spinner, userTblList);
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.activity = activity;
        this.userTblList = userTblList;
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
     * type picks the layout; a value that is neither OPEN nor CLOSE matches no branch and returns
     * whatever rootView still holds from the previous call.
     */
    public View getCustomView(final int position, View view, ViewGroup group, int type) {
        if (type == OPEN) {
            rootView = inflater.inflate(R.layout.row_custom_spinner, group, false);
            init(rootView);

            title.setText(userTblList.get(position).UserName);
            // UserNameTitle is appended with no separator: UserName "u1" with title "(home)" shows
            // as "u1(home)", and a null or empty title leaves just "u1".
            if (userTblList.get(position).UserNameTitle != null && !userTblList.get(position).UserNameTitle.equals("")) {
                title.append(userTblList.get(position).UserNameTitle);
            }

            if ((position + 1) < userTblList.size()) {
                addButton.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);
            } else {
                addButton.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);
            }

            // The listener captures the final position, so each row's edit icon renames its own
            // user even though later rows overwrite rootView and the widget fields.
            editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditUserTitleDialog.dialogEditUserName(activity, userTblList.get(position).UserId, spinner);
                }
            });

        } else if (type == CLOSE) {
            rootView = inflater.inflate(R.layout.row_custom_spinner_close, group, false);
            initView(rootView);

            // The collapsed view repeats the OPEN label logic, so the selected user reads the same
            // as its drop-down row.
            title.setText(userTblList.get(position).UserName);
            if (userTblList.get(position).UserNameTitle != null && !userTblList.get(position).UserNameTitle.equals("")) {
                title.append(userTblList.get(position).UserNameTitle);
            }

        }

        return rootView;
    }

    private void initView(View v) {
        title = v.findViewById(R.id.textView11);
    }

    /**
     * Binds all four widgets of the OPEN layout; title here is title_custom_spinner, while
     * initView uses textView11, so the two layouts must not be mixed with the wrong init.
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
