/*
 * Holds typed references to the views of R.layout.dialog_password_tow: a RelativeLayout root, two
 * buttons, two text inputs and a title text view. bind, reached directly or via inflate, looks up
 * the same five ids as DialogPasswordBinding but in this layout, so that layout must declare each
 * of them. The first one absent causes a NullPointerException naming it; otherwise all five go to
 * the private constructor.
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

public final class DialogPasswordTowBinding implements ViewBinding {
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
   * Two Buttons and two EditTexts share types here, so the argument order in bind's return must
   * match this list or fields would hold the wrong views.
   */
  private DialogPasswordTowBinding(@NonNull RelativeLayout rootView,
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

  /**
   * With no parent the root is created without container layout parameters and left detached for
   * the caller to attach.
   */
  @NonNull
  public static DialogPasswordTowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordTowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_password_tow, parent, false);
    // Inflation above never attaches, so the root returned is the inflated view itself; when
    // attachToParent is true, parent must be non-null for this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordTowBinding bind(@NonNull View rootView) {
    int id;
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

      // Reached only after all five lookups succeeded; the cast requires rootView to be a
      // RelativeLayout.
      return new DialogPasswordTowBinding((RelativeLayout) rootView, cancellPassBtn, okPassBtn,
          passEdt, passNewEdt, passwordDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
