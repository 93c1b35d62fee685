/*
 * Fills the image of a horizontal news card from a NewItemEntity's thumbnail URL. setNewItemEntity
 * stores the entity, sets dirty bit 0x1, notifies BR.newItemEntity observers and schedules a
 * rebind. executeBindings then takes the bits under the lock and, when either 0x1 or the
 * invalidate bit 0x2 is set, passes the thumbnail to BinderAdaptersKt.setImageUrl. Slot 0 holds
 * the root LinearLayout, slot 1 the bound image and slot 2 the container card found by id.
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

public class NewsHorizontalListItemBindingImpl extends NewsHorizontalListItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the container needs an id lookup, and it gets slot 2 because slots 0 and 1 go to the
    // root and the bound image.
    sViewsWithIds.put(R.id.newsHorizontalItemContainer, 2);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public NewsHorizontalListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots cover indices 0 to 2, which the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private NewsHorizontalListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialCardView) bindings[2]
        , (ImageView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.newsHorizontalItemImage.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value with 0x2 and schedules the first pass, so setImageUrl runs
    // once with a null URL even before any entity is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // The variable id must match notifyPropertyChanged in the setter, and NewsItemBindingImpl
    // uses the same id.
    if (BR.newItemEntity == variableId) {
      // Any object that is not a NewItemEntity throws ClassCastException on this cast; null is
      // accepted.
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
      // ORing keeps a pending invalidate bit: invalidateAll followed by this setter leaves 0x3,
      // which still triggers a single pass.
      mDirtyFlags |= 0x1l;
    }
    notifyPropertyChanged(BR.newItemEntity);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is ever registered, so changes inside the entity do not rebind; only a
    // new setNewItemEntity call does.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Zeroing under the lock makes hasPendingBindings return false from here on, while a setter
      // that races this method raises a new bit for the next pass.
      mDirtyFlags = 0;
    }
    java.lang.String newItemEntityThumbImage = null;
    ua.com.wl.cooperspeople.model.entities.news.NewItemEntity newItemEntity = mNewItemEntity;

    if ((dirtyFlags & 0x3l) != 0) {



      // A null entity leaves the URL null, and that null is still sent to setImageUrl.
      if (newItemEntity != null) {
        // read newItemEntity.thumbImage
        newItemEntityThumbImage = newItemEntity.getThumbImage();
      }
    }
    if ((dirtyFlags & 0x3l) != 0) {

      BinderAdaptersKt.setImageUrl(this.newsHorizontalItemImage, newItemEntityThumbImage);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
