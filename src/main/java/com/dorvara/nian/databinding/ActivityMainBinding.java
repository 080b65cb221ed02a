/*
 * Binds the activity_main layout: five text buttons, three image buttons and a title, under a
 * ScrollView root. The inflate methods create the tree and pass its root to bind, and bind also
 * accepts an existing root. bind resolves each of the nine children by id in a fixed order and
 * raises an exception naming the first missing one. An instance therefore exists only with every
 * field set. getRoot returns the ScrollView typed as such rather than as a plain View.
 */
package com.dorvara.nian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvara.nian.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnFemman;

  /**
   * btnHelp, btnQuit and btnSettings are image buttons while the other buttons are text buttons;
   * bind casts each lookup to the declared type, so swapping a class in the layout breaks that
   * lookup.
   */
  @NonNull
  public final AppCompatImageButton btnHelp;

  @NonNull
  public final AppCompatButton btnHistory;

  @NonNull
  public final AppCompatButton btnNewGame;

  @NonNull
  public final AppCompatImageButton btnQuit;

  @NonNull
  public final AppCompatImageButton btnSettings;

  @NonNull
  public final AppCompatButton btnSexan;

  @NonNull
  public final AppCompatButton btnSexton;

  @NonNull
  public final TextView tvTitle;

  private ActivityMainBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton btnFemman,
      @NonNull AppCompatImageButton btnHelp, @NonNull AppCompatButton btnHistory,
      @NonNull AppCompatButton btnNewGame, @NonNull AppCompatImageButton btnQuit,
      @NonNull AppCompatImageButton btnSettings, @NonNull AppCompatButton btnSexan,
      @NonNull AppCompatButton btnSexton, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFemman = btnFemman;
    this.btnHelp = btnHelp;
    this.btnHistory = btnHistory;
    this.btnNewGame = btnNewGame;
    this.btnQuit = btnQuit;
    this.btnSettings = btnSettings;
    this.btnSexan = btnSexan;
    this.btnSexton = btnSexton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The covariant return lets callers use ScrollView methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation; addView attaches afterwards, and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Checks follow this order, so the first absent id in the sequence, not the first in the
      // layout, is the one reported.
      id = R.id.btnFemman;
      AppCompatButton btnFemman = ViewBindings.findChildViewById(rootView, id);
      if (btnFemman == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      AppCompatImageButton btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btnHistory;
      AppCompatButton btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnNewGame;
      AppCompatButton btnNewGame = ViewBindings.findChildViewById(rootView, id);
      if (btnNewGame == null) {
        break missingId;
      }

      id = R.id.btnQuit;
      AppCompatImageButton btnQuit = ViewBindings.findChildViewById(rootView, id);
      if (btnQuit == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      AppCompatImageButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btnSexan;
      AppCompatButton btnSexan = ViewBindings.findChildViewById(rootView, id);
      if (btnSexan == null) {
        break missingId;
      }

      id = R.id.btnSexton;
      AppCompatButton btnSexton = ViewBindings.findChildViewById(rootView, id);
      if (btnSexton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unlike the LinearLayout roots in the other layouts, this root must be a ScrollView or the
      // cast throws ClassCastException.
      return new ActivityMainBinding((ScrollView) rootView, btnFemman, btnHelp, btnHistory,
          btnNewGame, btnQuit, btnSettings, btnSexan, btnSexton, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If btnHistory and tvTitle are both missing, id still holds R.id.btnHistory when the block
    // exits, so the message names btnHistory.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
