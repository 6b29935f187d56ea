/*
 * Binds the login dialog, exposing a button, an edit text, an image view and a text view. bind
 * checks the four views in order and throws with the first missing view's resource name; otherwise
 * it returns a binding whose fields are all non-null. Both inflate overloads build the tree,
 * attach it only on request, and end in bind.
 */
package ir.velrazo.security.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.velrazo.security.R;

/**
 * The class is final and its constructor private, so only bind creates instances.
 */
public final class DialogLoginBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button button3;

  public final EditText editText2;

  public final ImageView imageView5;

  public final TextView textView5;

  private DialogLoginBinding(RelativeLayout rootView, Button button3, EditText editText2,
      ImageView imageView5, TextView textView5) {
    this.rootView = rootView;
    this.button3 = button3;
    this.editText2 = editText2;
    this.imageView5 = imageView5;
    this.textView5 = textView5;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogLoginBinding inflate(LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached and is built without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  public static DialogLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogLoginBinding bind(View rootView) {
    // The first missing view breaks out with its id so one error path reports it.
    int id;
    missingId: {
      id = R.id.button3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.editText2;
      EditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      // The image view is third in the check order, so it is reported only if button3 and
      // editText2 were both found.
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      return new DialogLoginBinding((RelativeLayout) rootView, button3, editText2, imageView5,
          textView5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
