/*
 * Holds typed references to the views of R.layout.activity_personal_page, whose root is a
 * MotionLayout. A caller either calls inflate, which builds the view tree and hands it to bind, or
 * calls bind on a tree it already has. bind looks up eighteen child ids in a fixed order and
 * passes every found view to the private constructor, so a returned binding never holds a null
 * field. If any id is missing, no binding is built and a NullPointerException names the first
 * missing id.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelritec.commune.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances exist only through bind, because the constructor is private, and every field is final,
 * so the references stay tied to the tree they were found in.
 */
public final class ActivityPersonalPageBinding implements ViewBinding {
  /**
   * The root view given to bind, exposed through getRoot; bind casts it to MotionLayout, so a
   * layout with a different root class fails there with a ClassCastException.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Group groupFans;

  @NonNull
  public final Group groupFollow;

  @NonNull
  public final Group groupReceive;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMenu;

  /**
   * A Guideline only positions other views, but it is still a View, so it is found by id and
   * null-checked like the visible widgets.
   */
  @NonNull
  public final Guideline lineBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvReceiveCount;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Stores each argument unchanged; bind is its only caller and has already checked every argument
   * for null.
   */
  private ActivityPersonalPageBinding(@NonNull MotionLayout rootView, @NonNull Button button,
      @NonNull Group groupFans, @NonNull Group groupFollow, @NonNull Group groupReceive,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivMenu,
      @NonNull Guideline lineBar, @NonNull TabLayout tabLayout, @NonNull TextView tvExplain,
      @NonNull TextView tvFans, @NonNull TextView tvFansCount, @NonNull TextView tvFollow,
      @NonNull TextView tvFollowCount, @NonNull TextView tvName, @NonNull TextView tvReceive,
      @NonNull TextView tvReceiveCount, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.button = button;
    this.groupFans = groupFans;
    this.groupFollow = groupFollow;
    this.groupReceive = groupReceive;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivMenu = ivMenu;
    this.lineBar = lineBar;
    this.tabLayout = tabLayout;
    this.tvExplain = tvExplain;
    this.tvFans = tvFans;
    this.tvFansCount = tvFansCount;
    this.tvFollow = tvFollow;
    this.tvFollowCount = tvFollowCount;
    this.tvName = tvName;
    this.tvReceive = tvReceive;
    this.tvReceiveCount = tvReceiveCount;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    // Returns the same MotionLayout instance that bind received, on every call.
    return rootView;
  }

  @NonNull
  public static ActivityPersonalPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the inflater has no container to build layout
    // params for the root; its layout attributes take effect only once some parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params that fit that container, but always with attach
    // false, so attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.activity_personal_page, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the same tree object is bound either way.
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalPageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break out of the block it still names the
    // view that was not found, which the error message uses.
    int id;
    // Labeled block used as a single exit: each failed lookup breaks to the code after it instead
    // of repeating the throw.
    missingId: {
      id = R.id.button;
      // ViewBindings.findChildViewById searches the views under rootView for this id and returns
      // null when none matches; the cast assumes the layout declares a Button for it.
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.groupFans;
      Group groupFans = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupFans == null) {
        break missingId;
      }

      id = R.id.groupFollow;
      Group groupFollow = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupFollow == null) {
        break missingId;
      }

      id = R.id.groupReceive;
      Group groupReceive = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupReceive == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.lineBar;
      Guideline lineBar = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (lineBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvExplain;
      TextView tvExplain = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tvFans;
      TextView tvFans = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tvFansCount;
      TextView tvFansCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvFollowCount;
      TextView tvFollowCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReceive;
      TextView tvReceive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tvReceiveCount;
      TextView tvReceiveCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveCount == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager2 viewPage = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view.
      return new ActivityPersonalPageBinding((MotionLayout) rootView, button, groupFans,
          groupFollow, groupReceive, ivAvatar, ivBack, ivMenu, lineBar, tabLayout, tvExplain,
          tvFans, tvFansCount, tvFollow, tvFollowCount, tvName, tvReceive, tvReceiveCount, viewPage);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never get a binding with absent views; only the
    // first missing id in lookup order is reported, so if both tvName and viewPage are absent,
    // tvName is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
