/*
 * Applies the same holder pattern to the dialog_send_sms_two layout. inflate builds the tree, and
 * bind fetches button12Two, button13Two and textView80Two by id and stores each in a final public
 * field. A missing view ends binding with a NullPointerException naming its id, so the constructor
 * only ever sees non-null views.
 */
package ir.velrazo.security.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.velrazo.security.R;

public final class DialogSendSmsTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button12Two;

  @NonNull
  public final Button button13Two;

  @NonNull
  public final TextView textView80Two;

  private DialogSendSmsTwoBinding(@NonNull RelativeLayout rootView, @NonNull Button button12Two,
      @NonNull Button button13Two, @NonNull TextView textView80Two) {
    this.rootView = rootView;
    this.button12Two = button12Two;
    this.button13Two = button13Two;
    this.textView80Two = textView80Two;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendSmsTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, and the caller sets the getRoot view as content or adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendSmsTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so the result is the layout root that bind expects.
    // Attaching, when asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_send_sms_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendSmsTwoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor and falls through to the throw, with id
    // left at the view that was not found.
    missingId: {
      id = R.id.button12_two;
      Button button12Two = ViewBindings.findChildViewById(rootView, id);
      if (button12Two == null) {
        break missingId;
      }

      id = R.id.button13_two;
      Button button13Two = ViewBindings.findChildViewById(rootView, id);
      if (button13Two == null) {
        break missingId;
      }

      id = R.id.textView8_0_two;
      TextView textView80Two = ViewBindings.findChildViewById(rootView, id);
      if (textView80Two == null) {
        break missingId;
      }

      return new DialogSendSmsTwoBinding((RelativeLayout) rootView, button12Two, button13Two,
          textView80Two);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
