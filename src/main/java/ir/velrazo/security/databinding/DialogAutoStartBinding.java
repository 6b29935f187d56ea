/*
 * Binds the auto-start dialog layout, exposing its two buttons and its text view. bind looks up
 * each view in a fixed order and stops at the first missing one, throwing with that view's
 * resource name. Only when all three are found does it construct the binding. The inflate
 * overloads build the view tree and go through bind, so both paths enforce the same check.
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

public final class DialogAutoStartBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button autoStartOkBtn;

  public final Button notAutoStartBtn;

  public final TextView textView6;

  private DialogAutoStartBinding(RelativeLayout rootView, Button autoStartOkBtn,
      Button notAutoStartBtn, TextView textView6) {
    this.rootView = rootView;
    this.autoStartOkBtn = autoStartOkBtn;
    this.notAutoStartBtn = notAutoStartBtn;
    this.textView6 = textView6;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogAutoStartBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogAutoStartBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_auto_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogAutoStartBinding bind(View rootView) {
    // The first missing view breaks out with its id so one error path reports it.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are missing. For example,
      // with both buttons absent, only auto_start_ok_btn is named.
      id = R.id.auto_start_ok_btn;
      Button autoStartOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (autoStartOkBtn == null) {
        break missingId;
      }

      id = R.id.not_auto_start_btn;
      Button notAutoStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (notAutoStartBtn == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      return new DialogAutoStartBinding((RelativeLayout) rootView, autoStartOkBtn, notAutoStartBtn,
          textView6);
    }
    // id still holds the last id assigned before the break, which is exactly the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
