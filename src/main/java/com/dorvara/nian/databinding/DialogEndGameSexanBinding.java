/*
 * Holds typed references to the sexan end-of-game dialog, with the same four views as the femman
 * variant: a LinearLayout root, new-game and quit buttons, a grid and a title, but no message
 * text. Both inflate overloads load dialog_end_game_sexan and pass the root to bind, which
 * resolves each view or throws naming the first absent one.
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

public final class DialogEndGameSexanBinding implements ViewBinding {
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

  private DialogEndGameSexanBinding(@NonNull LinearLayout rootView,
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
  public static DialogEndGameSexanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEndGameSexanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads layout params from parent; the view joins parent below when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_end_game_sexan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEndGameSexanBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // Each lookup overwrites id before searching, so at a break id names exactly the missing view:
    // with btnEndQuit absent, the message names btnEndQuit even though btnEndNewGame was found.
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

      return new DialogEndGameSexanBinding((LinearLayout) rootView, btnEndNewGame, btnEndQuit,
          gridEndGame, tvEndTitle);
    }
    // Only reachable through a break; getResourceName turns the id into a readable resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
