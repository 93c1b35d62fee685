/*
 * Fills a pre-order list item from a PreOrderEntity: shop logo, status icon and text, order
 * number, readiness date and time, and total price. setModel sets bit 0x1 and invalidateAll sets
 * 0x2. executeBindings clears both under the lock and, since every view depends on the model,
 * rewrites all of them when either bit is set. A missing total is formatted as an empty string
 * instead of a number.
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
import ua.com.wl.cooperspeople.model.entities.orders.PreOrderEntity;
import ua.com.wl.cooperspeople.model.entities.orders.SimpleShopEntity;
import ua.com.wl.cooperspeople.view.adapters.binder.BinderAdaptersKt;

public class PreOrderItemBindingImpl extends PreOrderItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the card container is found by id, in slot 7 of the 8-slot bindings array.
        sViewsWithIds.put(R.id.pre_order_item_container, 7);
    }

    @NonNull
    private final LinearLayout rootContainer;
    @NonNull
    private final TextView orderNumberText;
    @NonNull
    private final TextView readinessDateTimeText;
    @NonNull
    private final TextView totalPriceText;
    private long mDirtyFlags = -1L;

    public PreOrderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PreOrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[6],
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (MaterialCardView) bindings[7]
        );

        // These three views come from the base constructor, so their tags are cleared through the
        // inherited fields.
        this.itemPreOrderLogoImg.setTag(null);
        this.itemPreOrderStatusImg.setTag(null);
        this.itemPreOrderStatusTxt.setTag(null);
        this.rootContainer = (LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.orderNumberText = (TextView) bindings[3];
        this.orderNumberText.setTag(null);
        this.readinessDateTimeText = (TextView) bindings[4];
        this.readinessDateTimeText.setTag(null);
        this.totalPriceText = (TextView) bindings[5];
        this.totalPriceText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation and passes the 0x3 mask, so the next pass rewrites
            // every view.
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
        // BR.model is the only variable id accepted; any other id returns false.
        if (BR.model == variableId) {
            setModel((PreOrderEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable PreOrderEntity model) {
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
        PreOrderEntity model = mModel;
        // getTotalPrice is held as a plain Object and only ever handed to String.format.
        Object totalPrice = null;
        String readinessDate = null;
        String orderNumberFormatted = null;
        SimpleShopEntity shop = null;
        String status = null;
        Integer number = null;
        String readinessTime = null;
        boolean totalPriceJavaLangObjectNull = false;
        String totalPriceTotalPriceTextResourcesGetStringRStringTUah = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                totalPrice = model.getTotalPrice();
                readinessDate = model.getReadinessDate();
                shop = model.getShop();
                status = model.getStatus();
                number = model.getNumber();
                readinessTime = model.getReadinessTime();
            }
            totalPriceJavaLangObjectNull = totalPrice != null;
            // The t_order_number template is formatted with the entity's number, which stays null
            // when the model is null.
            orderNumberFormatted = String.format(this.orderNumberText.getResources().getString(R.string.t_order_number), number);
            if ((dirtyFlags & 0x3L) != 0) {
                if (totalPriceJavaLangObjectNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a null total passes "" to the t_uah template, so the currency text appears
            // with no amount; a non-null total is formatted as given.
            totalPriceTotalPriceTextResourcesGetStringRStringTUah = String.format(this.totalPriceText.getResources().getString(R.string.t_uah), totalPriceJavaLangObjectNull ? totalPrice : "");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The shop object, possibly null, goes to the logo adapter, and the same status string
            // drives both the status icon and its text.
            BinderAdaptersKt.setOrderShopImage(this.itemPreOrderLogoImg, shop);
            BinderAdaptersKt.setPreOrderStatus(this.itemPreOrderStatusImg, status);
            BinderAdaptersKt.setPreOrderStatusText(this.itemPreOrderStatusTxt, status);
            TextViewBindingAdapter.setText(this.orderNumberText, orderNumberFormatted);
            // Date and time go to one adapter that writes a single combined text.
            BinderAdaptersKt.setReadinessDateAndTime(this.readinessDateTimeText, readinessDate, readinessTime);
            TextViewBindingAdapter.setText(this.totalPriceText, totalPriceTotalPriceTextResourcesGetStringRStringTUah);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind.
        return false;
    }

}
