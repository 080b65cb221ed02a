/*
 * Exposes the activity_settings layout's back button, four vibration radio buttons, their radio
 * group and two switches as typed fields under a ScrollView root. inflate creates the view tree
 * and passes the root to bind, or a caller hands an existing root to bind directly. bind resolves
 * each of the eight children by id in order and throws on the first one absent. An instance
 * therefore always has every field filled, and getRoot returns the ScrollView typed as such.
 */
package com.dorvara.nian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvara.nian.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  /**
   * Each radio button and the group holding them are resolved independently by id from the root,
   * so a button is found wherever it sits under the root, not only through rgVibration.
   */
  @NonNull
  public final RadioButton rbVibLight;

  @NonNull
  public final RadioButton rbVibOff;

  @NonNull
  public final RadioButton rbVibStandard;

  @NonNull
  public final RadioButton rbVibStrong;

  @NonNull
  public final RadioGroup rgVibration;

  /**
   * Both switches are SwitchCompat, so the layout must declare that class or a subclass for the
   * typed lookup in bind to succeed.
   */
  @NonNull
  public final SwitchCompat switchDailyMode;

  @NonNull
  public final SwitchCompat switchDarkTheme;

  private ActivitySettingsBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull RadioButton rbVibLight,
      @NonNull RadioButton rbVibOff, @NonNull RadioButton rbVibStandard,
      @NonNull RadioButton rbVibStrong, @NonNull RadioGroup rgVibration,
      @NonNull SwitchCompat switchDailyMode, @NonNull SwitchCompat switchDarkTheme) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rbVibLight = rbVibLight;
    this.rbVibOff = rbVibOff;
    this.rbVibStandard = rbVibStandard;
    this.rbVibStrong = rbVibStrong;
    this.rgVibration = rgVibration;
    this.switchDailyMode = switchDailyMode;
    this.switchDarkTheme = switchDarkTheme;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below, not by the inflater; true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order, so the earliest missing view in this sequence is the one
      // reported.
      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rbVibLight;
      RadioButton rbVibLight = ViewBindings.findChildViewById(rootView, id);
      if (rbVibLight == null) {
        break missingId;
      }

      id = R.id.rbVibOff;
      RadioButton rbVibOff = ViewBindings.findChildViewById(rootView, id);
      if (rbVibOff == null) {
        break missingId;
      }

      id = R.id.rbVibStandard;
      RadioButton rbVibStandard = ViewBindings.findChildViewById(rootView, id);
      if (rbVibStandard == null) {
        break missingId;
      }

      id = R.id.rbVibStrong;
      RadioButton rbVibStrong = ViewBindings.findChildViewById(rootView, id);
      if (rbVibStrong == null) {
        break missingId;
      }

      id = R.id.rgVibration;
      RadioGroup rgVibration = ViewBindings.findChildViewById(rootView, id);
      if (rgVibration == null) {
        break missingId;
      }

      id = R.id.switchDailyMode;
      // A view with this id that is not a SwitchCompat throws ClassCastException on assignment
      // instead of reaching the missing-id path.
      SwitchCompat switchDailyMode = ViewBindings.findChildViewById(rootView, id);
      if (switchDailyMode == null) {
        break missingId;
      }

      id = R.id.switchDarkTheme;
      SwitchCompat switchDarkTheme = ViewBindings.findChildViewById(rootView, id);
      if (switchDarkTheme == null) {
        break missingId;
      }

      // The cast requires a ScrollView root even after all eight children have been found.
      return new ActivitySettingsBinding((ScrollView) rootView, btnBack, rbVibLight, rbVibOff,
          rbVibStandard, rbVibStrong, rgVibration, switchDailyMode, switchDarkTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with rbVibOff and switchDarkTheme both missing, the block exits at rbVibOff, so
    // only that name appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
