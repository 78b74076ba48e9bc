/*
 * Rescales the text size set from XML. The size is converted to sp, multiplied by 2.8 and by
 * AutoHelper.percent, and applied to the paint as pixels. For example, 14 sp with a percent of 0.5
 * gives 19.6.
 */
package com.evlenor.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.evlenor.service.UtilTools;

public class AdapterTextView extends TextView {
    public AdapterTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float textView = UtilTools.px2sp(getTextSize());
        float scale = textView * 2.8F;
        float ff = AutoHelper.percent;
        float textSizeDp = scale * ff;
        getPaint().setTextSize(textSizeDp);
    }
}
