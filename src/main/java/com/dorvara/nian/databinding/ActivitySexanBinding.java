/*
 * Holds the views of the activity_sexan layout (abort button, keyboard, tile grid and daily badge)
 * as typed fields. Both inflate methods build the tree and pass its root to bind, and bind also
 * accepts a root from elsewhere. bind finds the four children by id in order and builds the object
 * only when none is missing, so no public field is ever null.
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

public final class ActivitySexanBinding implements ViewBinding {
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

  private ActivitySexanBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnAbort,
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
  public static ActivitySexanBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved, and the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySexanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; addView attaches afterwards and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sexan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySexanBinding bind(@NonNull View rootView) {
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

      // The cast requires the root to be a LinearLayout; any other root throws ClassCastException
      // even with all children present.
      return new ActivitySexanBinding((LinearLayout) rootView, btnAbort, keyboard, tileGrid,
          tvDailyBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If tileGrid and tvDailyBadge are both absent, id holds R.id.tileGrid, so only that name is
    // reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
