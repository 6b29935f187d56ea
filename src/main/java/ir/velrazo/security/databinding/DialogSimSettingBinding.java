/*
 * Wraps the dialog_sim_setting layout, which has twelve bound child views: two buttons, four
 * EditTexts, a RadioGroup, four RadioButtons and a text view. inflate builds the tree, and bind
 * looks up each child by id in a fixed order. The holder is built only when every lookup succeeds;
 * otherwise bind throws a NullPointerException naming the first missing id. The fields hold live
 * references, so the checked radio button and the text field contents are read from them at the
 * time of use.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.velrazo.security.R;

public final class DialogSimSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelSimDialog;

  @NonNull
  public final EditText ntpEdt2;

  @NonNull
  public final Button okSimDialog;

  @NonNull
  public final EditText operatorEdt;

  /**
   * Each RadioButton is found from the root on its own, not through operatorRgp, so the binding
   * keeps no link between the group and its buttons.
   */
  @NonNull
  public final RadioGroup operatorRgp;

  @NonNull
  public final RadioButton radioMci;

  @NonNull
  public final RadioButton radioMtn;

  @NonNull
  public final RadioButton radioOther;

  @NonNull
  public final RadioButton radioRi;

  @NonNull
  public final EditText resharjEdt;

  @NonNull
  public final EditText sharjEdt;

  @NonNull
  public final TextView textView29;

  /**
   * Private, with thirteen arguments in the same order as the fields. bind is its only caller, so
   * keep the two in step when a view is added or removed.
   */
  private DialogSimSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelSimDialog, @NonNull EditText ntpEdt2, @NonNull Button okSimDialog,
      @NonNull EditText operatorEdt, @NonNull RadioGroup operatorRgp, @NonNull RadioButton radioMci,
      @NonNull RadioButton radioMtn, @NonNull RadioButton radioOther, @NonNull RadioButton radioRi,
      @NonNull EditText resharjEdt, @NonNull EditText sharjEdt, @NonNull TextView textView29) {
    this.rootView = rootView;
    this.cancelSimDialog = cancelSimDialog;
    this.ntpEdt2 = ntpEdt2;
    this.okSimDialog = okSimDialog;
    this.operatorEdt = operatorEdt;
    this.operatorRgp = operatorRgp;
    this.radioMci = radioMci;
    this.radioMtn = radioMtn;
    this.radioOther = radioOther;
    this.radioRi = radioRi;
    this.resharjEdt = resharjEdt;
    this.sharjEdt = sharjEdt;
    this.textView29 = textView29;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, and the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root. The root is added to
    // parent afterwards only if attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_sim_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order written, so if several views are missing only the first is
    // reported; for example, cancel_sim_dialog is reported before ntp_edt2.
    missingId: {
      id = R.id.cancel_sim_dialog;
      Button cancelSimDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelSimDialog == null) {
        break missingId;
      }

      id = R.id.ntp_edt2;
      EditText ntpEdt2 = ViewBindings.findChildViewById(rootView, id);
      if (ntpEdt2 == null) {
        break missingId;
      }

      id = R.id.ok_sim_dialog;
      Button okSimDialog = ViewBindings.findChildViewById(rootView, id);
      if (okSimDialog == null) {
        break missingId;
      }

      id = R.id.operator_edt;
      EditText operatorEdt = ViewBindings.findChildViewById(rootView, id);
      if (operatorEdt == null) {
        break missingId;
      }

      id = R.id.operator_rgp;
      RadioGroup operatorRgp = ViewBindings.findChildViewById(rootView, id);
      if (operatorRgp == null) {
        break missingId;
      }

      id = R.id.radio_mci;
      RadioButton radioMci = ViewBindings.findChildViewById(rootView, id);
      if (radioMci == null) {
        break missingId;
      }

      id = R.id.radio_mtn;
      RadioButton radioMtn = ViewBindings.findChildViewById(rootView, id);
      if (radioMtn == null) {
        break missingId;
      }

      id = R.id.radio_other;
      RadioButton radioOther = ViewBindings.findChildViewById(rootView, id);
      if (radioOther == null) {
        break missingId;
      }

      id = R.id.radio_ri;
      RadioButton radioRi = ViewBindings.findChildViewById(rootView, id);
      if (radioRi == null) {
        break missingId;
      }

      id = R.id.resharj_edt;
      EditText resharjEdt = ViewBindings.findChildViewById(rootView, id);
      if (resharjEdt == null) {
        break missingId;
      }

      id = R.id.sharj_edt;
      EditText sharjEdt = ViewBindings.findChildViewById(rootView, id);
      if (sharjEdt == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      // Reached after all twelve lookups succeed. The cast requires a RelativeLayout root.
      return new DialogSimSettingBinding((RelativeLayout) rootView, cancelSimDialog, ntpEdt2,
          okSimDialog, operatorEdt, operatorRgp, radioMci, radioMtn, radioOther, radioRi,
          resharjEdt, sharjEdt, textView29);
    }
    // id still names the failed lookup. For example, if radio_other is absent, the block breaks
    // right after radio_mtn was found, and the message carries radio_other's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
