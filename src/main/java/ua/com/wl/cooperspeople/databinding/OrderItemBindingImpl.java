/*
 * Fills an order list item from an OrderEntity: shop logo, order number, date, money total, bonus
 * total and rating. setModel sets bit 0x1 and invalidateAll sets 0x2, and executeBindings clears
 * both under the lock. Every view depends on the model, so either bit (mask 0x3) rewrites all of
 * them. Missing totals are shown as 0.0 through the currency and bonus string templates.
 */
package ua.com.wl.cooperspeople.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import ua.com.wl.cooperspeople.BR;
import ua.com.wl.cooperspeople.R;
import ua.com.wl.cooperspeople.model.entities.orders.OrderEntity;
import ua.com.wl.cooperspeople.utils.SmartRatingBar;
import ua.com.wl.cooperspeople.view.adapters.binder.BinderAdaptersKt;

public class OrderItemBindingImpl extends OrderItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the card container is found by id, in slot 7 of the 8-slot bindings array; the
        // other slots are read by index in the constructor.
        sViewsWithIds.put(R.id.order_item_container, 7);
    }

    @NonNull
    private final LinearLayout rootContainer;
    @NonNull
    private final TextView orderNumberText;
    @NonNull
    private final TextView orderDateText;
    @NonNull
    private final TextView priceInMoneyText;
    @NonNull
    private final TextView priceInBonusesText;
    private long mDirtyFlags = -1L;

    public OrderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private OrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[6],
                (MaterialCardView) bindings[7],
                (SmartRatingBar) bindings[3]
        );

        // The logo image and rating bar are assigned by the base constructor, so their tags are
        // cleared here through the inherited fields.
        this.itemOrderLogoImg.setTag(null);
        this.rootContainer = (LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.orderNumberText = (TextView) bindings[1];
        this.orderNumberText.setTag(null);
        this.orderDateText = (TextView) bindings[2];
        this.orderDateText.setTag(null);
        this.priceInMoneyText = (TextView) bindings[4];
        this.priceInMoneyText.setTag(null);
        this.priceInBonusesText = (TextView) bindings[5];
        this.priceInBonusesText.setTag(null);
        this.smartRatingBar.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation; it passes the 0x3 mask, so every view is rewritten on
            // the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.model is the only variable id this layout accepts.
        if (BR.model == variableId) {
            setModel((OrderEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable OrderEntity model) {
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, so a null model leaves the id, date, logo, rating and both
        // totals null.
        OrderEntity model = mModel;
        Float priceInMoneyTotal = null;
        Integer rateValue = null;
        String logo = null;
        Float priceInBonusesTotal = null;
        Integer id = null;
        boolean priceInMoneyTotalJavaLangObjectNull = false;
        Float priceInMoney = null;
        String orderNumberFormatted = null;
        String changedAt = null;
        String priceInBonusesFormatted = null;
        boolean priceInBonusesTotalJavaLangObjectNull = false;
        String priceInMoneyTotalPriceInMoneyTextResourcesGetStringRStringTUah = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                priceInMoneyTotal = model.getPriceInMoneyTotal();
                rateValue = model.getRateValue();
                logo = model.getShopThumbLogo();
                priceInBonusesTotal = model.getPriceInBonusesTotal();
                id = model.getId();
                changedAt = model.getChangedAt();
            }
            priceInMoneyTotalJavaLangObjectNull = priceInMoneyTotal != null;
            priceInBonusesTotalJavaLangObjectNull = priceInBonusesTotal != null;
            // The order number comes from the t_order_number template formatted with the id, using
            // the default locale.
            orderNumberFormatted = String.format(this.orderNumberText.getResources().getString(R.string.t_order_number), id);
            if ((dirtyFlags & 0x3L) != 0) {
                if (priceInMoneyTotalJavaLangObjectNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (priceInBonusesTotalJavaLangObjectNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a priceInMoneyTotal of null selects 0.0f, so the t_uah template is
            // formatted with 0.0; a value of 125.5 is passed through unchanged.
            priceInMoney = priceInMoneyTotalJavaLangObjectNull ? priceInMoneyTotal : 0.0f;
            priceInMoneyTotalPriceInMoneyTextResourcesGetStringRStringTUah = String.format(this.priceInMoneyText.getResources().getString(R.string.t_uah), priceInMoney);
            // Bonuses follow the same rule: a null priceInBonusesTotal is formatted as 0.0 with
            // the t_bonus template.
            priceInBonusesFormatted = String.format(this.priceInBonusesText.getResources().getString(R.string.t_bonus), priceInBonusesTotalJavaLangObjectNull ? priceInBonusesTotal : 0.0f);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All six views are written together because each depends only on the model.
            BinderAdaptersKt.setOrderImage(this.itemOrderLogoImg, logo);
            TextViewBindingAdapter.setText(this.orderNumberText, orderNumberFormatted);
            BinderAdaptersKt.setDateWithTime(this.orderDateText, changedAt);
            TextViewBindingAdapter.setText(this.priceInMoneyText, priceInMoneyTotalPriceInMoneyTextResourcesGetStringRStringTUah);
            TextViewBindingAdapter.setText(this.priceInBonusesText, priceInBonusesFormatted);
            // rateValue may be null when the model is null or has no rating.
            BinderAdaptersKt.setRating(this.smartRatingBar, rateValue);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

}
