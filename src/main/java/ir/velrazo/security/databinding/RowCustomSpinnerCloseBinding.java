/*
 * Holds a typed reference to the single TextView of the row_custom_spinner_close layout, along
 * with its RelativeLayout root. The inflate methods inflate the layout, optionally add it to a
 * parent, and then call bind. bind fails with a NullPointerException naming the id if the TextView
 * is not found.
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

public final class RowCustomSpinnerCloseBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView textView11;

    private RowCustomSpinnerCloseBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView textView11) {
        this.rootView = rootView;
        this.textView11 = textView11;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowCustomSpinnerCloseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowCustomSpinnerCloseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the view layout params for that parent without attaching
        // it. The addView call below does the attaching, which requires a non-null parent.
        View root = inflater.inflate(R.layout.row_custom_spinner_close, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowCustomSpinnerCloseBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id = R.id.textView11;
        // Only one child is required, so a single null check does the job of the labeled block
        // used where several views are looked up.
        TextView textView11 = ViewBindings.findChildViewById(rootView, id);
        if (textView11 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root itself is never looked up. It is cast to RelativeLayout and is what getRoot
        // later returns.
        return new RowCustomSpinnerCloseBinding((RelativeLayout) rootView, textView11);
    }
}
