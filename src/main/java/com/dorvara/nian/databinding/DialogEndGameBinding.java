/*
 * Holds typed references to the end-of-game dialog: a LinearLayout root, new-game and quit
 * buttons, a grid and two text views for title and message. Both inflate overloads load the layout
 * and hand the root to bind, which finds all five views in order and builds the holder, or throws
 * naming the first view that is absent.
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

public final class DialogEndGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnEndNewGame;

  @NonNull
  public final AppCompatButton btnEndQuit;

  @NonNull
  public final GridLayout gridEndGame;

  @NonNull
  public final TextView tvEndMessage;

  @NonNull
  public final TextView tvEndTitle;

  private DialogEndGameBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnEndNewGame, @NonNull AppCompatButton btnEndQuit,
      @NonNull GridLayout gridEndGame, @NonNull TextView tvEndMessage,
      @NonNull TextView tvEndTitle) {
    this.rootView = rootView;
    this.btnEndNewGame = btnEndNewGame;
    this.btnEndQuit = btnEndQuit;
    this.gridEndGame = gridEndGame;
    this.tvEndMessage = tvEndMessage;
    this.tvEndTitle = tvEndTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEndGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEndGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the inflater never attaches; the root is added below
    // only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_end_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEndGameBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // Lookups follow field order: new game, quit, grid, message, title. If, say, gridEndGame is
    // absent, the two buttons are found, id is left at R.id.gridEndGame and the message names that
    // id; later views are not searched.
    missingId: {
      id = R.id.btnEndNewGame;
      AppCompatButton btnEndNewGame = ViewBindings.findChildViewById(rootView, id);
      if (btnEndNewGame == null) {
        break missingId;
      }

      id = R.id.btnEndQuit;
      AppCompatButton btnEndQuit = ViewBindings.findChildViewById(rootView, id);
      if (btnEndQuit == null) {
        break missingId;
      }

      id = R.id.gridEndGame;
      GridLayout gridEndGame = ViewBindings.findChildViewById(rootView, id);
      if (gridEndGame == null) {
        break missingId;
      }

      id = R.id.tvEndMessage;
      TextView tvEndMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEndMessage == null) {
        break missingId;
      }

      id = R.id.tvEndTitle;
      TextView tvEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTitle == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a layout with another root type fails here; the
      // returned holder keeps the same view instances found above.
      return new DialogEndGameBinding((LinearLayout) rootView, btnEndNewGame, btnEndQuit,
          gridEndGame, tvEndMessage, tvEndTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message; this runs only
    // after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
