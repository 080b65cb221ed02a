/*
 * Binds the word list editor layout's views to typed fields so callers can reach them without
 * repeated lookups. `inflate` builds the view tree from the layout, optionally attaches it to a
 * parent, and passes it to `bind`. `bind` looks up each required child by id and throws a
 * NullPointerException naming the first one it cannot find. The root ScrollView is held twice:
 * privately for `getRoot` and publicly as `root`.
 */
package com.dorvara.nian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvara.nian.R;

public final class ActivityWordListEditorBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnAddWord;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatButton btnRemoveWord;

  @NonNull
  public final LinearLayout containerAdd;

  @NonNull
  public final LinearLayout containerRemove;

  @NonNull
  public final EditText etAddWord;

  @NonNull
  public final EditText etRemoveWord;

  /**
   * Holds the same ScrollView as `rootView`, since `bind` passes the one cast `rootView` for both
   * constructor arguments.
   */
  @NonNull
  public final ScrollView root;

  private ActivityWordListEditorBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnAddWord, @NonNull AppCompatImageButton btnBack,
      @NonNull AppCompatButton btnRemoveWord, @NonNull LinearLayout containerAdd,
      @NonNull LinearLayout containerRemove, @NonNull EditText etAddWord,
      @NonNull EditText etRemoveWord, @NonNull ScrollView root) {
    this.rootView = rootView;
    this.btnAddWord = btnAddWord;
    this.btnBack = btnBack;
    this.btnRemoveWord = btnRemoveWord;
    this.containerAdd = containerAdd;
    this.containerRemove = containerRemove;
    this.etAddWord = etAddWord;
    this.etRemoveWord = etRemoveWord;
    this.root = root;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordListEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached, so the caller must add it to a window or parent itself, for
    // example with `setContentView(getRoot())`.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordListEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout parameters; attaching,
    // when asked for, happens through `addView` below.
    View root = inflater.inflate(R.layout.activity_word_list_editor, parent, false);
    if (attachToParent) {
      // A null parent with `attachToParent` true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordListEditorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves the labeled block with `id` still holding the id being sought, so
    // the code after the block can report it. Because the lookups run in a fixed order, only the
    // first missing view is named; if both `btnAddWord` and `etAddWord` are absent, the message
    // names `btnAddWord`.
    missingId: {
      id = R.id.btnAddWord;
      AppCompatButton btnAddWord = ViewBindings.findChildViewById(rootView, id);
      if (btnAddWord == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRemoveWord;
      AppCompatButton btnRemoveWord = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveWord == null) {
        break missingId;
      }

      id = R.id.containerAdd;
      LinearLayout containerAdd = ViewBindings.findChildViewById(rootView, id);
      if (containerAdd == null) {
        break missingId;
      }

      id = R.id.containerRemove;
      LinearLayout containerRemove = ViewBindings.findChildViewById(rootView, id);
      if (containerRemove == null) {
        break missingId;
      }

      id = R.id.etAddWord;
      EditText etAddWord = ViewBindings.findChildViewById(rootView, id);
      if (etAddWord == null) {
        break missingId;
      }

      id = R.id.etRemoveWord;
      EditText etRemoveWord = ViewBindings.findChildViewById(rootView, id);
      if (etRemoveWord == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a ScrollView.
      ScrollView root = (ScrollView) rootView;

      return new ActivityWordListEditorBinding((ScrollView) rootView, btnAddWord, btnBack,
          btnRemoveWord, containerAdd, containerRemove, etAddWord, etRemoveWord, root);
    }
    // Converts the numeric id into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
