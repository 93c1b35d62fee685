/*
 * Declares the shop info layout's binding: seven view references plus a bindable
 * ShopDetailedEntity, with static inflate and bind factories that all use
 * R.layout.fragment_shop_info. The entity is stored by a subclass's setShopDetailedEntity and read
 * back through getShopDetailedEntity.
 */
package ua.com.wl.cooperspeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import ua.com.wl.cooperspeople.R;
import ua.com.wl.cooperspeople.model.entities.shopdetailed.ShopDetailedEntity;

public abstract class FragmentShopInfoBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView shopButtonFb;

  @NonNull
  public final MaterialCardView shopButtonInsta;

  @NonNull
  public final MaterialCardView shopButtonVk;

  @NonNull
  public final TextView shopDetailedAddress;

  @NonNull
  public final ImageView shopDetailedLogo;

  @NonNull
  public final TextView shopDetailedPhone;

  @NonNull
  public final ImageView shopDetailedPhoto;

  /**
   * Protected so the subclass setter can store the entity. It reads as null until a value is set.
   */
  @Bindable
  protected ShopDetailedEntity mShopDetailedEntity;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve. The views come in
   * already located and are kept as final fields.
   */
  protected FragmentShopInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView shopButtonFb, MaterialCardView shopButtonInsta,
      MaterialCardView shopButtonVk, TextView shopDetailedAddress, ImageView shopDetailedLogo,
      TextView shopDetailedPhone, ImageView shopDetailedPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shopButtonFb = shopButtonFb;
    this.shopButtonInsta = shopButtonInsta;
    this.shopButtonVk = shopButtonVk;
    this.shopDetailedAddress = shopDetailedAddress;
    this.shopDetailedLogo = shopDetailedLogo;
    this.shopDetailedPhone = shopDetailedPhone;
    this.shopDetailedPhoto = shopDetailedPhoto;
  }

  public abstract void setShopDetailedEntity(
      @Nullable ShopDetailedEntity shopDetailedEntity);

  @Nullable
  public ShopDetailedEntity getShopDetailedEntity() {
    return mShopDetailedEntity;
  }

  @NonNull
  public static FragmentShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. attachToRoot decides whether the new view is
    // added to root or only takes root's layout params.
    return ViewDataBinding.<FragmentShopInfoBinding>inflateInternal(inflater, R.layout.fragment_shop_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout params and is not attached
    // anywhere.
    return ViewDataBinding.<FragmentShopInfoBinding>inflateInternal(inflater, R.layout.fragment_shop_info, null, false, component);
  }

  public static FragmentShopInfoBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_shop_info.
    return (FragmentShopInfoBinding)bind(component, view, R.layout.fragment_shop_info);
  }
}
