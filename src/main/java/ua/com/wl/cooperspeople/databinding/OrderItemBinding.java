/*
 * Declares the binding contract for the order_item layout: three public view references plus an
 * OrderEntity model. It also gives static inflate and bind factories that tie a view to that
 * layout, using either the default binding component or a supplied one. A subclass supplies the
 * views through the constructor and implements setModel.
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
import ua.com.wl.cooperspeople.model.entities.orders.OrderEntity;
import ua.com.wl.cooperspeople.utils.SmartRatingBar;

public abstract class OrderItemBinding extends ViewDataBinding {

    @Bindable
    protected OrderEntity mModel;

    @NonNull
    public final ImageView itemOrderLogoImg;

    @NonNull
    public final MaterialCardView orderItemContainer;

    @NonNull
    public final SmartRatingBar smartRatingBar;

    /**
     * The local field count tells the base class how many observable fields the subclass may
     * track.
     */
    protected OrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView itemOrderLogoImg, MaterialCardView orderItemContainer,
                               SmartRatingBar smartRatingBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemOrderLogoImg = itemOrderLogoImg;
        this.orderItemContainer = orderItemContainer;
        this.smartRatingBar = smartRatingBar;
    }

    public abstract void setModel(@Nullable OrderEntity model);

    @Nullable
    public OrderEntity getModel() {
        return mModel;
    }

    /**
     * The parent supplies layout parameters, and attachToRoot decides whether the new view is also
     * added to it.
     */
    @NonNull
    public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.order_item and returns the binding for it, typed here
        // by the declared return type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.order_item, root, attachToRoot,
                component);
    }

    @NonNull
    public static OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
                              @Nullable Object component) {
        // With no parent and attachToRoot false, the view comes back unattached and gets no layout
        // parameters from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.order_item, null, false, component);
    }

    public static OrderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the layout id names the layout the view is expected to
        // come from, and the result is cast to this type.
        return (OrderItemBinding)bind(component, view, R.layout.order_item);
    }

}
