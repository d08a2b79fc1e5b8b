/*
 * Holds typed references to the id-bearing views of the blog_item layout, so callers reach them
 * without repeated lookups. Both inflate overloads inflate the layout and pass its root to bind,
 * and a caller that already holds an inflated view can call bind directly. bind looks up each
 * required id in a fixed order and wraps the author, city and department rows in their own
 * BlogKeyValueItemBinding. It builds the instance only when every lookup succeeds, and otherwise
 * throws naming the first id that was missing.
 */
package com.galtatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.galtatra.doctor.R;

public final class BlogItemBinding implements ViewBinding {
  /**
   * The card at the top of the inflated tree, returned by getRoot; cardView refers to this same
   * object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Group actionGroup;

  /**
   * authorName, cityName and departmentName are nested bindings, each made by
   * BlogKeyValueItemBinding.bind, so each found view must itself be a LinearLayout containing
   * tv_text and tv_title or binding fails.
   */
  @NonNull
  public final BlogKeyValueItemBinding authorName;

  @NonNull
  public final Barrier barrier;

  /**
   * Not looked up by id: bind casts the root into it, so it is always identical to rootView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final BlogKeyValueItemBinding cityName;

  @NonNull
  public final BlogKeyValueItemBinding departmentName;

  @NonNull
  public final LinearLayout description;

  @NonNull
  public final Group group;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivDel;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final View space;

  @NonNull
  public final AppCompatTextView tvBlogName;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private BlogItemBinding(@NonNull CardView rootView, @NonNull Group actionGroup,
      @NonNull BlogKeyValueItemBinding authorName, @NonNull Barrier barrier,
      @NonNull CardView cardView, @NonNull BlogKeyValueItemBinding cityName,
      @NonNull BlogKeyValueItemBinding departmentName, @NonNull LinearLayout description,
      @NonNull Group group, @NonNull Guideline guideline, @NonNull AppCompatImageView ivDel,
      @NonNull AppCompatImageView ivEdit, @NonNull ConstraintLayout parentView,
      @NonNull View space, @NonNull AppCompatTextView tvBlogName,
      @NonNull AppCompatTextView tvDescription, @NonNull WebView webView) {
    this.rootView = rootView;
    this.actionGroup = actionGroup;
    this.authorName = authorName;
    this.barrier = barrier;
    this.cardView = cardView;
    this.cityName = cityName;
    this.departmentName = departmentName;
    this.description = description;
    this.group = group;
    this.guideline = guideline;
    this.ivDel = ivDel;
    this.ivEdit = ivEdit;
    this.parentView = parentView;
    this.space = space;
    this.tvBlogName = tvBlogName;
    this.tvDescription = tvDescription;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters from the XML are not resolved against any
   * container.
   */
  @NonNull
  public static BlogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching and adds the root by hand. The parent still
   * supplies layout parameters, and bind receives the inflated root instead of the parent, which
   * inflating with attachment would return.
   */
  @NonNull
  public static BlogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.blog_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the resource when a required id is absent from
   * rootView's subtree. A view of the wrong class for its field fails with ClassCastException at
   * that assignment.
   */
  @NonNull
  public static BlogItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    // id is set before each lookup so that after a break it still holds the id that failed.
    missingId: {
      id = R.id.action_group;
      Group actionGroup = rootView.findViewById(id);
      if (actionGroup == null) {
        break missingId;
      }

      id = R.id.author_name;
      View authorName = rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }
      // The nested row is bound right after its lookup, so a row missing tv_text or tv_title
      // throws from BlogKeyValueItemBinding.bind before the later ids here are checked.
      BlogKeyValueItemBinding binding_authorName = BlogKeyValueItemBinding.bind(authorName);

      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      // This cast runs after the first three lookups. A root that is not a CardView therefore gets
      // ClassCastException here only if action_group, author_name and barrier were all found.
      CardView cardView2 = (CardView) rootView;

      id = R.id.city_name;
      View cityName = rootView.findViewById(id);
      if (cityName == null) {
        break missingId;
      }
      BlogKeyValueItemBinding binding_cityName = BlogKeyValueItemBinding.bind(cityName);

      id = R.id.department_name;
      View departmentName = rootView.findViewById(id);
      if (departmentName == null) {
        break missingId;
      }
      BlogKeyValueItemBinding binding_departmentName = BlogKeyValueItemBinding.bind(departmentName);

      id = R.id.description;
      LinearLayout description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_del;
      AppCompatImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      // This id is read from com.galtatra.teleclinic.R, not com.galtatra.doctor.R, so renaming or
      // removing that resource there breaks this lookup.
      id = com.galtatra.teleclinic.R.id.parent_view;
      ConstraintLayout parentView = rootView.findViewById(id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_blog_name;
      AppCompatTextView tvBlogName = rootView.findViewById(id);
      if (tvBlogName == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new BlogItemBinding((CardView) rootView, actionGroup, binding_authorName, barrier,
          cardView2, binding_cityName, binding_departmentName, description, group, guideline, ivDel,
          ivEdit, parentView, space, tvBlogName, tvDescription, webView);
    }
    // getResourceName gives the package:type/entry form, for example package:id/web_view when
    // web_view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
