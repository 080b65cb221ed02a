/*
 * Holds typed references to the help dialog: a LinearLayout root, an image back button, a
 * LinearLayout legend container and three text views for the femman intro, the rest of the text
 * and the source. Both inflate overloads load dialog_help and pass the root to bind, which finds
 * the five views in field order and builds the holder, or throws naming the first absent view.
 */
package com.dorvara.nian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvara.nian.R;

public final class DialogHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton btnHelpBack;

  @NonNull
  public final LinearLayout legendContainer;

  @NonNull
  public final TextView tvHelpFemmanIntro;

  @NonNull
  public final TextView tvHelpRest;

  @NonNull
  public final TextView tvHelpSource;

  private DialogHelpBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnHelpBack, @NonNull LinearLayout legendContainer,
      @NonNull TextView tvHelpFemmanIntro, @NonNull TextView tvHelpRest,
      @NonNull TextView tvHelpSource) {
    this.rootView = rootView;
    this.btnHelpBack = btnHelpBack;
    this.legendContainer = legendContainer;
    this.tvHelpFemmanIntro = tvHelpFemmanIntro;
    this.tvHelpRest = tvHelpRest;
    this.tvHelpSource = tvHelpSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives the root its layout params without attaching it; the addView below runs only
    // when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelpBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnHelpBack;
      AppCompatImageButton btnHelpBack = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpBack == null) {
        break missingId;
      }

      // The result is cast to LinearLayout on assignment, so a legendContainer id on another view
      // type throws ClassCastException instead of breaking out.
      id = R.id.legendContainer;
      LinearLayout legendContainer = ViewBindings.findChildViewById(rootView, id);
      if (legendContainer == null) {
        break missingId;
      }

      id = R.id.tvHelpFemmanIntro;
      TextView tvHelpFemmanIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpFemmanIntro == null) {
        break missingId;
      }

      id = R.id.tvHelpRest;
      TextView tvHelpRest = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpRest == null) {
        break missingId;
      }

      id = R.id.tvHelpSource;
      TextView tvHelpSource = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpSource == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast; the three text views follow in the
      // constructor's parameter order.
      return new DialogHelpBinding((LinearLayout) rootView, btnHelpBack, legendContainer,
          tvHelpFemmanIntro, tvHelpRest, tvHelpSource);
    }
    // Reached only after a break, e.g. a missing tvHelpRest leaves id at R.id.tvHelpRest and the
    // exception text carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
