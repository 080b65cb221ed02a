/*
 * Holds typed references to the abort dialog's root LinearLayout and its no and yes buttons. Both
 * inflate overloads load the layout and pass the root to bind, which finds each button and builds
 * the holder; callers that already have the view call bind directly.
 */
package com.dorvara.nian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvara.nian.R;

public final class DialogAbortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAbortNo;

  @NonNull
  public final AppCompatButton btnAbortYes;

  private DialogAbortBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnAbortNo,
      @NonNull AppCompatButton btnAbortYes) {
    this.rootView = rootView;
    this.btnAbortNo = btnAbortNo;
    this.btnAbortYes = btnAbortYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAbortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAbortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets its layout params; attaching happens by hand below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_abort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAbortBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out with id still naming that view, and only then is the throw below
    // reached; success returns from inside the block.
    missingId: {
      id = R.id.btnAbortNo;
      AppCompatButton btnAbortNo = ViewBindings.findChildViewById(rootView, id);
      if (btnAbortNo == null) {
        break missingId;
      }

      id = R.id.btnAbortYes;
      AppCompatButton btnAbortYes = ViewBindings.findChildViewById(rootView, id);
      if (btnAbortYes == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new DialogAbortBinding((LinearLayout) rootView, btnAbortNo, btnAbortYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
