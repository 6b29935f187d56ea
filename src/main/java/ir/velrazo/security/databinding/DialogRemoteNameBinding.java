/*
 * Wraps the dialog_remote_name layout in a typed holder. inflate creates the view tree and hands
 * its root to bind, which looks up seven child views by id and stores them in final public fields.
 * Callers read the buttons, the two text fields, the title and the toggle straight from those
 * fields, and getRoot returns the root to show in a dialog. A missing child stops binding with a
 * NullPointerException that names its id, so a holder either has every field set or is never made.
 */
package ir.velrazo.security.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ir.velrazo.security.R;

public final class DialogRemoteNameBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is typed as RelativeLayout because bind casts the root to that
   * type, so a layout with a different root fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCancelName;

  @NonNull
  public final Button buttonOkName;

  @NonNull
  public final TextInputLayout inputMobileRemote;

  @NonNull
  public final EditText remoteidDialog;

  @NonNull
  public final EditText remoteidNameDialog;

  @NonNull
  public final TextView titleNameRemote;

  @NonNull
  public final ToggleButton toggleButtonOnoffName;

  /**
   * Private, so instances come only from bind, after every lookup has found a view.
   */
  private DialogRemoteNameBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonCancelName, @NonNull Button buttonOkName,
      @NonNull TextInputLayout inputMobileRemote, @NonNull EditText remoteidDialog,
      @NonNull EditText remoteidNameDialog, @NonNull TextView titleNameRemote,
      @NonNull ToggleButton toggleButtonOnoffName) {
    this.rootView = rootView;
    this.buttonCancelName = buttonCancelName;
    this.buttonOkName = buttonOkName;
    this.inputMobileRemote = inputMobileRemote;
    this.remoteidDialog = remoteidDialog;
    this.remoteidNameDialog = remoteidNameDialog;
    this.titleNameRemote = titleNameRemote;
    this.toggleButtonOnoffName = toggleButtonOnoffName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoteNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and the caller
    // must attach it, for example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoteNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so inflate returns the layout root itself
    // rather than the parent, and the root is then added by hand. When attachToParent is true,
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_remote_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoteNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_cancel_name;
      Button buttonCancelName = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelName == null) {
        break missingId;
      }

      id = R.id.button_ok_name;
      Button buttonOkName = ViewBindings.findChildViewById(rootView, id);
      if (buttonOkName == null) {
        break missingId;
      }

      id = R.id.input_mobile_remote;
      TextInputLayout inputMobileRemote = ViewBindings.findChildViewById(rootView, id);
      if (inputMobileRemote == null) {
        break missingId;
      }

      id = R.id.remoteid_dialog;
      EditText remoteidDialog = ViewBindings.findChildViewById(rootView, id);
      if (remoteidDialog == null) {
        break missingId;
      }

      id = R.id.remoteid_name_dialog;
      EditText remoteidNameDialog = ViewBindings.findChildViewById(rootView, id);
      if (remoteidNameDialog == null) {
        break missingId;
      }

      id = R.id.title_name_remote;
      TextView titleNameRemote = ViewBindings.findChildViewById(rootView, id);
      if (titleNameRemote == null) {
        break missingId;
      }

      id = R.id.toggleButton_onoff_name;
      ToggleButton toggleButtonOnoffName = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonOnoffName == null) {
        break missingId;
      }

      // Reached only once all seven lookups succeed.
      return new DialogRemoteNameBinding((RelativeLayout) rootView, buttonCancelName, buttonOkName,
          inputMobileRemote, remoteidDialog, remoteidNameDialog, titleNameRemote,
          toggleButtonOnoffName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
