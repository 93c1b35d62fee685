// Small replacement of the data-binding runtime (androidx.databinding:databinding-adapters), written for
// this Maven build, where the data-binding compiler does not run and the runtime AAR is not served.
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

import androidx.databinding.BindingConversion;

public class Converters {
    @BindingConversion
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
