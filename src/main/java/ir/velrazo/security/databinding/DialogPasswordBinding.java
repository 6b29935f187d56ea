/*
 * Holds typed references to the views of R.layout.dialog_password: a RelativeLayout root, two
 * buttons, two text inputs and a title text view. Instances come only from bind, called directly
 * or through inflate; bind confirms that all five children exist before constructing, so each
 * public field is non-null, and otherwise throws a NullPointerException naming the first missing
 * id.
 */
package ir.velrazo.security.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.velrazo.security.R;

public final class DialogPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancellPassBtn;

  @NonNull
  public final Button okPassBtn;

  @NonNull
  public final EditText passEdt;

  @NonNull
  public final EditText passNewEdt;

  @NonNull
  public final TextView passwordDialogTitle;

  /**
   * passEdt and passNewEdt share the EditText type, as do cancellPassBtn and okPassBtn as Buttons,
   * so bind must pass them in this exact order for each field to get its own view.
   */
  private DialogPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancellPassBtn, @NonNull Button okPassBtn, @NonNull EditText passEdt,
      @NonNull EditText passNewEdt, @NonNull TextView passwordDialogTitle) {
    this.rootView = rootView;
    this.cancellPassBtn = cancellPassBtn;
    this.okPassBtn = okPassBtn;
    this.passEdt = passEdt;
    this.passNewEdt = passNewEdt;
    this.passwordDialogTitle = passwordDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so it gets parent's layout parameters
    // and is returned itself; attaching happens next only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was missing;
    // for example, if pass_edt is absent, pass_new_edt and password_dialog_title are never looked
    // up.
    missingId: {
      id = R.id.cancell_pass_btn;
      Button cancellPassBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancellPassBtn == null) {
        break missingId;
      }

      id = R.id.ok_pass_btn;
      Button okPassBtn = ViewBindings.findChildViewById(rootView, id);
      if (okPassBtn == null) {
        break missingId;
      }

      id = R.id.pass_edt;
      EditText passEdt = ViewBindings.findChildViewById(rootView, id);
      if (passEdt == null) {
        break missingId;
      }

      id = R.id.pass_new_edt;
      EditText passNewEdt = ViewBindings.findChildViewById(rootView, id);
      if (passNewEdt == null) {
        break missingId;
      }

      id = R.id.password_dialog_title;
      TextView passwordDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordDialogTitle == null) {
        break missingId;
      }

      return new DialogPasswordBinding((RelativeLayout) rootView, cancellPassBtn, okPassBtn,
          passEdt, passNewEdt, passwordDialogTitle);
    }
    // Turns the failing id into its resource name so the exception text names the missing view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
