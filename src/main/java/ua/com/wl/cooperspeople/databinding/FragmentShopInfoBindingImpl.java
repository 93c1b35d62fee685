/*
 * Binds a shop-details layout: a ScrollView root, address and phone texts, logo and photo images
 * filled from one ShopDetailedEntity variable, and three card views that get no values. The setter
 * or setVariable stores the entity, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings later takes and clears these bits under the object's lock, reads
 * the entity's getters once, and writes the views. Changes inside the entity are not observed, so
 * only a new setter call or invalidateAll refreshes the screen.
 */
package ua.com.wl.cooperspeople.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ua.com.wl.cooperspeople.BR;
import ua.com.wl.cooperspeople.R;

/**
 * Fills photo, logo, phone and address of a shop from shopDetailedEntity. All four are refreshed
 * together whenever the entity changes.
 */
public class FragmentShopInfoBindingImpl extends FragmentShopInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts.
        sIncludes = null;
        // The table lets mapBindings place views that carry only an id, no expression, into the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        // Id-only views take slots 5 to 7. Views with expressions take slots 0 to 4.
        sViewsWithIds.put(R.id.shopButtonVk, 5);
        sViewsWithIds.put(R.id.shopButtonFb, 6);
        sViewsWithIds.put(R.id.shopButtonInsta, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentShopInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 8 is one more than the highest slot used (7).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentShopInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow the super constructor's order: fb 6, insta 7, vk 5, address 4, logo 2,
        // phone 3, photo 1.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        // Slot 0 is the root ScrollView; it holds no expression and is kept here only so its tag
        // can be cleared.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The root and each view with an expression get a null tag once their binding slots are
        // filled.
        this.mboundView0.setTag(null);
        this.shopDetailedAddress.setTag(null);
        this.shopDetailedLogo.setTag(null);
        this.shopDetailedPhone.setTag(null);
        this.shopDetailedPhoto.setTag(null);
        // Records this binding on the root view, after the per-view tags were cleared.
        setRootTag(root);
        // Marks the invalidate bit so the first pass writes all four views even if no entity has
        // been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, dropping a pending 0x1; nothing is lost because
                // executeBindings treats 0x1 and 0x2 alike through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15: binding id of the shopDetailedEntity variable
        if (BR.shopDetailedEntity == variableId) {
            setShopDetailedEntity((ua.com.wl.cooperspeople.model.entities.shopdetailed.ShopDetailedEntity) variable);
        }
        else {
            // Any other id, such as 16 (viewModel), is not a variable of this layout, so the
            // caller gets false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShopDetailedEntity(@Nullable ua.com.wl.cooperspeople.model.entities.shopdetailed.ShopDetailedEntity ShopDetailedEntity) {
        // The field is written before the bit is set, so a pass that sees 0x1 reads the new
        // entity.
        this.mShopDetailedEntity = ShopDetailedEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shopDetailedEntity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setter running later in this pass sets
        // its bit again, and the next pass picks it up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one entity even if the setter runs
        // meanwhile.
        ua.com.wl.cooperspeople.model.entities.shopdetailed.ShopDetailedEntity shopDetailedEntity = mShopDetailedEntity;
        java.lang.String shopDetailedEntityThumbPhoto = null;
        java.lang.String shopDetailedEntityThumbLogo = null;
        java.lang.String shopDetailedEntityPhone = null;
        java.lang.String shopDetailedEntityAddress = null;

        // For example, after only invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2 lets the read
        // run.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity all four strings stay null, so the texts are set to null and
                // setImageUrl receives null.
                if (shopDetailedEntity != null) {
                    // read shopDetailedEntity.thumbPhoto
                    shopDetailedEntityThumbPhoto = shopDetailedEntity.getThumbPhoto();
                    // read shopDetailedEntity.thumbLogo
                    shopDetailedEntityThumbLogo = shopDetailedEntity.getThumbLogo();
                    // read shopDetailedEntity.phone
                    shopDetailedEntityPhone = shopDetailedEntity.getPhone();
                    // read shopDetailedEntity.address
                    shopDetailedEntityAddress = shopDetailedEntity.getAddress();
                }
        }
        // Uses the same mask as the read, so views are written exactly when values were read; a
        // pass with no bits set writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopDetailedAddress, shopDetailedEntityAddress);
            // Both images go through the app's static setImageUrl with the thumbnail URLs, while
            // the texts go through the library's TextViewBindingAdapter.setText.
            ua.com.wl.cooperspeople.view.adapters.binder.BinderAdaptersKt.setImageUrl(this.shopDetailedLogo, shopDetailedEntityThumbLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopDetailedPhone, shopDetailedEntityPhone);
            ua.com.wl.cooperspeople.view.adapters.binder.BinderAdaptersKt.setImageUrl(this.shopDetailedPhoto, shopDetailedEntityThumbPhoto);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shopDetailedEntity
        flag 1 (0x2L): null
    flag mapping end*/
}
