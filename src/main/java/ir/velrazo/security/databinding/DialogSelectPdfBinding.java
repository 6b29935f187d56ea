/*
 * Wraps the dialog_select_pdf layout. inflate builds the views and passes the root to bind, which
 * finds the two buttons and the text view by id and keeps them in final public fields for the
 * caller to wire up. Binding stops at the first child it cannot find and throws a
 * NullPointerException naming its id.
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

public final class DialogSelectPdfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button complectBtn;

  @NonNull
  public final Button fastBtn;

  @NonNull
  public final TextView textView30;

  private DialogSelectPdfBinding(@NonNull RelativeLayout rootView, @NonNull Button complectBtn,
      @NonNull Button fastBtn, @NonNull TextView textView30) {
    this.rootView = rootView;
    this.complectBtn = complectBtn;
    this.fastBtn = fastBtn;
    this.textView30 = textView30;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_pdf, parent, false);
    if (attachToParent) {
      // Attaching happens here rather than in the inflater so that the returned view is the layout
      // root. parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPdfBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.complect_btn;
      Button complectBtn = ViewBindings.findChildViewById(rootView, id);
      if (complectBtn == null) {
        break missingId;
      }

      id = R.id.fast_btn;
      Button fastBtn = ViewBindings.findChildViewById(rootView, id);
      if (fastBtn == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type throws a
      // ClassCastException here.
      return new DialogSelectPdfBinding((RelativeLayout) rootView, complectBtn, fastBtn,
          textView30);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
