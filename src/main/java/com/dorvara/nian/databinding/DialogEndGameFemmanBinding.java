/*
 * Holds typed references to the femman end-of-game dialog: a LinearLayout root, new-game and quit
 * buttons, a grid and a title text view, with no message view. Either inflate overload loads
 * dialog_end_game_femman and passes the root to bind, which resolves the four views and builds the
 * holder, or throws naming the first absent one.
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

public final class DialogEndGameFemmanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnEndNewGame;

  @NonNull
  public final AppCompatButton btnEndQuit;

  @NonNull
  public final GridLayout gridEndGame;

  @NonNull
  public final TextView tvEndTitle;

  private DialogEndGameFemmanBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnEndNewGame, @NonNull AppCompatButton btnEndQuit,
      @NonNull GridLayout gridEndGame, @NonNull TextView tvEndTitle) {
    this.rootView = rootView;
    this.btnEndNewGame = btnEndNewGame;
    this.btnEndQuit = btnEndQuit;
    this.gridEndGame = gridEndGame;
    this.tvEndTitle = tvEndTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEndGameFemmanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEndGameFemmanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root its layout params without attaching it; the manual
    // addView runs only when attachToParent is true, so a null parent must come with false.
    View root = inflater.inflate(R.layout.dialog_end_game_femman, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEndGameFemmanBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // Views are looked up as new game, quit, grid, title; the first missing one ends the block
    // with id set to it, e.g. a missing tvEndTitle after three hits yields a message naming
    // tvEndTitle.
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

      id = R.id.tvEndTitle;
      TextView tvEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new DialogEndGameFemmanBinding((LinearLayout) rootView, btnEndNewGame, btnEndQuit,
          gridEndGame, tvEndTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
