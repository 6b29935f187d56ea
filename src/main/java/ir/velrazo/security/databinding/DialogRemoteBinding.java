/*
 * Binds R.layout.dialog_remote, a RelativeLayout root with two radio buttons, a radio group, two
 * buttons, a text input, a toggle button and a title text view, to eight final fields. inflate
 * builds the view tree and passes its root to bind, which looks up each child by id in a fixed
 * order. Only when all eight are found does bind call the private constructor; the first missing
 * one ends the search and is reported by resource name in a NullPointerException.
 */
package ir.velrazo.security.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.velrazo.security.R;

public final class DialogRemoteBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot and typed by the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton remoteDialogAll;

  @NonNull
  public final RadioButton remoteDialogById;

  @NonNull
  public final Button remoteDialogCancell;

  @NonNull
  public final EditText remoteDialogId;

  @NonNull
  public final Button remoteDialogOk;

  @NonNull
  public final ToggleButton remoteDialogOnOf;

  @NonNull
  public final RadioGroup remoteDialogRg;

  @NonNull
  public final TextView remoteDialogTitle;

  /**
   * remoteDialogAll and remoteDialogById are both RadioButtons, and remoteDialogCancell and
   * remoteDialogOk are both Buttons, so swapping either pair here or in bind's call would still
   * compile but bind each field to the other view.
   */
  private DialogRemoteBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton remoteDialogAll, @NonNull RadioButton remoteDialogById,
      @NonNull Button remoteDialogCancell, @NonNull EditText remoteDialogId,
      @NonNull Button remoteDialogOk, @NonNull ToggleButton remoteDialogOnOf,
      @NonNull RadioGroup remoteDialogRg, @NonNull TextView remoteDialogTitle) {
    this.rootView = rootView;
    this.remoteDialogAll = remoteDialogAll;
    this.remoteDialogById = remoteDialogById;
    this.remoteDialogCancell = remoteDialogCancell;
    this.remoteDialogId = remoteDialogId;
    this.remoteDialogOk = remoteDialogOk;
    this.remoteDialogOnOf = remoteDialogOnOf;
    this.remoteDialogRg = remoteDialogRg;
    this.remoteDialogTitle = remoteDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root has no container layout parameters and remains
   * detached.
   */
  @NonNull
  public static DialogRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the call returns the inflated root for bind rather than parent;
    // a true attachToParent then adds it by hand and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_remote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoteBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and not changed on a break, so if remote_dialog_id is missing,
    // for instance, the message names it and the four later lookups never run.
    missingId: {
      id = R.id.remote_dialog_all;
      RadioButton remoteDialogAll = ViewBindings.findChildViewById(rootView, id);
      if (remoteDialogAll == null) {
        break missingId;
      }

      id = R.id.remote_dialog_by_id;
      RadioButton remoteDialogById = ViewBindings.findChildViewById(rootView, id);
      if (remoteDialogById == null) {
        break missingId;
      }

      id = R.id.remote_dialog_cancell;
      Button remoteDialogCancell = ViewBindings.findChildViewById(rootView, id);
      if (remoteDialogCancell == null) {
        break missingId;
      }

      id = R.id.remote_dialog_id;
      EditText remoteDialogId = ViewBindings.findChildViewById(rootView, id);
      if (remoteDialogId == null) {
        break missingId;
      }

      id = R.id.remote_dialog_ok;
      Button remoteDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (remoteDialogOk == null) {
        break missingId;
      }

      id = R.id.remote_dialog_on_of;
      ToggleButton remoteDialogOnOf = ViewBindings.findChildViewById(rootView, id);
      if (remoteDialogOnOf == null) {
        break missingId;
      }

      id = R.id.remote_dialog_rg;
      RadioGroup remoteDialogRg = ViewBindings.findChildViewById(rootView, id);
      if (remoteDialogRg == null) {
        break missingId;
      }

      id = R.id.remote_dialog_title;
      TextView remoteDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (remoteDialogTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all eight lookups succeeded and throws
      // ClassCastException if the root is another type.
      return new DialogRemoteBinding((RelativeLayout) rootView, remoteDialogAll, remoteDialogById,
          remoteDialogCancell, remoteDialogId, remoteDialogOk, remoteDialogOnOf, remoteDialogRg,
          remoteDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
