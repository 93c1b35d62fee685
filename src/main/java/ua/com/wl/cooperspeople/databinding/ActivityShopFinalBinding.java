/*
 * Declares the typed view references and the bindable view model of the shop screen layout, plus
 * static factories that inflate or bind that layout. Each factory without a component argument
 * calls its deprecated twin with the default component from DataBindingUtil. That twin calls
 * ViewDataBinding's inflate or bind with the layout id and returns the result as this type. A
 * subclass fills the view fields through the protected constructor and implements the setter for
 * the view model, which the getter reads back.
 */
package ua.com.wl.cooperspeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;

import ua.com.wl.cooperspeople.R;
import ua.com.wl.cooperspeople.viewmodel.ShopFinalViewModel;

public abstract class ActivityShopFinalBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayoutShopFinal;
    @NonNull
    public final BottomNavigationView bottomNavigationViewShop;
    @NonNull
    public final CoordinatorLayout coordinatorLayoutShopFinal;
    @NonNull
    public final TextView shopFinalBonusesCountTxt;
    @NonNull
    public final ImageView shopFinalDatabaseImg;
    @NonNull
    public final TextView shopFinalErrorTextView;
    @NonNull
    public final ProgressBar shopFinalProgressBar;
    @NonNull
    public final RelativeLayout shopFinalProgressErrorContainer;
    @NonNull
    public final MaterialButton shopFinalReloadButton;
    @NonNull
    public final ImageView shopFinalSearchImg;
    @NonNull
    public final View shopFinalShadow;
    @NonNull
    public final ViewPager shopFinalViewPager;
    @NonNull
    public final Toolbar toolbarShopFinal;
    @NonNull
    public final TextView toolbarTitleShopFinal;
    @Bindable
    protected ShopFinalViewModel mShopFinalViewModel;

    /**
     * The views come in already looked up from the inflated tree, and each is stored once in a
     * final field; _localFieldCount is the number of observed data fields the subclass registers,
     * which the superclass needs up front.
     */
    protected ActivityShopFinalBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBarLayoutShopFinal
            , BottomNavigationView bottomNavigationViewShop
            , CoordinatorLayout coordinatorLayoutShopFinal
            , TextView shopFinalBonusesCountTxt
            , ImageView shopFinalDatabaseImg
            , TextView shopFinalErrorTextView
            , ProgressBar shopFinalProgressBar
            , RelativeLayout shopFinalProgressErrorContainer
            , MaterialButton shopFinalReloadButton
            , ImageView shopFinalSearchImg
            , View shopFinalShadow
            , ViewPager shopFinalViewPager
            , Toolbar toolbarShopFinal
            , TextView toolbarTitleShopFinal
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayoutShopFinal = appBarLayoutShopFinal;
        this.bottomNavigationViewShop = bottomNavigationViewShop;
        this.coordinatorLayoutShopFinal = coordinatorLayoutShopFinal;
        this.shopFinalBonusesCountTxt = shopFinalBonusesCountTxt;
        this.shopFinalDatabaseImg = shopFinalDatabaseImg;
        this.shopFinalErrorTextView = shopFinalErrorTextView;
        this.shopFinalProgressBar = shopFinalProgressBar;
        this.shopFinalProgressErrorContainer = shopFinalProgressErrorContainer;
        this.shopFinalReloadButton = shopFinalReloadButton;
        this.shopFinalSearchImg = shopFinalSearchImg;
        this.shopFinalShadow = shopFinalShadow;
        this.shopFinalViewPager = shopFinalViewPager;
        this.toolbarShopFinal = toolbarShopFinal;
        this.toolbarTitleShopFinal = toolbarTitleShopFinal;
    }

    @Nullable
    public ShopFinalViewModel getShopFinalViewModel() {
        return mShopFinalViewModel;
    }

    /**
     * Left to the subclass so that setting the model can also mark the dirty bits and schedule a
     * rebind.
     */
    public abstract void setShopFinalViewModel(@Nullable ShopFinalViewModel shopFinalViewModel);

    @NonNull
    public static ActivityShopFinalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater rules: when true the new tree is added to root, and
        // root may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShopFinalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_shop_final and returns the binding for it, cast to
        // this type.
        return ViewDataBinding.<ActivityShopFinalBinding>inflateInternal(inflater, R.layout.activity_shop_final, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityShopFinalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShopFinalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and no attachment, so no parent layout params are applied to the new root.
        return ViewDataBinding.<ActivityShopFinalBinding>inflateInternal(inflater, R.layout.activity_shop_final, null, false, component);
    }

    public static ActivityShopFinalBinding bind(@NonNull View view) {
        // For a view already inflated from activity_shop_final; the default component is passed as
        // in the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShopFinalBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the given view with this layout id and casts the result.
        return (ActivityShopFinalBinding) bind(component, view, R.layout.activity_shop_final);
    }
}
