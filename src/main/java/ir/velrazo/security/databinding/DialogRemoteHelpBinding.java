/*
 * Binds R.layout.dialog_remote_help, whose RelativeLayout root must contain helpBtn and
 * textView43, to final fields; inflate builds the tree and bind checks both children before
 * calling the private constructor, otherwise throwing a NullPointerException that names the
 * missing one.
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

public final class DialogRemoteHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button helpBtn;

  @NonNull
  public final TextView textView43;

  private DialogRemoteHelpBinding(@NonNull RelativeLayout rootView, @NonNull Button helpBtn,
      @NonNull TextView textView43) {
    this.rootView = rootView;
    this.helpBtn = helpBtn;
    this.textView43 = textView43;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoteHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoteHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so the root gets parent's layout parameters and is
    // itself returned; setting attachToParent to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_remote_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoteHelpBinding bind(@NonNull View rootView) {
    int id;
    // helpBtn is looked up first, so if both views are absent the message names help_btn and
    // textView43 is never searched for.
    missingId: {
      id = R.id.help_btn;
      Button helpBtn = ViewBindings.findChildViewById(rootView, id);
      if (helpBtn == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout and happens only after both lookups
      // succeed.
      return new DialogRemoteHelpBinding((RelativeLayout) rootView, helpBtn, textView43);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
