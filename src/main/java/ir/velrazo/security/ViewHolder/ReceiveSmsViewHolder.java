/*
 * Binds one received-message row of a RecyclerView. The constructor looks up the message text,
 * date and share icon views once. setMessage fills them on each bind and makes both the text and
 * the icon open a share chooser with the row's displayed text.
 */
package ir.velrazo.security.ViewHolder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.velrazo.security.R;

public class ReceiveSmsViewHolder extends RecyclerView.ViewHolder {

    TextView textView,dateReceve;
    ImageView imageView;

    public ReceiveSmsViewHolder(@NonNull View itemView) {
        super(itemView);
        textView = (TextView) itemView.findViewById(R.id.message_receive_text);
        dateReceve = (TextView) itemView.findViewById(R.id.date_receve);
        imageView = (ImageView) itemView.findViewById(R.id.share_image);
    }

    /**
     * text must not be null, because equals is called on it. A text of exactly "*" shows a fixed
     * Persian placeholder instead of the message and number, so sharing that row sends the
     * placeholder.
     */
    public void setMessage(String text, String mobile, String date) {
        if (text.equals("*"))
            textView.setText("در حال دریافت گزارش ...");
        else {
            textView.setText(text + "\n" + mobile);
        }
        dateReceve.setText(date);

        // Both listeners are set again on every bind and replace the previous ones, so a recycled
        // holder shares its current row. The text is read when the click happens, not when the row
        // is bound.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/html");
                sendIntent.putExtra(Intent.EXTRA_TEXT,textView.getText().toString());
                itemView.getContext().startActivity(Intent.createChooser(sendIntent,"ارسال توسط"));
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/html");
                sendIntent.putExtra(Intent.EXTRA_TEXT,textView.getText().toString());
                itemView.getContext().startActivity(Intent.createChooser(sendIntent,"ارسال توسط"));
            }
        });
    }
}
