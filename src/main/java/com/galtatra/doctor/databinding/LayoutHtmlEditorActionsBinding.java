/*
 * Wraps the inflated editor toolbar layout, whose root is a horizontal scroll view, and gives
 * typed access to its twenty-six image buttons: alignment, colours, headings 1 to 6, lists, link,
 * undo/redo and inline styles. Callers either inflate the layout through an inflate overload or
 * pass an existing view to bind. Both paths end in bind, which looks up each button by id in a
 * fixed order and fails on the first one that is missing. A successful bind yields final
 * references into that one hierarchy, with getRoot returning its root.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;

/**
 * Holds only final references, so a binding stays tied to the hierarchy it was built from; binding
 * another hierarchy needs a new instance from bind or inflate.
 */
public final class LayoutHtmlEditorActionsBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final ImageButton actionAlignCenter;

  @NonNull
  public final ImageButton actionAlignLeft;

  @NonNull
  public final ImageButton actionAlignRight;

  @NonNull
  public final ImageButton actionBgColor;

  @NonNull
  public final ImageButton actionBlockQuote;

  @NonNull
  public final ImageButton actionBold;

  @NonNull
  public final ImageButton actionHeading1;

  @NonNull
  public final ImageButton actionHeading2;

  @NonNull
  public final ImageButton actionHeading3;

  @NonNull
  public final ImageButton actionHeading4;

  @NonNull
  public final ImageButton actionHeading5;

  @NonNull
  public final ImageButton actionHeading6;

  @NonNull
  public final ImageButton actionIndent;

  @NonNull
  public final ImageButton actionInsertBullets;

  @NonNull
  public final ImageButton actionInsertCheckbox;

  @NonNull
  public final ImageButton actionInsertLink;

  @NonNull
  public final ImageButton actionInsertNumbers;

  @NonNull
  public final ImageButton actionItalic;

  @NonNull
  public final ImageButton actionOutdent;

  @NonNull
  public final ImageButton actionRedo;

  @NonNull
  public final ImageButton actionStrikethrough;

  @NonNull
  public final ImageButton actionSubscript;

  @NonNull
  public final ImageButton actionSuperscript;

  @NonNull
  public final ImageButton actionTxtColor;

  @NonNull
  public final ImageButton actionUnderline;

  @NonNull
  public final ImageButton actionUndo;

  /**
   * Refers to the same object as rootView, because bind passes the root view for both arguments;
   * this public field is a second way to reach the root with its concrete type.
   */
  @NonNull
  public final HorizontalScrollView actions;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor stores the references without checking them again.
   */
  private LayoutHtmlEditorActionsBinding(@NonNull HorizontalScrollView rootView,
      @NonNull ImageButton actionAlignCenter, @NonNull ImageButton actionAlignLeft,
      @NonNull ImageButton actionAlignRight, @NonNull ImageButton actionBgColor,
      @NonNull ImageButton actionBlockQuote, @NonNull ImageButton actionBold,
      @NonNull ImageButton actionHeading1, @NonNull ImageButton actionHeading2,
      @NonNull ImageButton actionHeading3, @NonNull ImageButton actionHeading4,
      @NonNull ImageButton actionHeading5, @NonNull ImageButton actionHeading6,
      @NonNull ImageButton actionIndent, @NonNull ImageButton actionInsertBullets,
      @NonNull ImageButton actionInsertCheckbox, @NonNull ImageButton actionInsertLink,
      @NonNull ImageButton actionInsertNumbers, @NonNull ImageButton actionItalic,
      @NonNull ImageButton actionOutdent, @NonNull ImageButton actionRedo,
      @NonNull ImageButton actionStrikethrough, @NonNull ImageButton actionSubscript,
      @NonNull ImageButton actionSuperscript, @NonNull ImageButton actionTxtColor,
      @NonNull ImageButton actionUnderline, @NonNull ImageButton actionUndo,
      @NonNull HorizontalScrollView actions) {
    this.rootView = rootView;
    this.actionAlignCenter = actionAlignCenter;
    this.actionAlignLeft = actionAlignLeft;
    this.actionAlignRight = actionAlignRight;
    this.actionBgColor = actionBgColor;
    this.actionBlockQuote = actionBlockQuote;
    this.actionBold = actionBold;
    this.actionHeading1 = actionHeading1;
    this.actionHeading2 = actionHeading2;
    this.actionHeading3 = actionHeading3;
    this.actionHeading4 = actionHeading4;
    this.actionHeading5 = actionHeading5;
    this.actionHeading6 = actionHeading6;
    this.actionIndent = actionIndent;
    this.actionInsertBullets = actionInsertBullets;
    this.actionInsertCheckbox = actionInsertCheckbox;
    this.actionInsertLink = actionInsertLink;
    this.actionInsertNumbers = actionInsertNumbers;
    this.actionItalic = actionItalic;
    this.actionOutdent = actionOutdent;
    this.actionRedo = actionRedo;
    this.actionStrikethrough = actionStrikethrough;
    this.actionSubscript = actionSubscript;
    this.actionSuperscript = actionSuperscript;
    this.actionTxtColor = actionTxtColor;
    this.actionUnderline = actionUnderline;
    this.actionUndo = actionUndo;
    this.actions = actions;
  }

  /**
   * Returns the stored HorizontalScrollView, narrowing the View type declared by ViewBinding so
   * callers need no cast.
   */
  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static LayoutHtmlEditorActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, parent.addView throws a NullPointerException
   * after inflation has already run.
   */
  @NonNull
  public static LayoutHtmlEditorActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than the parent; the parent only supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.layout_html_editor_actions, parent, false);
    // Attaching here, after inflation, keeps root pointing at the layout root that bind expects,
    // instead of the parent that inflate would return if it attached the view itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks a required button fails here, through the exception from bind, rather
    // than later when a field is first used.
    return bind(root);
  }

  /**
   * Accepts any view, for example one inflated elsewhere, but it must be this layout's
   * HorizontalScrollView root, or the final cast throws a ClassCastException; each lookup searches
   * that view and its descendants.
   */
  @NonNull
  public static LayoutHtmlEditorActionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Control can leave this block only through a break, because its last statement returns, so
    // the code after it runs exactly when a lookup came back null.
    missingId: {
      // Lookups run in this fixed order and stop at the first null: if action_align_center and
      // action_align_left exist but action_align_right does not, id still holds
      // R.id.action_align_right when the block is left, and no later button is looked up.
      id = R.id.action_align_center;
      // The cast assumes the view with this id is an ImageButton or a subclass; a different widget
      // type under the same id throws a ClassCastException, not the missing-view error.
      ImageButton actionAlignCenter = (ImageButton) rootView.findViewById(id);
      if (actionAlignCenter == null) {
        break missingId;
      }

      id = R.id.action_align_left;
      ImageButton actionAlignLeft = (ImageButton) rootView.findViewById(id);
      if (actionAlignLeft == null) {
        break missingId;
      }

      id = R.id.action_align_right;
      ImageButton actionAlignRight = (ImageButton) rootView.findViewById(id);
      if (actionAlignRight == null) {
        break missingId;
      }

      id = R.id.action_bg_color;
      ImageButton actionBgColor = (ImageButton) rootView.findViewById(id);
      if (actionBgColor == null) {
        break missingId;
      }

      id = R.id.action_block_quote;
      ImageButton actionBlockQuote = (ImageButton) rootView.findViewById(id);
      if (actionBlockQuote == null) {
        break missingId;
      }

      id = R.id.action_bold;
      ImageButton actionBold = (ImageButton) rootView.findViewById(id);
      if (actionBold == null) {
        break missingId;
      }

      id = R.id.action_heading1;
      ImageButton actionHeading1 = (ImageButton) rootView.findViewById(id);
      if (actionHeading1 == null) {
        break missingId;
      }

      id = R.id.action_heading2;
      ImageButton actionHeading2 = (ImageButton) rootView.findViewById(id);
      if (actionHeading2 == null) {
        break missingId;
      }

      id = R.id.action_heading3;
      ImageButton actionHeading3 = (ImageButton) rootView.findViewById(id);
      if (actionHeading3 == null) {
        break missingId;
      }

      id = R.id.action_heading4;
      ImageButton actionHeading4 = (ImageButton) rootView.findViewById(id);
      if (actionHeading4 == null) {
        break missingId;
      }

      id = R.id.action_heading5;
      ImageButton actionHeading5 = (ImageButton) rootView.findViewById(id);
      if (actionHeading5 == null) {
        break missingId;
      }

      id = R.id.action_heading6;
      ImageButton actionHeading6 = (ImageButton) rootView.findViewById(id);
      if (actionHeading6 == null) {
        break missingId;
      }

      id = R.id.action_indent;
      ImageButton actionIndent = (ImageButton) rootView.findViewById(id);
      if (actionIndent == null) {
        break missingId;
      }

      id = R.id.action_insert_bullets;
      ImageButton actionInsertBullets = (ImageButton) rootView.findViewById(id);
      if (actionInsertBullets == null) {
        break missingId;
      }

      id = R.id.action_insert_checkbox;
      ImageButton actionInsertCheckbox = (ImageButton) rootView.findViewById(id);
      if (actionInsertCheckbox == null) {
        break missingId;
      }

      id = R.id.action_insert_link;
      ImageButton actionInsertLink = (ImageButton) rootView.findViewById(id);
      if (actionInsertLink == null) {
        break missingId;
      }

      id = R.id.action_insert_numbers;
      ImageButton actionInsertNumbers = (ImageButton) rootView.findViewById(id);
      if (actionInsertNumbers == null) {
        break missingId;
      }

      id = R.id.action_italic;
      ImageButton actionItalic = (ImageButton) rootView.findViewById(id);
      if (actionItalic == null) {
        break missingId;
      }

      id = R.id.action_outdent;
      ImageButton actionOutdent = (ImageButton) rootView.findViewById(id);
      if (actionOutdent == null) {
        break missingId;
      }

      id = R.id.action_redo;
      ImageButton actionRedo = (ImageButton) rootView.findViewById(id);
      if (actionRedo == null) {
        break missingId;
      }

      id = R.id.action_strikethrough;
      ImageButton actionStrikethrough = (ImageButton) rootView.findViewById(id);
      if (actionStrikethrough == null) {
        break missingId;
      }

      id = R.id.action_subscript;
      ImageButton actionSubscript = (ImageButton) rootView.findViewById(id);
      if (actionSubscript == null) {
        break missingId;
      }

      id = R.id.action_superscript;
      ImageButton actionSuperscript = (ImageButton) rootView.findViewById(id);
      if (actionSuperscript == null) {
        break missingId;
      }

      id = R.id.action_txt_color;
      ImageButton actionTxtColor = (ImageButton) rootView.findViewById(id);
      if (actionTxtColor == null) {
        break missingId;
      }

      id = R.id.action_underline;
      ImageButton actionUnderline = (ImageButton) rootView.findViewById(id);
      if (actionUnderline == null) {
        break missingId;
      }

      id = R.id.action_undo;
      ImageButton actionUndo = (ImageButton) rootView.findViewById(id);
      if (actionUndo == null) {
        break missingId;
      }

      // No lookup is done here: the root view is itself this view, so it is cast and reused.
      HorizontalScrollView actions = (HorizontalScrollView) rootView;

      return new LayoutHtmlEditorActionsBinding((HorizontalScrollView) rootView, actionAlignCenter,
          actionAlignLeft, actionAlignRight, actionBgColor, actionBlockQuote, actionBold,
          actionHeading1, actionHeading2, actionHeading3, actionHeading4, actionHeading5,
          actionHeading6, actionIndent, actionInsertBullets, actionInsertCheckbox, actionInsertLink,
          actionInsertNumbers, actionItalic, actionOutdent, actionRedo, actionStrikethrough,
          actionSubscript, actionSuperscript, actionTxtColor, actionUnderline, actionUndo, actions);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException naming the first absent id, so a
    // binding with a null field is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
