/*
 * Binds the activity_sexton layout's abort button, letter GridLayout and four text views to typed
 * fields under a LinearLayout root. inflate creates the tree and hands its root to bind, which can
 * also be called with an existing root. bind fetches the six children by id in a fixed order and
 * throws on the first one that is absent. An instance therefore always carries six non-null views.
 */
package com.dorvara.nian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvara.nian.R;

public final class ActivitySextonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAbort;

  /**
   * Typed as GridLayout, so a view with this id of another class fails the cast during bind.
   */
  @NonNull
  public final GridLayout letterGrid;

  @NonNull
  public final TextView tvCurrentWord;

  @NonNull
  public final TextView tvDailyBadge;

  @NonNull
  public final TextView tvFoundWords;

  @NonNull
  public final TextView tvWordCount;

  private ActivitySextonBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnAbort,
      @NonNull GridLayout letterGrid, @NonNull TextView tvCurrentWord,
      @NonNull TextView tvDailyBadge, @NonNull TextView tvFoundWords,
      @NonNull TextView tvWordCount) {
    this.rootView = rootView;
    this.btnAbort = btnAbort;
    this.letterGrid = letterGrid;
    this.tvCurrentWord = tvCurrentWord;
    this.tvDailyBadge = tvDailyBadge;
    this.tvFoundWords = tvFoundWords;
    this.tvWordCount = tvWordCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySextonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySextonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the addView below does it, so a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_sexton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySextonBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // This order decides which name is reported when more than one view is missing.
      id = R.id.btnAbort;
      AppCompatButton btnAbort = ViewBindings.findChildViewById(rootView, id);
      if (btnAbort == null) {
        break missingId;
      }

      id = R.id.letterGrid;
      GridLayout letterGrid = ViewBindings.findChildViewById(rootView, id);
      if (letterGrid == null) {
        break missingId;
      }

      id = R.id.tvCurrentWord;
      TextView tvCurrentWord = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWord == null) {
        break missingId;
      }

      id = R.id.tvDailyBadge;
      TextView tvDailyBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyBadge == null) {
        break missingId;
      }

      id = R.id.tvFoundWords;
      TextView tvFoundWords = ViewBindings.findChildViewById(rootView, id);
      if (tvFoundWords == null) {
        break missingId;
      }

      id = R.id.tvWordCount;
      TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException, independent of the
      // six lookups above.
      return new ActivitySextonBinding((LinearLayout) rootView, btnAbort, letterGrid, tvCurrentWord,
          tvDailyBadge, tvFoundWords, tvWordCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With letterGrid and tvFoundWords both absent, the block exits at letterGrid, so the message
    // names only that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
