/*
 * Declares the binding type for the news_item layout, exposing its card container, its image view
 * and a bindable NewItemEntity. The static inflate and bind methods are the way to create it: each
 * passes R.layout.news_item to ViewDataBinding. The overloads without a component use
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

public abstract class NewsItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView newsItemContainer;

  @NonNull
  public final ImageView newsItemImage;

  /**
   * Holds the last entity given to setNewItemEntity and is null before the first call;
   * getNewItemEntity returns it unchanged.
   */
  @Bindable
  protected NewItemEntity mNewItemEntity;

  protected NewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView newsItemContainer, ImageView newsItemImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsItemContainer = newsItemContainer;
    this.newsItemImage = newsItemImage;
  }

  /**
   * The implementation writes mNewItemEntity and schedules the rebind that draws the image.
   */
  public abstract void setNewItemEntity(@Nullable NewItemEntity newItemEntity);

  @Nullable
  public NewItemEntity getNewItemEntity() {
    return mNewItemEntity;
  }

  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<NewsItemBinding>inflateInternal(inflater, R.layout.news_item, root, attachToRoot, component);
  }

  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller adds getRoot() of the result to a
    // container.
    return ViewDataBinding.<NewsItemBinding>inflateInternal(inflater, R.layout.news_item, null, false, component);
  }

  public static NewsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a news_item layout; bind looks up the binding by that layout
    // id.
    return (NewsItemBinding)bind(component, view, R.layout.news_item);
  }
}
