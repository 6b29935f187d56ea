/*
 * Binds the log dialog: cancel and OK buttons, a radio group, two radio buttons and three edit
 * texts. bind verifies all eight views in a fixed sequence and builds the binding only when every
 * one is present; otherwise it reports the first missing id. The inflate overloads create the view
 * tree and route it through bind, so there is one validation path.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.velrazo.security.R;

public final class DialogLogBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button logCancelBtn;

  public final Button logOkBtn;

  public final RadioGroup radioLog;

  public final RadioButton radioLogMiladi;

  public final RadioButton radioLogShamsi;

  public final EditText startDayEdt;

  public final EditText startMontEdt;

  public final EditText startYearEdt;

  private DialogLogBinding(RelativeLayout rootView, Button logCancelBtn, Button logOkBtn,
      RadioGroup radioLog, RadioButton radioLogMiladi, RadioButton radioLogShamsi,
      EditText startDayEdt, EditText startMontEdt, EditText startYearEdt) {
    this.rootView = rootView;
    this.logCancelBtn = logCancelBtn;
    this.logOkBtn = logOkBtn;
    this.radioLog = radioLog;
    this.radioLogMiladi = radioLogMiladi;
    this.radioLogShamsi = radioLogShamsi;
    this.startDayEdt = startDayEdt;
    this.startMontEdt = startMontEdt;
    this.startYearEdt = startYearEdt;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogLogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogLogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogLogBinding bind(View rootView) {
    // The first missing view breaks out with its id so one error path reports it.
    int id;
    missingId: {
      id = R.id.log_cancel_btn;
      Button logCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (logCancelBtn == null) {
        break missingId;
      }

      id = R.id.log_ok_btn;
      Button logOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (logOkBtn == null) {
        break missingId;
      }

      id = R.id.radio_log;
      RadioGroup radioLog = ViewBindings.findChildViewById(rootView, id);
      if (radioLog == null) {
        break missingId;
      }

      // The two radio buttons are found from the root like every other view, not from within
      // radioLog. The binding therefore does not depend on where they sit in the tree.
      id = R.id.radioLog_miladi;
      RadioButton radioLogMiladi = ViewBindings.findChildViewById(rootView, id);
      if (radioLogMiladi == null) {
        break missingId;
      }

      id = R.id.radioLog_shamsi;
      RadioButton radioLogShamsi = ViewBindings.findChildViewById(rootView, id);
      if (radioLogShamsi == null) {
        break missingId;
      }

      // With eight sequential checks, a layout missing both start_day_edt and start_year_edt
      // reports start_day_edt only. The next missing id surfaces only after the first is restored.
      id = R.id.start_day_edt;
      EditText startDayEdt = ViewBindings.findChildViewById(rootView, id);
      if (startDayEdt == null) {
        break missingId;
      }

      id = R.id.start_mont_edt;
      EditText startMontEdt = ViewBindings.findChildViewById(rootView, id);
      if (startMontEdt == null) {
        break missingId;
      }

      id = R.id.start_year_edt;
      EditText startYearEdt = ViewBindings.findChildViewById(rootView, id);
      if (startYearEdt == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. The three EditText arguments
      // share a type, so swapping them would still compile but would bind the wrong fields.
      return new DialogLogBinding((RelativeLayout) rootView, logCancelBtn, logOkBtn, radioLog,
          radioLogMiladi, radioLogShamsi, startDayEdt, startMontEdt, startYearEdt);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to the root's
    // resources, and that exception then replaces the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
