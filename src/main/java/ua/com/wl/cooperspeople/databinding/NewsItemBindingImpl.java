/*
 * Draws the image of a vertical news card from a NewItemEntity. The setter records the entity and
 * a dirty bit, and executeBindings later reads the entity's thumbImage and hands it to
 * BinderAdaptersKt.setImageUrl. mDirtyFlags, guarded by synchronized(this), is the only link
 * between the setter, invalidateAll, hasPendingBindings and executeBindings. Slot 0 holds the root
 * LinearLayout, slot 1 the bound image and slot 2 the container card found by its id.
 */
package ua.com.wl.cooperspeople.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import ua.com.wl.cooperspeople.BR;
import ua.com.wl.cooperspeople.R;
import ua.com.wl.cooperspeople.model.entities.news.NewItemEntity;
import ua.com.wl.cooperspeople.view.adapters.binder.BinderAdaptersKt;

public class NewsItemBindingImpl extends NewsItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The card container is located by id and placed after the root and image slots.
    sViewsWithIds.put(R.id.newsItemContainer, 2);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public NewsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private NewsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialCardView) bindings[2]
        , (ImageView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The tags of the root and image are reset once the array is built, and the root then receives
    // the binding as its tag.
    this.mboundView0.setTag(null);
    this.newsItemImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned rather than ORed, so any earlier bits are replaced by 0x2, which alone is
        // enough for the 0x3 test in executeBindings.
        mDirtyFlags = 0x2l;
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
    // The id matches notifyPropertyChanged below. Other ids return false.
    if (BR.newItemEntity == variableId) {
      // An object of the wrong type fails with ClassCastException; a null entity is stored and
      // later sends a null URL to the image.
      setNewItemEntity((NewItemEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNewItemEntity(@Nullable NewItemEntity newItemEntity) {
    this.mNewItemEntity = newItemEntity;
    synchronized(this) {
      mDirtyFlags |= 0x1l;
    }
    notifyPropertyChanged(BR.newItemEntity);
    // The rebind is only scheduled, so the image changes on the next pass unless
    // executePendingBindings is called.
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
      mDirtyFlags = 0;
    }
    java.lang.String newItemEntityThumbImage = null;
    ua.com.wl.cooperspeople.model.entities.news.NewItemEntity newItemEntity = mNewItemEntity;

    // For example, if the setter runs before the first pass, the constructor's 0x2 becomes 0x3;
    // since 0x3 & 0x3 is nonzero, one pass reads the thumbnail.
    if ((dirtyFlags & 0x3l) != 0) {



      if (newItemEntity != null) {
        // read newItemEntity.thumbImage
        newItemEntityThumbImage = newItemEntity.getThumbImage();
      }
    }
    if ((dirtyFlags & 0x3l) != 0) {

      BinderAdaptersKt.setImageUrl(this.newsItemImage, newItemEntityThumbImage);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffl;
}
