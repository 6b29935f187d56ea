/*
 * Binds the security-system deletion dialog, exposing two buttons and a text view by their layout
 * ids. The inflate overloads create the tree and pass it to bind. bind verifies the three views in
 * order and throws at the first absent one, so a successful bind never holds a null field.
 */
package ir.velrazo.security.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.velrazo.security.R;

public final class DialogDeleteSecuritySystemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button button14;

  public final Button button18;

  public final TextView textView12;

  private DialogDeleteSecuritySystemBinding(RelativeLayout rootView, Button button14,
      Button button18, TextView textView12) {
    this.rootView = rootView;
    this.button14 = button14;
    this.button18 = button18;
    this.textView12 = textView12;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogDeleteSecuritySystemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogDeleteSecuritySystemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens manually below, so the root handed to
    // bind is the inflated view, not the parent.
    View root = inflater.inflate(R.layout.dialog_delete_security_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogDeleteSecuritySystemBinding bind(View rootView) {
    // The first missing view breaks out with its id so one error path reports it.
    int id;
    missingId: {
      // Checks run button14, then button18, then textView12. If button14 and textView12 are both
      // missing, only button14 appears in the message.
      id = R.id.button14;
      Button button14 = ViewBindings.findChildViewById(rootView, id);
      if (button14 == null) {
        break missingId;
      }

      id = R.id.button18;
      Button button18 = ViewBindings.findChildViewById(rootView, id);
      if (button18 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a RelativeLayout. Any other type throws
      // ClassCastException, even after all lookups succeed.
      return new DialogDeleteSecuritySystemBinding((RelativeLayout) rootView, button14, button18,
          textView12);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
