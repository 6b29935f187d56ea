/*
 * Wraps the view tree inflated from R.layout.dialog_new_security_system, whose RelativeLayout root
 * must contain two buttons, three text inputs, two radio groups, six radio buttons, two linear
 * layouts and three text views, and exposes each as a final field. The static inflate methods
 * build the tree and pass its root to bind, which looks up every required child by id and hands
 * them all to the private constructor. If any lookup fails, bind stops at that one and throws, so
 * callers always obtain instances through inflate or bind, and every field of a returned instance
 * refers to a view that was found.
 */
package ir.velrazo.security.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.velrazo.security.R;

public final class DialogNewSecuritySystemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, private and exposed only through getRoot; its type is
   * RelativeLayout because bind casts the view it receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and non-null: bind reaches the constructor only after each
   * lookup has returned a view, so code holding an instance needs no null checks.
   */
  @NonNull
  public final Button button6;

  @NonNull
  public final Button button7;

  @NonNull
  public final RadioGroup deviceGroup;

  @NonNull
  public final LinearLayout deviceLayout;

  @NonNull
  public final TextView deviceTextView;

  @NonNull
  public final EditText editText3;

  @NonNull
  public final EditText editText4;

  @NonNull
  public final EditText editText5;

  @NonNull
  public final RadioButton radioBh10;

  @NonNull
  public final RadioButton radioBh11;

  @NonNull
  public final RadioButton radioBh20;

  @NonNull
  public final RadioButton radioBh21;

  @NonNull
  public final RadioButton radioButtonSim1;

  @NonNull
  public final RadioButton radioButtonSim2;

  @NonNull
  public final RadioGroup simGroup;

  @NonNull
  public final LinearLayout simLayout;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView7;

  /**
   * Private, so instances come only from bind; several parameters share a type (three EditText,
   * six RadioButton), so the argument order in bind's return statement must match this list
   * exactly, as a swap would compile and wire the wrong view.
   */
  private DialogNewSecuritySystemBinding(@NonNull RelativeLayout rootView, @NonNull Button button6,
      @NonNull Button button7, @NonNull RadioGroup deviceGroup, @NonNull LinearLayout deviceLayout,
      @NonNull TextView deviceTextView, @NonNull EditText editText3, @NonNull EditText editText4,
      @NonNull EditText editText5, @NonNull RadioButton radioBh10, @NonNull RadioButton radioBh11,
      @NonNull RadioButton radioBh20, @NonNull RadioButton radioBh21,
      @NonNull RadioButton radioButtonSim1, @NonNull RadioButton radioButtonSim2,
      @NonNull RadioGroup simGroup, @NonNull LinearLayout simLayout, @NonNull TextView textView45,
      @NonNull TextView textView7) {
    this.rootView = rootView;
    this.button6 = button6;
    this.button7 = button7;
    this.deviceGroup = deviceGroup;
    this.deviceLayout = deviceLayout;
    this.deviceTextView = deviceTextView;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.editText5 = editText5;
    this.radioBh10 = radioBh10;
    this.radioBh11 = radioBh11;
    this.radioBh20 = radioBh20;
    this.radioBh21 = radioBh21;
    this.radioButtonSim1 = radioButtonSim1;
    this.radioButtonSim2 = radioButtonSim2;
    this.simGroup = simGroup;
    this.simLayout = simLayout;
    this.textView45 = textView45;
    this.textView7 = textView7;
  }

  /**
   * Returns the same RelativeLayout that bind was given, so the view shown on screen is the one
   * whose descendants the fields reference.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * detached for the caller to attach.
   */
  @NonNull
  public static DialogNewSecuritySystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewSecuritySystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets LayoutInflater build the root's layout parameters from
    // parent while still returning the root itself, which bind needs; attaching is then done by
    // hand below.
    View root = inflater.inflate(R.layout.dialog_new_security_system, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewSecuritySystemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the id just tried;
    // lookups run in a fixed order, so with both button7 and textView7 absent only button7's id is
    // reported.
    missingId: {
      id = R.id.button6;
      Button button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button7;
      Button button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.deviceGroup;
      RadioGroup deviceGroup = ViewBindings.findChildViewById(rootView, id);
      if (deviceGroup == null) {
        break missingId;
      }

      id = R.id.deviceLayout;
      LinearLayout deviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceLayout == null) {
        break missingId;
      }

      id = R.id.deviceTextView;
      TextView deviceTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceTextView == null) {
        break missingId;
      }

      id = R.id.editText3;
      EditText editText3 = ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      id = R.id.editText4;
      EditText editText4 = ViewBindings.findChildViewById(rootView, id);
      if (editText4 == null) {
        break missingId;
      }

      id = R.id.editText5;
      EditText editText5 = ViewBindings.findChildViewById(rootView, id);
      if (editText5 == null) {
        break missingId;
      }

      id = R.id.radioBh10;
      RadioButton radioBh10 = ViewBindings.findChildViewById(rootView, id);
      if (radioBh10 == null) {
        break missingId;
      }

      id = R.id.radioBh11;
      RadioButton radioBh11 = ViewBindings.findChildViewById(rootView, id);
      if (radioBh11 == null) {
        break missingId;
      }

      id = R.id.radioBh20;
      RadioButton radioBh20 = ViewBindings.findChildViewById(rootView, id);
      if (radioBh20 == null) {
        break missingId;
      }

      id = R.id.radioBh21;
      RadioButton radioBh21 = ViewBindings.findChildViewById(rootView, id);
      if (radioBh21 == null) {
        break missingId;
      }

      id = R.id.radioButtonSim1;
      RadioButton radioButtonSim1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSim1 == null) {
        break missingId;
      }

      id = R.id.radioButtonSim2;
      RadioButton radioButtonSim2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSim2 == null) {
        break missingId;
      }

      id = R.id.simGroup;
      RadioGroup simGroup = ViewBindings.findChildViewById(rootView, id);
      if (simGroup == null) {
        break missingId;
      }

      id = R.id.simLayout;
      LinearLayout simLayout = ViewBindings.findChildViewById(rootView, id);
      if (simLayout == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = ViewBindings.findChildViewById(rootView, id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast then requires rootView to be a
      // RelativeLayout, otherwise a ClassCastException is thrown.
      return new DialogNewSecuritySystemBinding((RelativeLayout) rootView, button6, button7,
          deviceGroup, deviceLayout, deviceTextView, editText3, editText4, editText5, radioBh10,
          radioBh11, radioBh20, radioBh21, radioButtonSim1, radioButtonSim2, simGroup, simLayout,
          textView45, textView7);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view as declared in resources rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
