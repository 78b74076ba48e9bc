/*
 * Provides a compound input for an ID card value whose editable part is the final four characters,
 * held in four EditTexts that mirror the view model's `last` list. Setting `text` writes `idCard`,
 * whose setter splits the trailing non-'*' characters into `last`; reading `text` returns
 * `finalIdCard`, which rebuilds a star-prefixed string from `last` when the value is incomplete.
 * Typing and deleting move focus between the fields, and each view-model property change fires the
 * two-way binding listener. Text watchers and the property callback are registered only while the
 * view is attached.
 */
package com.evlenor.view

import android.content.Context
import android.databinding.Bindable
import android.databinding.BindingAdapter
import android.databinding.DataBindingUtil
import android.databinding.InverseBindingAdapter
import android.databinding.InverseBindingListener
import android.databinding.Observable
import android.databinding.ObservableField
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout

import com.evlenor.model.BaseViewModel
import com.evlenor.model.ClientPoolViewModel
import com.evlenor.tmh.BR
import com.evlenor.tmh.R
import com.evlenor.tmh.databinding.ViewIdCardEditTextBinding

class IdCardEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val mViewModel: ViewModel = ViewModel()

    val viewModel: ViewModel
        get() = mViewModel
    var onTextChangedListener: InverseBindingListener? = null

    private val mOnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            onTextChangedListener?.onChange()
        }
    }

    /**
     * On delete in an already-empty field, moves focus one field back (vLast1 to vLast2, vLast2 to
     * vLast3, vLast3 to vLast4) with the cursor at its end; returning true consumes the key, while
     * any other key, a non-empty field or vLast4 returns false so the EditText handles it.
     */
    private val mOnKeyListener: OnKeyListener = OnKeyListener { view, i, keyEvent ->
        if (view is EditText && view.editableText.isEmpty() && i == KeyEvent.KEYCODE_DEL) {
            when (view) {
                mBinding.vLast1 -> { mBinding.vLast2.apply { requestFocus();setSelection(editableText.length) }; true }
                mBinding.vLast2 -> { mBinding.vLast3.apply { requestFocus();setSelection(editableText.length) }; true }
                mBinding.vLast3 -> { mBinding.vLast4.apply { requestFocus();setSelection(editableText.length) }; true }
                else -> false
            }
        } else false
    }

    /**
     * Typing order runs vLast4, vLast3, vLast2, vLast1: once a field gets text, focus advances to
     * the next; vLast1 is last and keeps focus.
     */
    private val mTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // While the value counts as complete the watcher neither notifies binding nor moves
            // focus.
            if (mViewModel.complete) {
                return
            }
            onTextChangedListener?.onChange()
            if (s != null && s.isNotEmpty()) {
                // Matches the changed Editable against each field's own buffer to find which field
                // was edited.
                when (s) {
                    mBinding.vLast4.editableText -> mBinding.vLast3.requestFocus()
                    mBinding.vLast3.editableText -> mBinding.vLast2.requestFocus()
                    mBinding.vLast2.editableText -> mBinding.vLast1.requestFocus()
                    else -> {
                    }
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }


    companion object {
        @JvmStatic
        @InverseBindingAdapter(
            attribute = "android:text",
            event = "android:textAttrChanged"
        )
        /**
         * Data binding calls this after the textAttrChanged listener fires, so the bound value
         * becomes finalIdCard.
         */
        fun getText(
            view: IdCardEditText
        ): String? {
            return view.text
        }

        /**
         * requireAll = false lets a layout set any subset of the three attributes; missing ones
         * arrive as null.
         */
        @JvmStatic
        @BindingAdapter(value = ["android:text", "android:textAttrChanged", "canIncomplete"], requireAll = false)
        fun setAttr(
            view: IdCardEditText,
            text: String?,
            textChangedListener: InverseBindingListener?,
            canIncomplete: Boolean?
        ) {
            // Skipping equal text avoids rewriting idCard, which would clear and refill `last` and
            // feed change events back into binding.
            if (view.text != text) {
                view.text = text ?: ""
            }
            view.onTextChangedListener = textChangedListener
            // A null canIncomplete keeps the current setting, false by default.
            canIncomplete?.let {
                view.canIncomplete = it
            }
        }
    }

    private lateinit var mBinding: ViewIdCardEditTextBinding

    /**
     * Reading and writing differ: when incomplete, the getter returns 14 stars plus the four tail
     * characters, not the stored idCard.
     */
    var text: String
        get() = mViewModel.finalIdCard
        set(value) {
            if (mViewModel.idCard == value) return
            mViewModel.idCard = value
        }

    var canIncomplete: Boolean
        get() {
            return mViewModel.canIncomplete
        }
        set(value) {
            mViewModel.canIncomplete = value
        }

    /**
     * Inflates the layout attached to this LinearLayout and binds the view model before wiring
     * listeners, so mBinding is set before any callback reads it.
     */
    init {
        mBinding = DataBindingUtil.inflate<ViewIdCardEditTextBinding>(LayoutInflater.from(context), R.layout.view_id_card_edit_text, this, true).also {
            it.vm = mViewModel
            it.vLast1.setOnKeyListener(mOnKeyListener)
            it.vLast2.setOnKeyListener(mOnKeyListener)
            it.vLast3.setOnKeyListener(mOnKeyListener)
            it.vLast4.setOnKeyListener(mOnKeyListener)
            it.vStar.setOnClickListener {
                // Picks the first empty field in typing order, falling back to vLast4 when all are
                // filled, then forces the soft keyboard onto it.
                val editText = when {
                    mBinding.vLast4.editableText.isEmpty() -> mBinding.vLast4
                    mBinding.vLast3.editableText.isEmpty() -> mBinding.vLast3
                    mBinding.vLast2.editableText.isEmpty() -> mBinding.vLast2
                    mBinding.vLast1.editableText.isEmpty() -> mBinding.vLast1
                    else -> mBinding.vLast4
                }
                editText.requestFocus()
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(editText, InputMethodManager.SHOW_FORCED)
            }
        }
    }

    /**
     * An empty string or one with no '*' is complete: "1234" is complete, "**************1234" is
     * not.
     */
    fun checkComplete(idCard: String) {
        mViewModel.complete = idCard.isEmpty() || !idCard.contains("*")
        // Equivalent to complete or ifFullState == 15: an incomplete value may be saved only when
        // all four tail bits are set.
        mViewModel.canSave = mViewModel.complete or (!mViewModel.complete and (mViewModel.ifFullState == 15))
        mViewModel.mClientPoolViewModel?.notifyPropertyChanged(BR.saveEnable)
    }

    /**
     * Listeners are added here and removed on detach in matching pairs, so repeated attach cycles
     * never register them twice.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mBinding.vLast1.addTextChangedListener(mTextWatcher)
        mBinding.vLast2.addTextChangedListener(mTextWatcher)
        mBinding.vLast3.addTextChangedListener(mTextWatcher)
        mBinding.vLast4.addTextChangedListener(mTextWatcher)
        mViewModel.addOnPropertyChangedCallback(mOnPropertyChangedCallback)
    }

    override fun onDetachedFromWindow() {
        mBinding.vLast1.removeTextChangedListener(mTextWatcher)
        mBinding.vLast2.removeTextChangedListener(mTextWatcher)
        mBinding.vLast3.removeTextChangedListener(mTextWatcher)
        mBinding.vLast4.removeTextChangedListener(mTextWatcher)
        mViewModel.removeOnPropertyChangedCallback(mOnPropertyChangedCallback)
        super.onDetachedFromWindow()
    }

    /**
     * Holds the bindable state behind the view; mClientPoolViewModel, when set, is notified of
     * saveEnable whenever the save state may have changed.
     */
    class ViewModel : BaseViewModel<ViewModel>() {

        var mClientPoolViewModel: ClientPoolViewModel? = null

        /*是否完整*/
        @get:Bindable
        var complete: Boolean = true
            set(value) {
                field = value
                notifyPropertyChanged(BR.complete)
            }
            get() {
                // When canIncomplete is false the value reads as complete whatever was stored.
                if (!canIncomplete) return true
                return field
            }

        /*可以不完整*/
        @get:Bindable
        var canIncomplete: Boolean = false
            set(value) {
                field = value
                notifyPropertyChanged(BR.canIncomplete)
                // Also notifies complete, because complete's getter reads
                // canIncomplete.
                notifyPropertyChanged(BR.complete)
            }
        /*输入框是否为空*/
        var completeEmpty: Boolean = true

        @get:Bindable
        var idCard: String = ""
            set(value) {
                // Clears all four tail fields first so a shorter value leaves no stale characters.
                if (field == value) return
                field = value
                last.forEach {
                    it.set("")
                }
                if (value.isNotEmpty()) {
                    var string = value
                    // Fills from the end: last[0] takes the final character, last[1] the one
                    // before, and so on; the inline `return` exits the setter at the first '*' or
                    // when the string runs out. "**12" gives last[0]="2", last[1]="1" and leaves
                    // the rest empty; "123456" fills "6","5","4","3".
                    last.forEach { f ->
                        val charAt = string.last()
                        if (charAt != '*') {
                            f.set(charAt.toString())
                            string = string.substring(0, string.length - 1)
                        } else return
                        if (string.isEmpty()) return
                    }
                }
            }

        val last = listOf(ObservableField<String>(), ObservableField<String>(), ObservableField<String>(), ObservableField<String>())

        /**
         * Bitmask of filled tail fields: afterTextChanged(s, b) sets bit b when s has text and
         * clears it when empty; 15 means bits 1, 2, 4 and 8 are all set.
         */
        var ifFullState: Int = 0

        val finalIdCard: String
            get() = when {
                complete -> {
                    idCard
                }
                else -> {
                    // Concatenates in reverse list order, so last[3] comes first:
                    // ["4","3","2","1"] yields "**************1234"; all four empty yields "".
                    var cLast = ""
                    last.reversed().forEach {
                        cLast += it.get() ?: ""
                    }
                    when {
                        cLast.isNotEmpty() -> "**************" + cLast
                        else -> ""
                    }
                }
            }


        fun afterTextChanged(s: Editable?, b: Int) {
            // With ifFullState 7, b = 8 and text present, the result is 15; clearing with b = 2
            // then gives 13.
            ifFullState = when {
                TextUtils.isEmpty(s) -> ifFullState and b.inv()
                else -> ifFullState or b
            }
            canSave = complete or (ifFullState == 15)
            mClientPoolViewModel?.notifyPropertyChanged(BR.saveEnable)
        }

        @Bindable
        var canSave: Boolean = true
            set(value) {
                field = value
                notifyPropertyChanged(BR.canSave)
            }

        /**
         * Records only whether the field is empty; canSave is left unchanged.
         */
        fun afterTextChanged(s: Editable?) {
            completeEmpty = TextUtils.isEmpty(s)
            mClientPoolViewModel?.notifyPropertyChanged(BR.saveEnable)
        }


        /**
         * Recomputes canSave from the current complete value and bitmask without changing either,
         * then notifies saveEnable.
         */
        fun onCheckedClick() {
            canSave = complete or (ifFullState == 15)
            mClientPoolViewModel?.notifyPropertyChanged(BR.saveEnable)
        }
    }
}
