/*
 * Holds typed references to the two TextViews of the send_sms_layout layout, dateSend and
 * messageSendText, under a RelativeLayout root. The inflate methods turn the layout into views and
 * pass the root to bind. bind looks up both children by id and throws a NullPointerException
 * naming the first one missing.
 */
package ir.velrazo.security.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.velrazo.security.R;

public final class SendSmsLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView dateSend;

    @NonNull
    public final TextView messageSendText;

    private SendSmsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateSend,
            @NonNull TextView messageSendText) {
        this.rootView = rootView;
        this.dateSend = dateSend;
        this.messageSendText = messageSendText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SendSmsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SendSmsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params here. Attachment happens through addView when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.send_sms_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SendSmsLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Each id is stored before its lookup, so when a break leaves the block, id names the
            // view that was missing. For example, a missing message_send_text reports that name
            // and not date_send.
            id = R.id.date_send;
            TextView dateSend = ViewBindings.findChildViewById(rootView, id);
            if (dateSend == null) {
                break missingId;
            }

            id = R.id.message_send_text;
            TextView messageSendText = ViewBindings.findChildViewById(rootView, id);
            if (messageSendText == null) {
                break missingId;
            }

            // Reached only when both TextViews were found. The root is cast to RelativeLayout for
            // getRoot.
            return new SendSmsLayoutBinding((RelativeLayout) rootView, dateSend, messageSendText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
