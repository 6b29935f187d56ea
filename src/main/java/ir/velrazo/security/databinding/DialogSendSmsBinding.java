/*
 * Wraps the dialog_send_sms layout in a holder with button12, button13 and textView80. inflate
 * builds the tree, and bind then finds these views by id under the root. Lookups run in a fixed
 * order, and the first one that returns null ends binding with a NullPointerException carrying
 * that view's resource name.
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

public final class DialogSendSmsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button12;

  @NonNull
  public final Button button13;

  @NonNull
  public final TextView textView80;

  private DialogSendSmsBinding(@NonNull RelativeLayout rootView, @NonNull Button button12,
      @NonNull Button button13, @NonNull TextView textView80) {
    this.rootView = rootView;
    this.button12 = button12;
    this.button13 = button13;
    this.textView80 = textView80;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the inflated root. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_send_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendSmsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button12;
      Button button12 = ViewBindings.findChildViewById(rootView, id);
      if (button12 == null) {
        break missingId;
      }

      id = R.id.button13;
      Button button13 = ViewBindings.findChildViewById(rootView, id);
      if (button13 == null) {
        break missingId;
      }

      id = R.id.textView8_0;
      TextView textView80 = ViewBindings.findChildViewById(rootView, id);
      if (textView80 == null) {
        break missingId;
      }

      // Only reached when all three views exist. The root must be a RelativeLayout or the cast
      // throws.
      return new DialogSendSmsBinding((RelativeLayout) rootView, button12, button13, textView80);
    }
    // id still holds the lookup that failed, since it is set before each search. getResourceName
    // turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
