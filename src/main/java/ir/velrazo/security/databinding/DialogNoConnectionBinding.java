/*
 * Binds the view tree of R.layout.dialog_no_connection, a RelativeLayout root with one image view,
 * two buttons and one text view, to final fields. inflate builds the tree and delegates to bind,
 * which needs all four children before calling the private constructor and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package ir.velrazo.security.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.velrazo.security.R;

public final class DialogNoConnectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final Button notConnectionCancellBtn;

  @NonNull
  public final Button notConnectionOkBtn;

  @NonNull
  public final TextView textView6;

  /**
   * Private, so instances come only from bind; notConnectionCancellBtn and notConnectionOkBtn are
   * both Buttons, so their order here and in bind's call must match or each field would hold the
   * other view.
   */
  private DialogNoConnectionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView6,
      @NonNull Button notConnectionCancellBtn, @NonNull Button notConnectionOkBtn,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.notConnectionCancellBtn = notConnectionCancellBtn;
    this.notConnectionOkBtn = notConnectionOkBtn;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout parameters
    // while returning the root itself; if attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.dialog_no_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoConnectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order imageView6, notConnectionCancellBtn, notConnectionOkBtn, textView6,
    // and id keeps the last one tried, so a break reports the first absent view in that order.
    missingId: {
      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.not_connection_cancell_btn;
      Button notConnectionCancellBtn = ViewBindings.findChildViewById(rootView, id);
      if (notConnectionCancellBtn == null) {
        break missingId;
      }

      id = R.id.not_connection_ok_btn;
      Button notConnectionOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (notConnectionOkBtn == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout and is evaluated only after all four
      // views were found.
      return new DialogNoConnectionBinding((RelativeLayout) rootView, imageView6,
          notConnectionCancellBtn, notConnectionOkBtn, textView6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
