/*
 * Binds one ShopItemEntity to a shop list row, filling its name, address and schedule texts and
 * its logo image. A setter or setVariable stores the entity, sets a bit in mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits and pushes the entity's getter
 * values into the views. mDirtyFlags is the only state that the setter, invalidateAll,
 * hasPendingBindings and executeBindings share, so each of them reads or writes it inside
 * synchronized(this).
 */
package ua.com.wl.cooperspeople.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ua.com.wl.cooperspeople.BR;
import ua.com.wl.cooperspeople.R;

public class MainShopPendingItemBindingImpl extends MainShopPendingItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 5 is passed to the base constructor as a TextView.
        sViewsWithIds.put(R.id.shopPendingItemShopsFirstItemTitle, 5);
        // Slots 5 to 8 are views found by their ids; slots 0 to 4 are not listed here, so
        // mapBindings fills them from the layout's own binding tags.
        sViewsWithIds.put(R.id.shopPendingItemContainer, 6);
        sViewsWithIds.put(R.id.shopPendingTextsContainer, 7);
        sViewsWithIds.put(R.id.shopPendingImageCardView, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public MainShopPendingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots, one past the highest index 8 used in sViewsWithIds, and the
        // private constructor below reads every index from 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MainShopPendingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Once mapBindings has placed the bound views in the array, their tags are reset to null,
        // and the root is then tagged with this binding.
        this.mboundView0.setTag(null);
        this.shopPendingAddress.setTag(null);
        this.shopPendingImageView.setTag(null);
        this.shopPendingName.setTag(null);
        this.shopPendingTimes.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2 and schedules the first pass, so the views
        // are filled even if no entity is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned, not ORed, so a pending 0x1 bit is dropped; 0x2 alone still
                // passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The variable id must match the id passed to notifyPropertyChanged in the setter. Any other
        // id returns false and is ignored.
        if (BR.shopItemEntity == variableId) {
            // An object of another type throws ClassCastException on this cast; null passes the
            // cast and leaves all four views fed with null.
            setShopItemEntity((ua.com.wl.cooperspeople.model.entities.shops.ShopItemEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShopItemEntity(@Nullable ua.com.wl.cooperspeople.model.entities.shops.ShopItemEntity ShopItemEntity) {
        this.mShopItemEntity = ShopItemEntity;
        synchronized(this) {
            // Bit 0x1 records a new entity; ORing keeps a pending 0x2 from invalidateAll, so after
            // both calls the flags are 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.shopItemEntity are told at once, while the views only change when the
        // scheduled rebind runs.
        notifyPropertyChanged(BR.shopItemEntity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base receives 0 local fields, so no observable field is ever tracked here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are read and zeroed under one lock, a setter that runs during the
            // rest of this method raises a fresh bit and gets its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String shopItemEntityName = null;
        java.lang.String shopItemEntityAddress = null;
        java.lang.String shopItemEntitySchedule = null;
        java.lang.String shopItemEntityThumbLogo = null;
        ua.com.wl.cooperspeople.model.entities.shops.ShopItemEntity shopItemEntity = mShopItemEntity;

        // 0x3 covers both the entity bit and the invalidate bit; for example, flags 0x1 after
        // setShopItemEntity give 0x1 & 0x3 = 1, so the getters run.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity all four locals stay null, and those nulls are still handed
                // to the views below.
                if (shopItemEntity != null) {
                    // read shopItemEntity.name
                    shopItemEntityName = shopItemEntity.getName();
                    // read shopItemEntity.address
                    shopItemEntityAddress = shopItemEntity.getAddress();
                    // read shopItemEntity.schedule
                    shopItemEntitySchedule = shopItemEntity.getSchedule();
                    // read shopItemEntity.thumbLogo
                    shopItemEntityThumbLogo = shopItemEntity.getThumbLogo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views are set together because one entity bit drives every one of them;
            // there is no per-field dirty bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopPendingAddress, shopItemEntityAddress);
            ua.com.wl.cooperspeople.view.adapters.binder.BinderAdaptersKt.setImageUrlWhiteBlack(this.shopPendingImageView, shopItemEntityThumbLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopPendingName, shopItemEntityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopPendingTimes, shopItemEntitySchedule);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
