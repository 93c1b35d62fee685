/*
 * Declares the binding contract for the pre_order_item layout: four public view references (shop
 * logo, status icon, status text, card container) and a PreOrderEntity model. Static inflate and
 * bind factories tie a view to that layout with either the default binding component or a given
 * one, and a subclass supplies the views and implements setModel.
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
import ua.com.wl.cooperspeople.model.entities.orders.PreOrderEntity;

public abstract class PreOrderItemBinding extends ViewDataBinding {

    @Bindable
    protected PreOrderEntity mModel;

    @NonNull
    public final ImageView itemPreOrderLogoImg;

    @NonNull
    public final ImageView itemPreOrderStatusImg;

    @NonNull
    public final TextView itemPreOrderStatusTxt;

    @NonNull
    public final MaterialCardView preOrderItemContainer;

    /**
     * The views arrive already resolved from the subclass and are only stored here, and the local
     * field count goes straight to the base class.
     */
    protected PreOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView itemPreOrderLogoImg, ImageView itemPreOrderStatusImg,
                               TextView itemPreOrderStatusTxt, MaterialCardView preOrderItemContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemPreOrderLogoImg = itemPreOrderLogoImg;
        this.itemPreOrderStatusImg = itemPreOrderStatusImg;
        this.itemPreOrderStatusTxt = itemPreOrderStatusTxt;
        this.preOrderItemContainer = preOrderItemContainer;
    }

    public abstract void setModel(@Nullable PreOrderEntity model);

    @Nullable
    public PreOrderEntity getModel() {
        return mModel;
    }

    /**
     * The parent supplies layout parameters, and attachToRoot decides whether the new view is also
     * added to it.
     */
    @NonNull
    public static PreOrderItemBinding inflate(@NonNull LayoutInflater inflater,
                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PreOrderItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root,
                                              boolean attachToRoot,
                                              @Nullable Object component) {
        // inflateInternal inflates R.layout.pre_order_item and returns its binding, typed by the
        // declared return type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.pre_order_item, root, attachToRoot,
                component);
    }

    @NonNull
    public static PreOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PreOrderItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
        // With no parent and attachToRoot false, the view is returned unattached and without
        // layout parameters from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.pre_order_item, null,
                false, component);
    }

    public static PreOrderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PreOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view; the layout id names the layout the view is expected to
        // come from, and the result is cast to this type.
        return (PreOrderItemBinding) bind(component, view, R.layout.pre_order_item);
    }

}
