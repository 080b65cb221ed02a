/*
 * Binds the nine required views of the activity_game layout to typed public fields: four buttons,
 * a letter GridLayout and four text views. Either inflate method builds the view tree and hands
 * its root to bind. bind can also take an already inflated root. bind fetches each child by id in
 * a set order and stops at the first one that is absent, so an instance exists only when every
 * field has been resolved. The LinearLayout root is kept privately and returned by getRoot.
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

public final class ActivityGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four buttons share the AppCompatButton type, so each view with these ids must be of that
   * class or a subclass for the typed lookup in bind to succeed.
   */
  @NonNull
  public final AppCompatButton btnAbort;

  @NonNull
  public final AppCompatButton btnBackspace;

  @NonNull
  public final AppCompatButton btnShuffle;

  @NonNull
  public final AppCompatButton btnSubmit;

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

  private ActivityGameBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnAbort,
      @NonNull AppCompatButton btnBackspace, @NonNull AppCompatButton btnShuffle,
      @NonNull AppCompatButton btnSubmit, @NonNull GridLayout letterGrid,
      @NonNull TextView tvCurrentWord, @NonNull TextView tvDailyBadge,
      @NonNull TextView tvFoundWords, @NonNull TextView tvWordCount) {
    this.rootView = rootView;
    this.btnAbort = btnAbort;
    this.btnBackspace = btnBackspace;
    this.btnShuffle = btnShuffle;
    this.btnSubmit = btnSubmit;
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
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with no parent and no attaching, so the caller
    // decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run in field order, so when several views are absent the exception names the
      // earliest one in this sequence.
      id = R.id.btnAbort;
      AppCompatButton btnAbort = ViewBindings.findChildViewById(rootView, id);
      if (btnAbort == null) {
        break missingId;
      }

      id = R.id.btnBackspace;
      AppCompatButton btnBackspace = ViewBindings.findChildViewById(rootView, id);
      if (btnBackspace == null) {
        break missingId;
      }

      id = R.id.btnShuffle;
      AppCompatButton btnShuffle = ViewBindings.findChildViewById(rootView, id);
      if (btnShuffle == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.letterGrid;
      // The found view is cast to GridLayout on assignment; a view with this id of another class
      // throws ClassCastException instead of reaching the missing-id path.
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

      // The root must be a LinearLayout for this cast; all nine children being present does not
      // protect against a root of another type.
      return new ActivityGameBinding((LinearLayout) rootView, btnAbort, btnBackspace, btnShuffle,
          btnSubmit, letterGrid, tvCurrentWord, tvDailyBadge, tvFoundWords, tvWordCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if btnShuffle and tvWordCount are both absent, the block exits at btnShuffle
    // and its resource name ends up in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
