/*
 * Shows each SmsCodeTbl entry as one text row, filling a freshly inflated row_change_name_adapter
 * layout with that entry's Desc field.
 */
package ir.velrazo.security.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.velrazo.security.R;
import ir.velrazo.security.model.SmsCodeTbl;

import java.util.List;

public class ChangeNameAdapter extends ArrayAdapter<SmsCodeTbl>{
    Activity activity;
    List<SmsCodeTbl> smsCodeTblList;
    View rootView;

    TextView textView;

    public ChangeNameAdapter(Activity activity, List<SmsCodeTbl> smsCodeTblList) {
        super(activity, R.layout.row_change_name_adapter , smsCodeTblList);
        this.activity = activity;
        this.smsCodeTblList = smsCodeTblList;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Every call inflates a new row instead of reusing convertView, and init must run after
        // inflation so textView points into this row and not an earlier one.
        rootView = activity.getLayoutInflater().inflate(R.layout.row_change_name_adapter,null,true);
        init(rootView);
        // On an empty list the row is left blank; otherwise position is taken to be within the
        // list.
        if (!smsCodeTblList.isEmpty()){
            textView.setText(smsCodeTblList.get(position).Desc);
        }
        return rootView;
    }

    private void init(View v) {
        textView = v.findViewById(R.id.textView23);
    }
}
