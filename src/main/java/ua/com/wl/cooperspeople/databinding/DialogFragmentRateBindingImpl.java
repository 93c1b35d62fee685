/*
 * Binds an order-rating dialog layout to three variables: a rating response, an order and a click
 * listener. Each setter stores its value, raises one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the instance lock and pushes only the
 * affected values into the views. Bit 0x1 covers the rating comment, 0x2 the order's number, date,
 * prices, logo and rating bar, and 0x4 the click listener on the five rating images and the send
 * button. Bit 0x8 forces all three groups at once.
 */
package ua.com.wl.cooperspeople.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ua.com.wl.cooperspeople.BR;
import ua.com.wl.cooperspeople.R;

/**
 * Concrete binding built on the root of the inflated view tree; the superclass receives the named
 * views and holds the variable fields read here.
 */
public class DialogFragmentRateBindingImpl extends DialogFragmentRateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids but without bound expressions still need array slots; these two get
        // indices 14 and 15 in the array filled by mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.phoneNumberContainer, 14);
        sViewsWithIds.put(R.id.phoneNumberCardView, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    private OnClickListenerImpl mOnClickListenerOnClickAndroidViewViewOnClickListener;

    public DialogFragmentRateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's views into a 16-slot array, indices 0 through 15, which the
        // private constructor unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogFragmentRateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, since no variable is watched for internal changes. The
        // argument order must match the superclass constructor, so slot 15 is the card view and
        // slot 3 the rating bar.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (ua.com.wl.cooperspeople.utils.SmartRatingBar) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each bound view has its tag cleared once it is captured, so no layout marker stays on
        // the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.rateCommentEditText.setTag(null);
        this.rateImg1.setTag(null);
        this.rateImg2.setTag(null);
        this.rateImg3.setTag(null);
        this.rateImg4.setTag(null);
        this.rateImg5.setTag(null);
        this.rateOrderLogoImg.setTag(null);
        this.sendRateButton.setTag(null);
        this.smartRatingBar.setTag(null);
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules the first full binding pass; this replaces the all-ones starting value of
        // mDirtyFlags with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough because each mask in executeBindings (0x9, 0xa, 0xc)
                // includes it, so every view group is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll ran since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The three ids map to the three setters. Any other id returns false and leaves state
        // unchanged. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.rateModel == variableId) {
            setRateModel((ua.com.wl.cooperspeople.model.entities.orders.RateResponse) variable);
        }
        else if (BR.orderModel == variableId) {
            setOrderModel((ua.com.wl.cooperspeople.model.entities.orders.OrderEntity) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRateModel(@Nullable ua.com.wl.cooperspeople.model.entities.orders.RateResponse RateModel) {
        this.mRateModel = RateModel;
        synchronized(this) {
            // The bit is raised under the same lock executeBindings uses to take the flags, so a
            // value set during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rateModel);
        super.requestRebind();
    }
    @Override
    public void setOrderModel(@Nullable ua.com.wl.cooperspeople.model.entities.orders.OrderEntity OrderModel) {
        this.mOrderModel = OrderModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.orderModel);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock lets setters called meanwhile mark work for
        // a later pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ua.com.wl.cooperspeople.model.entities.orders.RateResponse rateModel = mRateModel;
        ua.com.wl.cooperspeople.model.entities.orders.OrderEntity orderModel = mOrderModel;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String rateModelComment = null;
        int rateModelCommentLength = 0;

        // Runs for a new rating response (0x1) or a full rebind (0x8); a null response or a null
        // comment leaves the text null and the length 0.
        if ((dirtyFlags & 0x9L) != 0) {
                if (rateModel != null) {
                    // read rateModel.comment
                    rateModelComment = rateModel.getComment();
                }
                if (rateModelComment != null) {
                    // read rateModel.comment.length()
                    rateModelCommentLength = rateModelComment.length();
                }
        }
        java.lang.Integer orderModelRateValue = null;
        java.lang.Integer orderModelId = null;
        java.lang.String orderModelShopThumbLogo = null;
        java.lang.String orderModelChangedAt = null;
        java.lang.Float orderModelPriceInMoneyTotal = null;
        java.lang.Float orderModelPriceInBonusesTotal = null;
        boolean orderModelPriceInMoneyTotalNotNull = false;
        boolean orderModelPriceInBonusesTotalNotNull = false;
        java.lang.String orderNumberText = null;

        // Runs for a new order (0x2) or a full rebind (0x8). With a null order every read value
        // stays null, so the order-number string resource is formatted with a null id and both
        // totals count as absent.
        if ((dirtyFlags & 0xaL) != 0) {
                if (orderModel != null) {
                    // read orderModel.rateValue
                    orderModelRateValue = orderModel.getRateValue();
                    // read orderModel.shopThumbLogo
                    orderModelShopThumbLogo = orderModel.getShopThumbLogo();
                    // read orderModel.changedAt
                    orderModelChangedAt = orderModel.getChangedAt();
                    // read orderModel.priceInBonusesTotal
                    orderModelPriceInBonusesTotal = orderModel.getPriceInBonusesTotal();
                    // read orderModel.priceInMoneyTotal
                    orderModelPriceInMoneyTotal = orderModel.getPriceInMoneyTotal();
                    // read orderModel.id
                    orderModelId = orderModel.getId();
                }

                orderModelPriceInBonusesTotalNotNull = orderModelPriceInBonusesTotal != null;
                orderModelPriceInMoneyTotalNotNull = orderModelPriceInMoneyTotal != null;

                // read String.format(@string/t_order_number, orderModel.id)
                orderNumberText = java.lang.String.format(mboundView1.getResources().getString(R.string.t_order_number), orderModelId);

                if((dirtyFlags & 0xaL) != 0) {
                    if(orderModelPriceInBonusesTotalNotNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(orderModelPriceInMoneyTotalNotNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        OnClickListenerImpl onClickListenerOnClickAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0xcL) != 0) {
                // When the listener is null the local stays null and the views below get a null
                // listener. Otherwise one OnClickListenerImpl is created on first use and then
                // reused, with only its wrapped listener replaced.
                if (onClickListener != null) {
                    // read onClickListener::onClick
                    onClickListenerOnClickAndroidViewViewOnClickListener = (((mOnClickListenerOnClickAndroidViewViewOnClickListener == null) ? (mOnClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickListenerOnClickAndroidViewViewOnClickListener).setValue(
                        onClickListener));
                }
        }
        java.lang.String priceInMoneyText = null;
        java.lang.String priceInBonusesText = null;
        // For example, an order with priceInMoneyTotal 120.5 and a null priceInBonusesTotal
        // formats 120.5f into the money string and 0f into the bonus string.
        if ((dirtyFlags & 0xaL) != 0) {
                // missing totals are shown as zero
                float priceInMoney = orderModelPriceInMoneyTotalNotNull ? orderModelPriceInMoneyTotal.floatValue() : 0f;
                float priceInBonuses = orderModelPriceInBonusesTotalNotNull ? orderModelPriceInBonusesTotal.floatValue() : 0f;
                // read String.format(@string/t_uah, priceInMoney)
                priceInMoneyText = java.lang.String.format(mboundView4.getResources().getString(R.string.t_uah), priceInMoney);
                // read String.format(@string/t_bonus, priceInBonuses)
                priceInBonusesText = java.lang.String.format(mboundView5.getResources().getString(R.string.t_bonus), priceInBonuses);
        }
        // The date, logo and rating go through the app's own binding adapters, which receive the
        // raw values, nulls included.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, orderNumberText);
            ua.com.wl.cooperspeople.view.adapters.binder.BinderAdaptersKt.setDateWithTime(this.mboundView2, orderModelChangedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, priceInMoneyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, priceInBonusesText);
            ua.com.wl.cooperspeople.view.adapters.binder.BinderAdaptersKt.setOrderImage(this.rateOrderLogoImg, orderModelShopThumbLogo);
            ua.com.wl.cooperspeople.view.adapters.binder.BinderAdaptersKt.setRating(this.smartRatingBar, orderModelRateValue);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rateCommentEditText, rateModelComment);
            // Puts the cursor after the last character of the comment just set; for a null comment
            // the length is 0 and the cursor goes to the start.
            this.rateCommentEditText.setSelection(rateModelCommentLength);
        }
        // All six views share one wrapper, so each of them reports its click to the same listener,
        // passing itself as the view argument.
        if ((dirtyFlags & 0xcL) != 0) {
            this.rateImg1.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
            this.rateImg2.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
            this.rateImg3.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
            this.rateImg4.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
            this.rateImg5.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
            this.sendRateButton.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
        }
    }

    /**
     * Forwards clicks to a replaceable listener so the views keep one wrapper object across
     * rebinds.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null listener so the caller assigns no click handler; otherwise
         * returns this wrapper.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the wrapped listener.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
