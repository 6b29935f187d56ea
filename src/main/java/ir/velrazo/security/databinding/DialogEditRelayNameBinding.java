/*
 * Binds the relay-name editing dialog, exposing two buttons, an edit text and a text view. Views
 * are looked up in declaration order, and the first missing one aborts with its resource name, so
 * no partly filled binding is ever returned. Both inflate overloads go through bind. bind can also
 * wrap a tree inflated elsewhere, as long as its root is a RelativeLayout.
 */
package ir.velrazo.security.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.velrazo.security.R;

public final class DialogEditRelayNameBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button button19;

  public final Button button20;

  public final EditText editText6;

  public final TextView textView13;

  /**
   * The constructor is private, so bind is the single place instances are made, and its non-null
   * checks cannot be skipped.
   */
  private DialogEditRelayNameBinding(RelativeLayout rootView, Button button19, Button button20,
      EditText editText6, TextView textView13) {
    this.rootView = rootView;
    this.button19 = button19;
    this.button20 = button20;
    this.editText6 = editText6;
    this.textView13 = textView13;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogEditRelayNameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogEditRelayNameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_relay_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogEditRelayNameBinding bind(View rootView) {
    // The first missing view breaks out with its id so one error path reports it.
    int id;
    missingId: {
      id = R.id.button19;
      Button button19 = ViewBindings.findChildViewById(rootView, id);
      if (button19 == null) {
        break missingId;
      }

      id = R.id.button20;
      Button button20 = ViewBindings.findChildViewById(rootView, id);
      if (button20 == null) {
        break missingId;
      }

      id = R.id.editText6;
      // The generic lookup is cast to the declared type EditText on assignment. A view with this
      // id of an unrelated type would fail here with ClassCastException.
      EditText editText6 = ViewBindings.findChildViewById(rootView, id);
      if (editText6 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      return new DialogEditRelayNameBinding((RelativeLayout) rootView, button19, button20, editText6,
          textView13);
    }
    // This is reached only through break, never after a successful return, so id is always the one
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
