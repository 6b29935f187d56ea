/*
 * Binds the dialog with disable and enable buttons and a title text. bind finds the three views in
 * a set order and throws NullPointerException with the resource name of the first one missing.
 * Otherwise it wraps them with the root in a new binding. The inflate overloads build and
 * optionally attach the tree before delegating to bind.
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

public final class DialogDisableEnableBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button disableButton;

  public final Button enableButton;

  public final TextView titleDisableEnable;

  private DialogDisableEnableBinding(RelativeLayout rootView, Button disableButton,
      Button enableButton, TextView titleDisableEnable) {
    this.rootView = rootView;
    this.disableButton = disableButton;
    this.enableButton = enableButton;
    this.titleDisableEnable = titleDisableEnable;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogDisableEnableBinding inflate(LayoutInflater inflater) {
    // With a null parent, the inflater has no container to derive layout params from. The root's
    // own layout_ attributes are then not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  public static DialogDisableEnableBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_disable_enable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogDisableEnableBinding bind(View rootView) {
    // The first missing view breaks out with its id so one error path reports it.
    int id;
    missingId: {
      id = R.id.disable_button;
      Button disableButton = ViewBindings.findChildViewById(rootView, id);
      if (disableButton == null) {
        break missingId;
      }

      id = R.id.enable_button;
      Button enableButton = ViewBindings.findChildViewById(rootView, id);
      if (enableButton == null) {
        break missingId;
      }

      // The title is checked last, so a layout lacking both the enable button and the title
      // reports enable_button.
      id = R.id.title_disable_enable;
      TextView titleDisableEnable = ViewBindings.findChildViewById(rootView, id);
      if (titleDisableEnable == null) {
        break missingId;
      }

      return new DialogDisableEnableBinding((RelativeLayout) rootView, disableButton, enableButton,
          titleDisableEnable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
