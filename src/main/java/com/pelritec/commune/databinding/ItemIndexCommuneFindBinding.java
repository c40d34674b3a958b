/*
 * Gives typed access to the item_index_commune_find layout, whose root is a CardView. inflate
 * builds it and hands the root to bind, which finds two image views and four text views beneath
 * it. The root is stored twice, as the private root and as item. bind yields either a complete
 * binding or an exception naming the first absent child.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelritec.commune.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemIndexCommuneFindBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView item;

  @NonNull
  public final ShapeableImageView ivCommune;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvTitle;

  private ItemIndexCommuneFindBinding(@NonNull CardView rootView, @NonNull CardView item,
      @NonNull ShapeableImageView ivCommune, @NonNull ImageView ivPoster,
      @NonNull TextView tvExplain, @NonNull TextView tvHot, @NonNull TextView tvJoin,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.item = item;
    this.ivCommune = ivCommune;
    this.ivPoster = ivPoster;
    this.tvExplain = tvExplain;
    this.tvHot = tvHot;
    this.tvJoin = tvJoin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexCommuneFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false lets parent shape the root's layout params. attachToParent
   * true then attaches through addView, which requires parent to be non-null.
   */
  @NonNull
  public static ItemIndexCommuneFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_index_commune_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexCommuneFindBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every failed check breaks out of this block. That skips the constructor call and reaches the
    // throw with id set to the failed lookup.
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView raises
      // ClassCastException immediately.
      CardView item = (CardView) rootView;

      id = R.id.iv_commune;
      ShapeableImageView ivCommune = ViewBindings.findChildViewById(rootView, id);
      if (ivCommune == null) {
        break missingId;
      }

      id = R.id.iv_poster;
      // ShapeableImageView extends ImageView, so a ShapeableImageView under iv_poster is accepted
      // here, while iv_commune must be a ShapeableImageView.
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      // This is the last lookup. The binding is built only when tv_title and the five lookups
      // before it succeed; for example, a missing tv_hot stops the search before tv_join and
      // tv_title are checked.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemIndexCommuneFindBinding((CardView) rootView, item, ivCommune, ivPoster,
          tvExplain, tvHot, tvJoin, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
