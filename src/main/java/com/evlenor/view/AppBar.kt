/*
 * A title bar view that inflates view_app_bar through data binding, with a ViewModel whose
 * bindable title drives the layout's text. Back and close clicks reach the view model's click
 * listener, which calls this view's onClick. onClick runs a caller-supplied Runnable, or else
 * finishes the hosting Activity held by a weak reference. When laid out with wrap_content height,
 * the bar measures to a fixed 45dp. The setAttr binding adapter lets layouts set the title, title
 * color and back button color.
 */
package com.evlenor.view

import android.app.Activity
import android.content.Context
import android.databinding.Bindable
import android.databinding.BindingAdapter
import android.databinding.DataBindingUtil
import android.graphics.LightingColorFilter
import android.support.annotation.DrawableRes
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.evlenor.model.BaseViewModel
import com.evlenor.tmh.BR
import com.evlenor.tmh.R
import com.evlenor.tmh.databinding.ViewAppBarBinding
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic

class AppBar : FrameLayout, BaseViewModel.OnClickListener<AppBar.ViewModel> {

    /**
     * Bound as mBinding.vm; the title property reads and writes it, so assigning title updates the
     * view through notifyPropertyChanged.
     */
    private val mViewModel: ViewModel = ViewModel()
    private val mBinding: ViewAppBarBinding
    /**
     * This is set only when the constructing context is an Activity; otherwise back and close do
     * nothing unless a listener is set.
     */
    private var mActivityWeak: WeakReference<Activity>? = null
    private var mOnBackClickListener: Runnable? = null

    var title: String
        get() = mViewModel.title
        set(value) {
            mViewModel.title = value
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The two shorter constructors delegate here. With attachToRoot true, the inflated layout
     * becomes a child of this FrameLayout. The initial title is copied from the Activity's title,
     * or is "" if that is null.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_app_bar, this, true)
        mViewModel.setOnClickListener(this)
        mBinding.vm = mViewModel
        if (context is Activity) {
            mActivityWeak = WeakReference(context)
            title = mActivityWeak?.get()?.title?.toString() ?: ""
        }
    }

    /**
     * Back and close behave the same: a set listener replaces finish() rather than running
     * alongside it.
     */
    override fun onClick(v: View?, vm: ViewModel) {
        when (v?.id) {
            R.id.v_back ->
                if (mOnBackClickListener == null) {
                    mActivityWeak?.get()?.finish()
                } else {
                    mOnBackClickListener!!.run()
                }
            R.id.v_close ->
                if (mOnBackClickListener == null) {
                    mActivityWeak?.get()?.finish()
                } else {
                    mOnBackClickListener!!.run()
                }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // At density 2.0, 45 * 2.0 + 0.5 = 90.5, which truncates to exactly 90 px. EXACTLY and
        // UNSPECIFIED specs pass through unchanged.
        val expandedHeightSpec = if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.AT_MOST) //wrap_content
            View.MeasureSpec.makeMeasureSpec((DEFAULT_HEIGHT * context.resources.displayMetrics.density + .5f).toInt(), View.MeasureSpec.EXACTLY) // 设置默认高度 45dp
        else
            heightMeasureSpec
        super.onMeasure(widthMeasureSpec, expandedHeightSpec)
    }

    fun setOnBackClickListener(runnable: Runnable?): AppBar {
        mOnBackClickListener = runnable
        return this
    }

    fun setOnBackClickListener(runnable: () -> Unit): AppBar {
        // The lambda overload wraps the lambda in a Runnable and returns this, so calls can be
        // chained.
        mOnBackClickListener = Runnable { runnable() }
        return this
    }

    fun setTitleColor(color: Int) {
        mBinding.vTitle.setTextColor(color)
    }

    fun setBackButtonColor(color: Int) {
        val back = mBinding.vBack
        // LightingColorFilter(color, 0) multiplies each RGB channel by color's channel and adds
        // nothing, so white parts take the given color and black stays black.
        back.drawable.colorFilter = LightingColorFilter(color, 0x00)
    }

    /**
     * This replaces any earlier click listener on vRight.
     */
    fun setRightButton(@DrawableRes res: Int, action: () -> Unit) {
        with(mBinding.vRight) {
            setImageResource(res)
            setOnClickListener {
                action()
            }
        }
    }

    class ViewModel : BaseViewModel<ViewModel>() {
        @get:Bindable
        var title: String = ""
            set(value) {
                field = value
                notifyPropertyChanged(BR.title)
            }

    }


    companion object {
        private const val DEFAULT_HEIGHT = 45
        /**
         * requireAll = false lets a layout set any subset of these attributes. Missing ones arrive
         * as null and are skipped. The title is assigned only when it differs, and a null title
         * becomes "".
         */
        @JvmStatic
        @BindingAdapter(value = ["title", "titleColor", "backButtonColor"], requireAll = false)
        fun setAttr(view: AppBar, title: String?, titleColor: Int?, backButtonColor: Int?) {
            if (view.title != title) view.title = title ?: ""
            titleColor?.let {
                view.setTitleColor(it)
            }
            backButtonColor?.let {
                view.setBackButtonColor(it)
            }
        }
    }

}
