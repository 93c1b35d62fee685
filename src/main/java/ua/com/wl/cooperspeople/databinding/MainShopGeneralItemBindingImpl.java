/*
 * Fills a general shop item from a ShopItemEntity by copying four values into its views: address,
 * name and schedule as text, and the thumb logo through the setImageUrl adapter. Setting the
 * entity marks bit 0x1 and requests a rebind. executeBindings then takes the flags and writes all
 * four views whenever the entity bit or the full-refresh bit 0x2 is set. No fields are observed,
 * so a change inside an entity shows only after the entity is set again or all bindings are
 * invalidated.
 */
package ua.com.wl.cooperspeople.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ua.com.wl.cooperspeople.BR;
import ua.com.wl.cooperspeople.R;

public class MainShopGeneralItemBindingImpl extends MainShopGeneralItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 8 hold the views that have no expression; they are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shopGeneralItemShopsFirstItemTitle, 5);
        sViewsWithIds.put(R.id.shopGeneralItemContainer, 6);
        sViewsWithIds.put(R.id.shopGeneralTextsContainer, 7);
        sViewsWithIds.put(R.id.shopGeneralImageCardView, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public MainShopGeneralItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 4 are the root and the four expression-bound views, while 5 to 8 come
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MainShopGeneralItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, since the entity is a plain variable rather than LiveData.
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
        this.mboundView0.setTag(null);
        this.shopGeneralAddress.setTag(null);
        this.shopGeneralImageView.setTag(null);
        this.shopGeneralName.setTag(null);
        this.shopGeneralTimes.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit 0x2, which the 0x3 mask in executeBindings
                // includes.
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
        // The id must match notifyPropertyChanged in the setter. Other ids return false.
        if (BR.shopItemEntity == variableId) {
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
            // Bit 0x1 is OR'ed in, so a pending full refresh is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shopItemEntity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock; a setter that runs during binding sets a new bit
            // and triggers another pass.
            mDirtyFlags = 0;
        }
        ua.com.wl.cooperspeople.model.entities.shops.ShopItemEntity shopItemEntity = mShopItemEntity;
        java.lang.String shopItemEntityAddress = null;
        java.lang.String shopItemEntityTimes = null;
        java.lang.String shopItemEntityThumbLogo = null;
        java.lang.String shopItemEntityName = null;

        // Mask 0x3 combines the entity bit and the full-refresh bit. Example: right after
        // construction the flags are 0x2, 0x2 & 0x3 is non-zero, and with no entity set all four
        // values stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity leaves all four strings null, so each text view gets null text and
                // setImageUrl gets a null URL.
                if (shopItemEntity != null) {
                    // read shopItemEntity.address
                    shopItemEntityAddress = shopItemEntity.getAddress();
                    // read shopItemEntity.schedule
                    shopItemEntityTimes = shopItemEntity.getSchedule();
                    // read shopItemEntity.thumbLogo
                    shopItemEntityThumbLogo = shopItemEntity.getThumbLogo();
                    // read shopItemEntity.name
                    shopItemEntityName = shopItemEntity.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopGeneralAddress, shopItemEntityAddress);
            ua.com.wl.cooperspeople.view.adapters.binder.BinderAdaptersKt.setImageUrl(this.shopGeneralImageView, shopItemEntityThumbLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopGeneralName, shopItemEntityName);
            // The times view shows the entity's schedule value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopGeneralTimes, shopItemEntityTimes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shopItemEntity
        flag 1 (0x2L): null
    flag mapping end*/
}
