/*
 * Wraps the dialog_set_name layout. inflate creates the views, and bind finds two buttons, an
 * EditText, a TextInputLayout, a text view and a ToggleButton by id, which the constructor stores
 * in final public fields. The holder keeps live view references, so reading editText8 or
 * toggleButton later gives their current state rather than a snapshot from bind time. Lookup stops
 * at the first absent id and throws a NullPointerException naming it.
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

public final class DialogSetNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button10;

  @NonNull
  public final Button button9;

  /**
   * editText8 and inputMobileSecurity are looked up separately from the root. The binding keeps no
   * link between them, so any relation between them lies in the layout.
   */
  @NonNull
  public final EditText editText8;

  @NonNull
  public final TextInputLayout inputMobileSecurity;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final ToggleButton toggleButton;

  private DialogSetNameBinding(@NonNull RelativeLayout rootView, @NonNull Button button10,
      @NonNull Button button9, @NonNull EditText editText8,
      @NonNull TextInputLayout inputMobileSecurity, @NonNull TextView textView24,
      @NonNull ToggleButton toggleButton) {
    this.rootView = rootView;
    this.button10 = button10;
    this.button9 = button9;
    this.editText8 = editText8;
    this.inputMobileSecurity = inputMobileSecurity;
    this.textView24 = textView24;
    this.toggleButton = toggleButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params until the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the root rather than parent. parent must
    // be non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_set_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button10;
      Button button10 = ViewBindings.findChildViewById(rootView, id);
      if (button10 == null) {
        break missingId;
      }

      id = R.id.button9;
      Button button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.editText8;
      EditText editText8 = ViewBindings.findChildViewById(rootView, id);
      if (editText8 == null) {
        break missingId;
      }

      id = R.id.input_mobile_security;
      TextInputLayout inputMobileSecurity = ViewBindings.findChildViewById(rootView, id);
      if (inputMobileSecurity == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      // All six views were found. The root is cast to RelativeLayout, which throws a
      // ClassCastException for any other root type.
      return new DialogSetNameBinding((RelativeLayout) rootView, button10, button9, editText8,
          inputMobileSecurity, textView24, toggleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
