/*
 * Holds typed references to the views of the row_contact layout. Both inflate methods build the
 * layout and hand its root to bind. bind looks up the two LinearLayouts and the TextView by id and
 * stores them with the root in final fields. If any one is absent, it throws a
 * NullPointerException naming the first id it could not find. The root must be a RelativeLayout
 * for the cast in bind to succeed.
 */
package ir.velrazo.security.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.velrazo.security.R;

public final class RowContactBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout answerLayout;

    @NonNull
    public final LinearLayout layoutQ;

    @NonNull
    public final TextView textView14;

    private RowContactBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout answerLayout,
            @NonNull LinearLayout layoutQ, @NonNull TextView textView14) {
        this.rootView = rootView;
        this.answerLayout = answerLayout;
        this.layoutQ = layoutQ;
        this.textView14 = textView14;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowContactBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params derived
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build layout params that suit that parent, while false
        // keeps the view detached. The addView below attaches it only when asked, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.row_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowContactBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // id is set before each lookup so that after a break it still holds the id that was
            // not found. For example, a missing layout_q leaves R.id.layout_q in id for the
            // message below.
            id = R.id.answer_layout;
            LinearLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
            if (answerLayout == null) {
                break missingId;
            }

            id = R.id.layout_q;
            LinearLayout layoutQ = ViewBindings.findChildViewById(rootView, id);
            if (layoutQ == null) {
                break missingId;
            }

            id = R.id.textView14;
            TextView textView14 = ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null) {
                break missingId;
            }

            return new RowContactBinding((RelativeLayout) rootView, answerLayout, layoutQ, textView14);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
