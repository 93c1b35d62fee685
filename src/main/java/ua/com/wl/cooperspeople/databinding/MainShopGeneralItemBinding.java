/*
 * Declares the binding for the main_shop_general_item layout: eight view references located at
 * construction and one bindable ShopItemEntity whose setter a subclass implements. The static
 * inflate and bind overloads all resolve to that layout id, and those without a component argument
 * use DataBindingUtil's default component. Callers set the entity after inflating, and the
 * subclass then schedules the views to be refreshed from it.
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

public abstract class MainShopGeneralItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView shopGeneralAddress;

  @NonNull
  public final MaterialCardView shopGeneralImageCardView;

  @NonNull
  public final ImageView shopGeneralImageView;

  @NonNull
  public final FrameLayout shopGeneralItemContainer;

  @NonNull
  public final TextView shopGeneralItemShopsFirstItemTitle;

  @NonNull
  public final TextView shopGeneralName;

  @NonNull
  public final LinearLayout shopGeneralTextsContainer;

  @NonNull
  public final TextView shopGeneralTimes;

  @Bindable
  protected ShopItemEntity mShopItemEntity;

  /**
   * Every view argument arrives already cast from the subclass's bindings array; this constructor
   * only stores them.
   */
  protected MainShopGeneralItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView shopGeneralAddress, MaterialCardView shopGeneralImageCardView,
      ImageView shopGeneralImageView, FrameLayout shopGeneralItemContainer,
      TextView shopGeneralItemShopsFirstItemTitle, TextView shopGeneralName,
      LinearLayout shopGeneralTextsContainer, TextView shopGeneralTimes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shopGeneralAddress = shopGeneralAddress;
    this.shopGeneralImageCardView = shopGeneralImageCardView;
    this.shopGeneralImageView = shopGeneralImageView;
    this.shopGeneralItemContainer = shopGeneralItemContainer;
    this.shopGeneralItemShopsFirstItemTitle = shopGeneralItemShopsFirstItemTitle;
    this.shopGeneralName = shopGeneralName;
    this.shopGeneralTextsContainer = shopGeneralTextsContainer;
    this.shopGeneralTimes = shopGeneralTimes;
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
  public static MainShopGeneralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainShopGeneralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; the component is handed to
    // inflateInternal unchanged.
    return ViewDataBinding.<MainShopGeneralItemBinding>inflateInternal(inflater, R.layout.main_shop_general_item, root, attachToRoot, component);
  }

  @NonNull
  public static MainShopGeneralItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainShopGeneralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the view is returned detached.
    return ViewDataBinding.<MainShopGeneralItemBinding>inflateInternal(inflater, R.layout.main_shop_general_item, null, false, component);
  }

  public static MainShopGeneralItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainShopGeneralItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from main_shop_general_item.
    return (MainShopGeneralItemBinding)bind(component, view, R.layout.main_shop_general_item);
  }
}
