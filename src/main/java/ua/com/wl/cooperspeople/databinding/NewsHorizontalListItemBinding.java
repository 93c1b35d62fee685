/*
 * Declares the binding type for the news_horizontal_list_item layout, holding the card container
 * and image views plus a bindable NewItemEntity. A concrete subclass turns that entity into the
 * image. Instances come only from the static inflate and bind methods, which pass the layout id to
 * ViewDataBinding and cast the result. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package ua.com.wl.cooperspeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import ua.com.wl.cooperspeople.R;
import ua.com.wl.cooperspeople.model.entities.news.NewItemEntity;

public abstract class NewsHorizontalListItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView newsHorizontalItemContainer;

  @NonNull
  public final ImageView newsHorizontalItemImage;

  /**
   * Stays null until setNewItemEntity runs; the getter returns whatever was last set, including
   * null.
   */
  @Bindable
  protected NewItemEntity mNewItemEntity;

  protected NewsHorizontalListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView newsHorizontalItemContainer, ImageView newsHorizontalItemImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsHorizontalItemContainer = newsHorizontalItemContainer;
    this.newsHorizontalItemImage = newsHorizontalItemImage;
  }

  /**
   * Implementations must store the value in mNewItemEntity, because getNewItemEntity reads that
   * field.
   */
  public abstract void setNewItemEntity(@Nullable NewItemEntity newItemEntity);

  @Nullable
  public NewItemEntity getNewItemEntity() {
    return mNewItemEntity;
  }

  @NonNull
  public static NewsHorizontalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsHorizontalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<NewsHorizontalListItemBinding>inflateInternal(inflater, R.layout.news_horizontal_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static NewsHorizontalListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsHorizontalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<NewsHorizontalListItemBinding>inflateInternal(inflater, R.layout.news_horizontal_list_item, null, false, component);
  }

  public static NewsHorizontalListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsHorizontalListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a news_horizontal_list_item layout, since this layout id
    // decides which binding is built.
    return (NewsHorizontalListItemBinding)bind(component, view, R.layout.news_horizontal_list_item);
  }
}
