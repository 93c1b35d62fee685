// Small replacement of the data-binding runtime (androidx.databinding:databinding-adapters), written for
// this Maven build, where the data-binding compiler does not run and the runtime AAR is not served.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

public class ImageViewBindingAdapter {
    @BindingAdapter("android:src")
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
