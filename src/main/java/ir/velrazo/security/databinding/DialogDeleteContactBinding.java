/*
 * Binds the contact-deletion dialog layout: two buttons, a title text view and a spinner. Each
 * view is looked up in turn, and the binding is constructed only when all four exist, so every
 * field of a returned instance is non-null. inflate uses the parent only for layout parameters,
 * optionally attaches the tree, then relies on bind for the checks.
 */
package ir.velrazo.security.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.velrazo.security.R;

/**
 * Fields are final and set once by the private constructor, so a binding always refers to the
 * views it was built with.
 */
public final class DialogDeleteContactBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button contactDialogCancell;

  public final Button contactDialogOk;

  public final TextView contactDialogTitle;

  public final Spinner contactSpinnerDelete;

  private DialogDeleteContactBinding(RelativeLayout rootView, Button contactDialogCancell,
      Button contactDialogOk, TextView contactDialogTitle, Spinner contactSpinnerDelete) {
    this.rootView = rootView;
    this.contactDialogCancell = contactDialogCancell;
    this.contactDialogOk = contactDialogOk;
    this.contactDialogTitle = contactDialogTitle;
    this.contactSpinnerDelete = contactSpinnerDelete;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogDeleteContactBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogDeleteContactBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_contact, parent, false);
    // With attachToParent true and a null parent, this line throws NullPointerException. The
    // one-argument overload avoids this by always passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogDeleteContactBinding bind(View rootView) {
    // The first missing view breaks out with its id so one error path reports it.
    int id;
    missingId: {
      id = R.id.contact_dialog_cancell;
      Button contactDialogCancell = ViewBindings.findChildViewById(rootView, id);
      if (contactDialogCancell == null) {
        break missingId;
      }

      id = R.id.contact_dialog_ok;
      Button contactDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (contactDialogOk == null) {
        break missingId;
      }

      id = R.id.contact_dialog_title;
      TextView contactDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactDialogTitle == null) {
        break missingId;
      }

      id = R.id.contact_spinner_delete;
      // The spinner is the last check. If only it is missing, the three earlier views were found
      // but are discarded, and contact_spinner_delete is reported.
      Spinner contactSpinnerDelete = ViewBindings.findChildViewById(rootView, id);
      if (contactSpinnerDelete == null) {
        break missingId;
      }

      return new DialogDeleteContactBinding((RelativeLayout) rootView, contactDialogCancell,
          contactDialogOk, contactDialogTitle, contactSpinnerDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
