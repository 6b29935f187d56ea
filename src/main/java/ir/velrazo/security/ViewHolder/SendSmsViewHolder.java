/*
 * Binds one sent-message row in a RecyclerView: the constructor caches the message and date views,
 * and setMessage writes the given strings into them unchanged on each bind, with no click
 * handling.
 */
package ir.velrazo.security.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.velrazo.security.R;

public class SendSmsViewHolder extends RecyclerView.ViewHolder {

    TextView textView,dateText;

    public SendSmsViewHolder(@NonNull View itemView) {
        super(itemView);
        textView = (TextView) itemView.findViewById(R.id.message_send_text);
        dateText = (TextView) itemView.findViewById(R.id.date_send);

    }

    public void setMessage(String text,String date) {
        textView.setText(text);
        dateText.setText(date);
    }
}
