/*
 * Holds the views of the activity_femman layout (abort button, keyboard, tile grid and daily
 * badge) so an activity reads them as fields instead of looking each one up by id. Both inflate
 * methods end in bind, and bind also accepts a root that was inflated elsewhere. bind looks up the
 * four required children in a fixed order and builds the object only when all are found, so no
 * public field is ever null.
 */
package com.dorvara.nian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvara.nian.R;

public final class ActivityFemmanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAbort;

  @NonNull
  public final LinearLayout keyboard;

  @NonNull
  public final LinearLayout tileGrid;

  @NonNull
  public final TextView tvDailyBadge;

  private ActivityFemmanBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnAbort,
      @NonNull LinearLayout keyboard, @NonNull LinearLayout tileGrid,
      @NonNull TextView tvDailyBadge) {
    this.rootView = rootView;
    this.btnAbort = btnAbort;
    this.keyboard = keyboard;
    this.tileGrid = tileGrid;
    this.tvDailyBadge = tvDailyBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFemmanBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_ attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFemmanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the parent supply layout params; the separate addView does the
    // attaching, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_femman, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFemmanBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnAbort;
      AppCompatButton btnAbort = ViewBindings.findChildViewById(rootView, id);
      if (btnAbort == null) {
        break missingId;
      }

      id = R.id.keyboard;
      LinearLayout keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.tileGrid;
      LinearLayout tileGrid = ViewBindings.findChildViewById(rootView, id);
      if (tileGrid == null) {
        break missingId;
      }

      id = R.id.tvDailyBadge;
      TextView tvDailyBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyBadge == null) {
        break missingId;
      }

      // The cast needs rootView to be the layout's root LinearLayout; a root of another type
      // throws ClassCastException even when every child was found.
      return new ActivityFemmanBinding((LinearLayout) rootView, btnAbort, keyboard, tileGrid,
          tvDailyBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If both keyboard and tileGrid are absent, id still holds R.id.keyboard, so only that name is
    // reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
