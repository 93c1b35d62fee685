/*
 * Declares the views and three bindable variables of the rating dialog layout: an order, a rate
 * response and a click listener. It also offers static factories that inflate or bind the layout.
 * Each factory without a component argument passes DataBindingUtil's default component to its
 * deprecated overload, which goes through ViewDataBinding with the dialog_fragment_rate layout id.
 * The abstract setters leave to a subclass how a new value is stored and rebound, and the getters
 * return the stored fields as they are.
 */
package ua.com.wl.cooperspeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import ua.com.wl.cooperspeople.R;
import ua.com.wl.cooperspeople.model.entities.orders.OrderEntity;
import ua.com.wl.cooperspeople.model.entities.orders.RateResponse;
import ua.com.wl.cooperspeople.utils.SmartRatingBar;

public abstract class DialogFragmentRateBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView phoneNumberCardView;
    @NonNull
    public final LinearLayout phoneNumberContainer;
    @NonNull
    public final AppCompatEditText rateCommentEditText;
    @NonNull
    public final ImageView rateImg1;
    @NonNull
    public final ImageView rateImg2;
    @NonNull
    public final ImageView rateImg3;
    @NonNull
    public final ImageView rateImg4;
    @NonNull
    public final ImageView rateImg5;
    @NonNull
    public final ImageView rateOrderLogoImg;
    @NonNull
    public final TextView sendRateButton;
    @NonNull
    public final SmartRatingBar smartRatingBar;
    @Bindable
    protected OrderEntity mOrderModel;
    @Bindable
    protected RateResponse mRateModel;
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * The views come in already looked up from the inflated tree, and each is stored once in a
     * final field; _localFieldCount goes to the superclass as the number of observed fields a
     * subclass registers.
     */
    protected DialogFragmentRateBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialCardView phoneNumberCardView
            , LinearLayout phoneNumberContainer
            , AppCompatEditText rateCommentEditText
            , ImageView rateImg1
            , ImageView rateImg2
            , ImageView rateImg3
            , ImageView rateImg4
            , ImageView rateImg5
            , ImageView rateOrderLogoImg
            , TextView sendRateButton
            , SmartRatingBar smartRatingBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneNumberCardView = phoneNumberCardView;
        this.phoneNumberContainer = phoneNumberContainer;
        this.rateCommentEditText = rateCommentEditText;
        this.rateImg1 = rateImg1;
        this.rateImg2 = rateImg2;
        this.rateImg3 = rateImg3;
        this.rateImg4 = rateImg4;
        this.rateImg5 = rateImg5;
        this.rateOrderLogoImg = rateOrderLogoImg;
        this.sendRateButton = sendRateButton;
        this.smartRatingBar = smartRatingBar;
    }

    @Nullable
    public OrderEntity getOrderModel() {
        return mOrderModel;
    }

    public abstract void setOrderModel(@Nullable OrderEntity orderModel);

    @Nullable
    public RateResponse getRateModel() {
        return mRateModel;
    }

    public abstract void setRateModel(@Nullable RateResponse rateModel);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * The fully qualified parameter type is the same View.OnClickListener as the field it sets.
     */
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

    @NonNull
    public static DialogFragmentRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater rules: when true the new tree is added to root, and
        // root may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogFragmentRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates dialog_fragment_rate and returns its binding, cast to this
        // type.
        return ViewDataBinding.<DialogFragmentRateBinding>inflateInternal(inflater, R.layout.dialog_fragment_rate, root, attachToRoot, component);
    }

    @NonNull
    public static DialogFragmentRateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogFragmentRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and no attachment, so no parent layout params are applied to the new root.
        return ViewDataBinding.<DialogFragmentRateBinding>inflateInternal(inflater, R.layout.dialog_fragment_rate, null, false, component);
    }

    public static DialogFragmentRateBinding bind(@NonNull View view) {
        // For a view already inflated from dialog_fragment_rate; the default component is passed
        // as in the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogFragmentRateBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the given view with this layout id and casts the result.
        return (DialogFragmentRateBinding) bind(component, view, R.layout.dialog_fragment_rate);
    }
}
