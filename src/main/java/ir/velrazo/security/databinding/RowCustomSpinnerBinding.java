/*
 * Holds typed references to the views of the row_custom_spinner layout: three ImageViews and a
 * title TextView under a RelativeLayout root. Both inflate methods inflate the layout and pass the
 * root to bind. bind finds each child by id in a fixed order and builds the binding only when all
 * four exist. Otherwise it reports the first id not found by throwing a NullPointerException with
 * that resource's name.
 */
package ir.velrazo.security.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.velrazo.security.R;

public final class RowCustomSpinnerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView button15;

    @NonNull
    public final ImageView button16;

    @NonNull
    public final ImageView button17;

    @NonNull
    public final TextView titleCustomSpinner;

    private RowCustomSpinnerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView button15,
            @NonNull ImageView button16, @NonNull ImageView button17,
            @NonNull TextView titleCustomSpinner) {
        this.rootView = rootView;
        this.button15 = button15;
        this.button16 = button16;
        this.button17 = button17;
        this.titleCustomSpinner = titleCustomSpinner;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowCustomSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowCustomSpinnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can create matching layout params. Attaching
        // happens separately through addView, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.row_custom_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowCustomSpinnerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Lookups run in the order button15, button16, button17, title_custom_spinner. id is
            // reassigned before each one, so the message always names the earliest missing view.
            id = R.id.button15;
            ImageView button15 = ViewBindings.findChildViewById(rootView, id);
            if (button15 == null) {
                break missingId;
            }

            id = R.id.button16;
            ImageView button16 = ViewBindings.findChildViewById(rootView, id);
            if (button16 == null) {
                break missingId;
            }

            id = R.id.button17;
            ImageView button17 = ViewBindings.findChildViewById(rootView, id);
            if (button17 == null) {
                break missingId;
            }

            id = R.id.title_custom_spinner;
            TextView titleCustomSpinner = ViewBindings.findChildViewById(rootView, id);
            if (titleCustomSpinner == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed. The root is cast to RelativeLayout, the
            // type that getRoot returns.
            return new RowCustomSpinnerBinding((RelativeLayout) rootView, button15, button16,
                    button17, titleCustomSpinner);
        }
        // getResourceName turns the numeric id left in id into its package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
