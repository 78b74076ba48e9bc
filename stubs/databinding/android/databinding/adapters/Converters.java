package android.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

/**
 * Stands in for android.databinding.adapters.Converters of the data binding adapters (not served): a colour
 * given where a drawable is wanted becomes a ColorDrawable.
 */
public class Converters {
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
