/*
 * Gives typed access to the language_item card. The CardView root holds edit and delete icons, a
 * language name, three value/label text pairs for read, speak and write, a container and a plain
 * view. Both inflate paths end in bind, which finds the eleven child ids in field order and passes
 * them with the cast root to the constructor. The first id that cannot be found is named in a
 * NullPointerException, and no binding is returned.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;

public final class LanguageItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Fields are assigned once in the constructor, so a binding stays tied to the one view tree
   * passed to bind. Showing new data means updating these views, not replacing the references.
   */
  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final AppCompatImageView edit;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView tvLanguageName;

  /**
   * Each value field pairs with the label field after it: tvRead with tvReadLabel, tvSpeak with
   * tvSpeakLabel, and tvWrite with tvWriteLabel.
   */
  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvReadLabel;

  @NonNull
  public final TextView tvSpeak;

  @NonNull
  public final TextView tvSpeakLabel;

  @NonNull
  public final TextView tvWrite;

  @NonNull
  public final TextView tvWriteLabel;

  /**
   * Typed as a plain View, so the layout may use any widget for the id view.
   */
  @NonNull
  public final View view;

  private LanguageItemBinding(@NonNull CardView rootView, @NonNull AppCompatImageView delete,
      @NonNull AppCompatImageView edit, @NonNull LinearLayout linearLayout4,
      @NonNull TextView tvLanguageName, @NonNull TextView tvRead, @NonNull TextView tvReadLabel,
      @NonNull TextView tvSpeak, @NonNull TextView tvSpeakLabel, @NonNull TextView tvWrite,
      @NonNull TextView tvWriteLabel, @NonNull View view) {
    this.rootView = rootView;
    this.delete = delete;
    this.edit = edit;
    this.linearLayout4 = linearLayout4;
    this.tvLanguageName = tvLanguageName;
    this.tvRead = tvRead;
    this.tvReadLabel = tvReadLabel;
    this.tvSpeak = tvSpeak;
    this.tvSpeakLabel = tvSpeakLabel;
    this.tvWrite = tvWrite;
    this.tvWriteLabel = tvWriteLabel;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and added only when asked, so parent may be null
    // unless attachToParent is true.
    View root = inflater.inflate(R.layout.language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Lookups follow field order, so when several ids are missing the error names the earliest:
      // delete before edit, and so on down to view.
      id = R.id.delete;
      AppCompatImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatImageView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.tv_language_name;
      TextView tvLanguageName = rootView.findViewById(id);
      if (tvLanguageName == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_read_label;
      TextView tvReadLabel = rootView.findViewById(id);
      if (tvReadLabel == null) {
        break missingId;
      }

      id = R.id.tv_speak;
      TextView tvSpeak = rootView.findViewById(id);
      if (tvSpeak == null) {
        break missingId;
      }

      id = R.id.tv_speak_label;
      TextView tvSpeakLabel = rootView.findViewById(id);
      if (tvSpeakLabel == null) {
        break missingId;
      }

      id = R.id.tv_write;
      TextView tvWrite = rootView.findViewById(id);
      if (tvWrite == null) {
        break missingId;
      }

      id = R.id.tv_write_label;
      TextView tvWriteLabel = rootView.findViewById(id);
      if (tvWriteLabel == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The CardView cast runs last, after all eleven lookups; a root of another type then throws
      // ClassCastException.
      return new LanguageItemBinding((CardView) rootView, delete, edit, linearLayout4, tvLanguageName,
          tvRead, tvReadLabel, tvSpeak, tvSpeakLabel, tvWrite, tvWriteLabel, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
