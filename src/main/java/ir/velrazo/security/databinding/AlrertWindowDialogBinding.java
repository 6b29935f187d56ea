/*
 * Binds the alert dialog layout, exposing its root linear layout and its close button as fields.
 * inflate builds the view tree and passes it to bind. bind also works on a tree inflated
 * elsewhere, and it refuses to build an instance unless the button is present.
 */
package ir.velrazo.security.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.velrazo.security.R;

public final class AlrertWindowDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button closeButton;

  private AlrertWindowDialogBinding(LinearLayout rootView, Button closeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AlrertWindowDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AlrertWindowDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.alrert_window_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AlrertWindowDialogBinding bind(View rootView) {
    // The first missing view breaks out with its id so one error path reports it.
    int id;
    missingId: {
      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even after
      // the button was found.
      return new AlrertWindowDialogBinding((LinearLayout) rootView, closeButton);
    }
    // getResourceName turns the numeric id into a readable name ending in id/close_button, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
