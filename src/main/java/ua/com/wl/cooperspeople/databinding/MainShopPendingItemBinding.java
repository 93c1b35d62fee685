/*
 * Declares the binding for the main_shop_pending_item layout: eight pending-shop view references
 * located at construction and one bindable ShopItemEntity whose setter a subclass implements. Its
 * structure matches MainShopGeneralItemBinding, with every factory resolving to the pending layout
 * id instead. Overloads without a component argument fall back to DataBindingUtil's default
 * component.
 */
package ua.com.wl.cooperspeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import ua.com.wl.cooperspeople.R;
import ua.com.wl.cooperspeople.model.entities.shops.ShopItemEntity;

public abstract class MainShopPendingItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView shopPendingAddress;

  @NonNull
  public final MaterialCardView shopPendingImageCardView;

  @NonNull
  public final ImageView shopPendingImageView;

  @NonNull
  public final FrameLayout shopPendingItemContainer;

  @NonNull
  public final TextView shopPendingItemShopsFirstItemTitle;

  @NonNull
  public final TextView shopPendingName;

  @NonNull
  public final LinearLayout shopPendingTextsContainer;

  @NonNull
  public final TextView shopPendingTimes;

  @Bindable
  protected ShopItemEntity mShopItemEntity;

  /**
   * Every view argument arrives already cast by the subclass constructor from its bindings array;
   * this constructor only stores them.
   */
  protected MainShopPendingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView shopPendingAddress, MaterialCardView shopPendingImageCardView,
      ImageView shopPendingImageView, FrameLayout shopPendingItemContainer,
      TextView shopPendingItemShopsFirstItemTitle, TextView shopPendingName,
      LinearLayout shopPendingTextsContainer, TextView shopPendingTimes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shopPendingAddress = shopPendingAddress;
    this.shopPendingImageCardView = shopPendingImageCardView;
    this.shopPendingImageView = shopPendingImageView;
    this.shopPendingItemContainer = shopPendingItemContainer;
    this.shopPendingItemShopsFirstItemTitle = shopPendingItemShopsFirstItemTitle;
    this.shopPendingName = shopPendingName;
    this.shopPendingTextsContainer = shopPendingTextsContainer;
    this.shopPendingTimes = shopPendingTimes;
  }

  /**
   * Returns the entity last set, or null if none has been.
   */
  @Nullable
  public ShopItemEntity getShopItemEntity() {
    return mShopItemEntity;
  }

  /**
   * The implementation stores the value in mShopItemEntity and requests a rebind; without the
   * rebind the views would not change.
   */
  public abstract void setShopItemEntity(@Nullable ShopItemEntity shopItemEntity);

  @NonNull
  public static MainShopPendingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainShopPendingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; the component is handed to
    // inflateInternal unchanged.
    return ViewDataBinding.<MainShopPendingItemBinding>inflateInternal(inflater, R.layout.main_shop_pending_item, root, attachToRoot, component);
  }

  @NonNull
  public static MainShopPendingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainShopPendingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the view is returned detached.
    return ViewDataBinding.<MainShopPendingItemBinding>inflateInternal(inflater, R.layout.main_shop_pending_item, null, false, component);
  }

  public static MainShopPendingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainShopPendingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from main_shop_pending_item.
    return (MainShopPendingItemBinding)bind(component, view, R.layout.main_shop_pending_item);
  }
}
