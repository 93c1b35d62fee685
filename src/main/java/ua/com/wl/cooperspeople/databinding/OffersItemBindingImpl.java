/*
 * Binds one offer and a pre-order flag onto the views of an offer list item. Each setter stores
 * its value, sets a bit in mDirtyFlags and asks for a rebind, and executeBindings later takes and
 * clears those bits under the lock and rewrites only the views whose bits were set. Bit 0x1 stands
 * for the offer, 0x2 for the pre-order flag, and 0x4 for the full invalidation that the
 * constructor requests through invalidateAll. The strike-through on the old price depends only on
 * 0x4, so it is applied during a full invalidation and by no setter.
 */
package ua.com.wl.cooperspeople.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import ua.com.wl.cooperspeople.BR;
import ua.com.wl.cooperspeople.R;
import ua.com.wl.cooperspeople.model.entities.promo.PromoSettingsEntity;
import ua.com.wl.cooperspeople.model.entities.shopfeed.OfferEntity;
import ua.com.wl.cooperspeople.view.adapters.binder.BinderAdaptersKt;

public class OffersItemBindingImpl extends OffersItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of five views to fixed slots 10 to 14 of the 15-slot bindings array, so
     * mapBindings can place them by id; the constructor reads every slot by index, so these
     * numbers must match those casts.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.offer_item_image, 10);
        sViewsWithIds.put(R.id.offerItemButtonFavourite, 11);
        sViewsWithIds.put(R.id.offersItemPricePanel, 12);
        sViewsWithIds.put(R.id.offerItemButtonMinus, 13);
        sViewsWithIds.put(R.id.offerItemButtonPlus, 14);
    }

    @NonNull
    private final LinearLayout rootContainer;
    @NonNull
    private final MaterialCardView offerItemCard;
    @NonNull
    private final ImageView promoImage;
    @NonNull
    private final LinearLayout preOrderPanel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this with 0x4
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public OffersItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns 15 slots, which the private
        // constructor casts to fixed widget types; a slot holding a different widget type fails
        // with ClassCastException there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private OffersItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots must be passed in the base constructor's parameter order; the 0 means no
        // observable fields are tracked, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0,
                (ImageView) bindings[11],
                (ImageView) bindings[13],
                (ImageView) bindings[14],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (MaterialCardView) bindings[10],
                (TextView) bindings[5],
                (TextView) bindings[8],
                (ImageView) bindings[1],
                (TextView) bindings[4],
                (RelativeLayout) bindings[12]
        );

        this.rootContainer = (LinearLayout) bindings[0];
        // Each captured view has its tag cleared right after it is taken from the bindings array.
        this.rootContainer.setTag(null);
        this.offerItemCard = (MaterialCardView) bindings[2];
        this.offerItemCard.setTag(null);
        this.promoImage = (ImageView) bindings[3];
        this.promoImage.setTag(null);
        this.preOrderPanel = (LinearLayout) bindings[9];
        this.preOrderPanel.setTag(null);
        this.offerItemTextActualPrice.setTag(null);
        this.offerItemTextOldPrice.setTag(null);
        this.offersItemDescription.setTag(null);
        this.offersItemDiscountDescription.setTag(null);
        this.offersItemImage.setTag(null);
        this.offersItemName.setTag(null);

        // setRootTag ties the root view to this binding, and invalidateAll then schedules the
        // first bind that fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x4 alone passes both the 0x5 and 0x6 masks in
            // executeBindings, so a full invalidation refreshes every bound view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout; a known id with a value of the wrong type throws from the cast instead.
        boolean variableSet = true;
        if (BR.offerEntity == variableId) {
            setOfferEntity((OfferEntity) variable);
        }
        else if (BR.allowPreOrders == variableId) {
            setAllowPreOrders((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOfferEntity(@Nullable OfferEntity offerEntity) {
        // The field is written before the flag is set, so the rebind the flag triggers reads the
        // new value.
        this.mOfferEntity = offerEntity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.offerEntity);
        super.requestRebind();
    }

    @Override
    public void setAllowPreOrders(@Nullable Boolean allowPreOrders) {
        this.mAllowPreOrders = allowPreOrders;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.allowPreOrders);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared in one locked step, so a setter called while binding
            // runs sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OfferEntity offerEntity = mOfferEntity;
        Boolean allowPreOrders = mAllowPreOrders;
        // Defaulting to false means a null offer, or a null result from isPromoOffer, unboxes to
        // false and hides the card.
        Boolean isPromo = false;
        String name = null;
        String thumb = null;
        PromoSettingsEntity promoSettingsEntity = null;
        boolean allowPreOrdersJavaLangBooleanFalse1 = false;
        int isPromoOfferViewVISIBLEViewGONE = 0;
        boolean promoBoolean;

        // Mask 0x5 is true when the offer changed (0x1) or during a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            if (offerEntity != null) {
                isPromo = offerEntity.isPromoOffer();
                promoSettingsEntity = offerEntity.getPromoSettings();
                name = offerEntity.getName();
                thumb = offerEntity.getThumbImage();
            }
            promoBoolean = ViewDataBinding.safeUnbox(isPromo);
            if ((dirtyFlags & 0x5L) != 0) {
                if (promoBoolean) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // Example: an offer whose isPromoOffer() gives null unboxes to false, so offerItemCard
            // becomes GONE; only TRUE makes it VISIBLE.
            isPromoOfferViewVISIBLEViewGONE = promoBoolean ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null flag into false, so an unset allowPreOrders hides the
            // pre-order panel.
            allowPreOrdersJavaLangBooleanFalse1 = ViewDataBinding.safeUnbox(allowPreOrders);
            if ((dirtyFlags & 0x6L) != 0) {
                if (allowPreOrdersJavaLangBooleanFalse1) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null offer, the adapters below receive null for the promo settings, offer and
            // thumb, and the name is set to null.
            this.offerItemCard.setVisibility(isPromoOfferViewVISIBLEViewGONE);
            BinderAdaptersKt.setColorPromo(this.offerItemCard, promoSettingsEntity);
            BinderAdaptersKt.setImagePromo(this.promoImage, promoSettingsEntity);
            BinderAdaptersKt.setPromoItemActualPrice(this.offerItemTextActualPrice, offerEntity);
            BinderAdaptersKt.setPromoItemOldPrice(this.offerItemTextOldPrice, offerEntity);
            BinderAdaptersKt.setPromoItemDescription(this.offersItemDescription, offerEntity);
            BinderAdaptersKt.setPromoItemDiscountDescription(this.offersItemDiscountDescription, offerEntity);
            BinderAdaptersKt.setImageUrl(this.offersItemImage, thumb);
            TextViewBindingAdapter.setText(this.offersItemName, name);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The panel is shown only when allowPreOrders is TRUE, and is GONE for FALSE or null.
            this.preOrderPanel.setVisibility(allowPreOrdersJavaLangBooleanFalse1 ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only when 0x4 is set, so offer and flag updates leave the strike-through as it
            // was.
            BinderAdaptersKt.setWithStrikeThrough(this.offerItemTextOldPrice, true);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields to watch, so a field change is never handled and never
        // causes a rebind.
        return false;
    }

}
