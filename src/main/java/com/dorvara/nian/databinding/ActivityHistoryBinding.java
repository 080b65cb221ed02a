/*
 * Gives typed access to the activity_history layout's back button, delete button, list container
 * and empty-state text. inflate builds the tree and calls bind, or a caller passes an existing
 * root straight to bind. bind fetches the four children by id in order and throws on the first one
 * absent, so a constructed instance always holds four non-null views plus the LinearLayout root.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvara.nian.R;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnBack is an image button and btnDeleteHistory a text button; each lookup result is cast to
   * the declared field type, so the layout's classes must match.
   */
  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatButton btnDeleteHistory;

  @NonNull
  public final LinearLayout llHistoryList;

  @NonNull
  public final TextView tvEmpty;

  private ActivityHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull AppCompatButton btnDeleteHistory,
      @NonNull LinearLayout llHistoryList, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDeleteHistory = btnDeleteHistory;
    this.llHistoryList = llHistoryList;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, leaving placement of the returned root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand through addView rather than by the inflater, so true with
    // a null parent fails there.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDeleteHistory;
      AppCompatButton btnDeleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteHistory == null) {
        break missingId;
      }

      id = R.id.llHistoryList;
      LinearLayout llHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryList == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a root of any other type throws ClassCastException
      // here.
      return new ActivityHistoryBinding((LinearLayout) rootView, btnBack, btnDeleteHistory,
          llHistoryList, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With btnDeleteHistory and tvEmpty both absent, id stops at R.id.btnDeleteHistory, so only
    // that name is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
