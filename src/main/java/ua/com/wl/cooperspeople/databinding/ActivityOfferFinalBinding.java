/*
 * Holds typed references to the views of the offer detail layout and to the two values that layout
 * binds: an OfferFinalViewModel and a boxed allow-pre-orders flag. Callers get an instance either
 * by inflating the layout through one of the inflate methods or by wrapping an already inflated
 * tree with bind. Every one of these paths resolves the same activity_offer_final resource, and
 * the view fields are fixed once in the constructor. The setters are abstract, so the subclass
 * decides how a new value becomes view updates, while the getters here only return the last stored
 * value.
 */
package ua.com.wl.cooperspeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import ua.com.wl.cooperspeople.R;
import ua.com.wl.cooperspeople.viewmodel.OfferFinalViewModel;

public abstract class ActivityOfferFinalBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayoutOfferFinal;

  @NonNull
  public final ImageView buttonOfferFinalFavourite;

  @NonNull
  public final TextView compositionOfferFinal;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutOfferFinal;

  @NonNull
  public final ImageView imageOfferFinal;

  @NonNull
  public final TextView offerFinalBonusesCountTxt;

  @NonNull
  public final ImageView offerFinalButtonMinus;

  @NonNull
  public final ImageView offerFinalButtonPlus;

  @NonNull
  public final ImageView offerFinalDatabaseImg;

  @NonNull
  public final TextView offerFinalErrorText;

  @NonNull
  public final View offerFinalShadow;

  @NonNull
  public final TextView offerOutComeFinal;

  @NonNull
  public final TextView promoDescriptionFinal;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshOfferFinal;

  @NonNull
  public final TextView titleOfferFinal;

  @NonNull
  public final Toolbar toolbarOfferFinal;

  @NonNull
  public final TextView toolbarTitleOfferFinal;

  /**
   * Last value given to setOfferFinalViewModel; it is null until a view model is set, and the
   * getter returns exactly this field.
   */
  @Bindable
  protected OfferFinalViewModel mOfferFinalViewModel;

  /**
   * Boxed, so it can be null as well as true or false; the getter returns it as stored, and any
   * reader has to unbox it and decide what null means.
   */
  @Bindable
  protected Boolean mAllowPreOrders;

  /**
   * Each view argument is assigned to the field of the same name, so callers must pass them in
   * this exact order. _localFieldCount tells the base class how many observable sources a subclass
   * may register.
   */
  protected ActivityOfferFinalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayoutOfferFinal, ImageView buttonOfferFinalFavourite,
      TextView compositionOfferFinal, CoordinatorLayout coordinatorLayoutOfferFinal,
      ImageView imageOfferFinal, TextView offerFinalBonusesCountTxt, ImageView offerFinalButtonMinus,
      ImageView offerFinalButtonPlus, ImageView offerFinalDatabaseImg, TextView offerFinalErrorText,
      View offerFinalShadow, TextView offerOutComeFinal, TextView promoDescriptionFinal,
      SwipeRefreshLayout swipeRefreshOfferFinal, TextView titleOfferFinal,
      Toolbar toolbarOfferFinal, TextView toolbarTitleOfferFinal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayoutOfferFinal = appBarLayoutOfferFinal;
    this.buttonOfferFinalFavourite = buttonOfferFinalFavourite;
    this.compositionOfferFinal = compositionOfferFinal;
    this.coordinatorLayoutOfferFinal = coordinatorLayoutOfferFinal;
    this.imageOfferFinal = imageOfferFinal;
    this.offerFinalBonusesCountTxt = offerFinalBonusesCountTxt;
    this.offerFinalButtonMinus = offerFinalButtonMinus;
    this.offerFinalButtonPlus = offerFinalButtonPlus;
    this.offerFinalDatabaseImg = offerFinalDatabaseImg;
    this.offerFinalErrorText = offerFinalErrorText;
    this.offerFinalShadow = offerFinalShadow;
    this.offerOutComeFinal = offerOutComeFinal;
    this.promoDescriptionFinal = promoDescriptionFinal;
    this.swipeRefreshOfferFinal = swipeRefreshOfferFinal;
    this.titleOfferFinal = titleOfferFinal;
    this.toolbarOfferFinal = toolbarOfferFinal;
    this.toolbarTitleOfferFinal = toolbarTitleOfferFinal;
  }

  /**
   * An implementation has to store the value in mOfferFinalViewModel, because
   * getOfferFinalViewModel reads only that field.
   */
  public abstract void setOfferFinalViewModel(@Nullable OfferFinalViewModel offerFinalViewModel);

  @Nullable
  public OfferFinalViewModel getOfferFinalViewModel() {
    return mOfferFinalViewModel;
  }

  /**
   * Same contract as the view model setter: the value must end up in mAllowPreOrders for the
   * getter to see it.
   */
  public abstract void setAllowPreOrders(@Nullable Boolean allowPreOrders);

  @Nullable
  public Boolean getAllowPreOrders() {
    return mAllowPreOrders;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated tree is added to root;
   * otherwise root, if given, only supplies layout parameters.
   */
  @NonNull
  public static ActivityOfferFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOfferFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_offer_final and returns the binding the base class builds for it;
    // the type argument only fixes the return type.
    return ViewDataBinding.<ActivityOfferFinalBinding>inflateInternal(inflater, R.layout.activity_offer_final, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static ActivityOfferFinalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOfferFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOfferFinalBinding>inflateInternal(inflater, R.layout.activity_offer_final, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from this layout, using the default component.
   */
  public static ActivityOfferFinalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfferFinalBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so that the returned binding matches activity_offer_final; the
    // result is then cast to this type.
    return (ActivityOfferFinalBinding)bind(component, view, R.layout.activity_offer_final);
  }
}
