// Small replacement of the data-binding runtime (androidx.databinding:databinding-adapters), written for
// this Maven build, where the data-binding compiler does not run and the runtime AAR is not served.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.BindingAdapter;

public class ViewBindingAdapter {
    @BindingAdapter("android:background")
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
