/*
 * Declares the binding type for the offers_item layout. It holds eleven views of an offer card
 * (price texts, plus, minus and favourite buttons, name, descriptions, image, price panel and
 * container) and two bindable inputs, an OfferEntity and an AllowPreOrders flag. Both setters are
 * abstract, so the view updates are done by a subclass. This class only stores the view references
 * given to its constructor and returns the last values of the two inputs. Instances come from the
 * static inflate and bind methods, which pass R.layout.offers_item to ViewDataBinding.
 */
package ua.com.wl.cooperspeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import ua.com.wl.cooperspeople.R;
import ua.com.wl.cooperspeople.model.entities.shopfeed.OfferEntity;

public abstract class OffersItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView offerItemButtonFavourite;

  @NonNull
  public final ImageView offerItemButtonMinus;

  @NonNull
  public final ImageView offerItemButtonPlus;

  @NonNull
  public final TextView offerItemTextActualPrice;

  @NonNull
  public final TextView offerItemTextOldPrice;

  @NonNull
  public final MaterialCardView offersItemContainer;

  @NonNull
  public final TextView offersItemDescription;

  @NonNull
  public final TextView offersItemDiscountDescription;

  @NonNull
  public final ImageView offersItemImage;

  @NonNull
  public final TextView offersItemName;

  @NonNull
  public final RelativeLayout offersItemPricePanel;

  /**
   * Null until setOfferEntity stores a value; getOfferEntity returns it as is.
   */
  @Bindable
  protected OfferEntity mOfferEntity;

  /**
   * A boxed Boolean, so it has three states: null before any call, true and false; code reading
   * getAllowPreOrders must handle null before unboxing.
   */
  @Bindable
  protected Boolean mAllowPreOrders;

  protected OffersItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView offerItemButtonFavourite, ImageView offerItemButtonMinus,
      ImageView offerItemButtonPlus, TextView offerItemTextActualPrice,
      TextView offerItemTextOldPrice, MaterialCardView offersItemContainer,
      TextView offersItemDescription, TextView offersItemDiscountDescription,
      ImageView offersItemImage, TextView offersItemName, RelativeLayout offersItemPricePanel) {
    // The local field count goes to ViewDataBinding, which sizes its table of observed fields from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is assigned once here and the fields are final, so the same eleven references last
    // for the life of the binding.
    this.offerItemButtonFavourite = offerItemButtonFavourite;
    this.offerItemButtonMinus = offerItemButtonMinus;
    this.offerItemButtonPlus = offerItemButtonPlus;
    this.offerItemTextActualPrice = offerItemTextActualPrice;
    this.offerItemTextOldPrice = offerItemTextOldPrice;
    this.offersItemContainer = offersItemContainer;
    this.offersItemDescription = offersItemDescription;
    this.offersItemDiscountDescription = offersItemDiscountDescription;
    this.offersItemImage = offersItemImage;
    this.offersItemName = offersItemName;
    this.offersItemPricePanel = offersItemPricePanel;
  }

  public abstract void setOfferEntity(@Nullable OfferEntity offerEntity);

  /**
   * Has its own setter, so the flag can change without replacing the offer.
   */
  public abstract void setAllowPreOrders(@Nullable Boolean allowPreOrders);

  @Nullable
  public OfferEntity getOfferEntity() {
    return mOfferEntity;
  }

  @Nullable
  public Boolean getAllowPreOrders() {
    return mAllowPreOrders;
  }

  @NonNull
  public static OffersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OffersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the card is added to root at once; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<OffersItemBinding>inflateInternal(inflater, R.layout.offers_item, root, attachToRoot, component);
  }

  @NonNull
  public static OffersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OffersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the card comes back detached and the caller must add it to a
    // container.
    return ViewDataBinding.<OffersItemBinding>inflateInternal(inflater, R.layout.offers_item, null, false, component);
  }

  public static OffersItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OffersItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an offers_item layout; the layout id tells the library which
    // binding to build.
    return (OffersItemBinding)bind(component, view, R.layout.offers_item);
  }
}
