/*
 * Binds the notification layout, giving its root and the title text view as fields. The root is
 * the layout_2 view itself, so bind only searches for the title. inflate creates the tree and
 * delegates to bind.
 */
package ir.velrazo.security.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.velrazo.security.R;

public final class CustomNotificationBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind assigns both from the single root cast.
   */
  public final RelativeLayout layout_2;

  public final TextView title;

  private CustomNotificationBinding(RelativeLayout rootView, RelativeLayout layout2,
      TextView title) {
    this.rootView = rootView;
    this.layout_2 = layout2;
    this.title = title;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CustomNotificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CustomNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater read layout params from it, even though attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.custom_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomNotificationBinding bind(View rootView) {
    // The first missing view breaks out with its id so one error path reports it.
    RelativeLayout layout2 = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // layout2 and the cast root are one object. A root of another type would already have thrown
      // ClassCastException at the earlier cast.
      return new CustomNotificationBinding((RelativeLayout) rootView, layout2, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
