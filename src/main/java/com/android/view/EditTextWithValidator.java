/*
 * EditText that checks its own text against rules read from layout attributes, and can show a
 * clear icon on the right. The constructor reads the attributes once. testValidity applies the
 * rules and keeps the failure message for getErrorMessage, which AppHelper.valid shows with
 * setError. The clear icon shows while the field has focus and text, is toggled from a TextWatcher
 * and onFocusChanged, and a touch released over it empties the field.
 */
package com.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.android.volley.R;

/**
 * 带校验的输入框：布局中用testType选择校验方式，emptyAllowed、emptyError、error、customRegexp、
 * minNo、maxNo配置规则，clear为true时输入内容后右侧显示清除按钮
 */
public class EditTextWithValidator extends EditText {
    /**
     * testType的取值与R.id中同名的枚举一致：0 regexp（按customRegexp），1 numeric，2 alpha，3 alphaNumeric，
     * 4 email，5 creditCard，6 phone，7 domainName，8 ipAddress，9 webUrl，10 nocheck，11 custom，
     * 12 personName，13 personFullName，14 date，15 numericRange（按minNo、maxNo）；nocheck、custom只校验非空
     */
    private static final int TEST_REGEXP = 0, TEST_NOCHECK = 10, TEST_NUMERIC_RANGE = 15;
    /**
     * Indexed by testType. The null entries (regexp, nocheck and custom) apply no pattern here,
     * and there are entries only up to index 14. For example, phone accepts 11 digits starting
     * with 1, and creditCard accepts 13 to 19 digits.
     */
    private static final String[] REGEXPS = {null, "^\\d+$", "^[A-Za-z]+$", "^[A-Za-z0-9]+$",
            "^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", "^\\d{13,19}$", "^1\\d{10}$", "^[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)+$",
            "^(\\d{1,3}\\.){3}\\d{1,3}$", "^(https?://)?[\\w-]+(\\.[\\w-]+)+(/\\S*)?$", null, null,
            "^[\\p{L} ]+$", "^[\\p{L}]+( [\\p{L}]+)+$", "^\\d{4}-\\d{1,2}-\\d{1,2}$"};

    private int testType;
    private boolean emptyAllowed;
    private String emptyError, testError, customRegexp;
    private int minNo, maxNo;
    private boolean clear;
    private Drawable clearDrawable;
    private String errorMessage;

    public EditTextWithValidator(Context context) {
        this(context, null);
    }

    public EditTextWithValidator(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditTextWithValidator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EditTextWithValidator);
        // The testType attribute wins; test is read as its fallback, and nocheck is the default.
        testType = a.getInt(R.styleable.EditTextWithValidator_testType,
                a.getInt(R.styleable.EditTextWithValidator_test, TEST_NOCHECK));
        emptyAllowed = a.getBoolean(R.styleable.EditTextWithValidator_emptyAllowed, false);
        emptyError = a.getString(R.styleable.EditTextWithValidator_emptyError);
        testError = a.getString(R.styleable.EditTextWithValidator_error);
        customRegexp = a.getString(R.styleable.EditTextWithValidator_customRegexp);
        // Unset bounds take the int extremes, so leaving one side unset leaves that side open.
        minNo = a.getInt(R.styleable.EditTextWithValidator_minNo, Integer.MIN_VALUE);
        maxNo = a.getInt(R.styleable.EditTextWithValidator_maxNo, Integer.MAX_VALUE);
        clear = a.getBoolean(R.styleable.EditTextWithValidator_clear, false);
        a.recycle();
        if (clear) {
            // Bounds must be set here because setCompoundDrawables uses the drawable's bounds as
            // given.
            clearDrawable = getResources().getDrawable(R.drawable.clear);
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
            addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    // Shown only while the field is focused and not empty.
                    showClear(hasFocus() && s.length() > 0);
                }
            });
        }
    }

    private void showClear(boolean show) {
        // Keeps the left, top and bottom drawables and replaces only the right one.
        Drawable[] ds = getCompoundDrawables();
        setCompoundDrawables(ds[0], ds[1], show ? clearDrawable : null, ds[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Without clear there is no icon to toggle.
        if (clear)
            showClear(focused && length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 点在清除按钮上时清空内容
        if (clear && event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 按配置校验当前内容，不合格时记下提示语
     */
    public boolean testValidity() {
        // Trimmed, so text of only spaces counts as empty.
        String text = getText() == null ? "" : getText().toString().trim();
        if (text.length() == 0) {
            if (emptyAllowed)
                return true;
            // The message falls back from emptyError to the hint text and then to a built-in
            // message.
            errorMessage = !TextUtils.isEmpty(emptyError) ? emptyError
                    : (!TextUtils.isEmpty(getHint()) ? getHint().toString() : "内容不能为空");
            return false;
        }
        boolean ok;
        if (testType == TEST_REGEXP) {
            // Without customRegexp, any non-empty text passes; matches requires the whole text to
            // match.
            ok = TextUtils.isEmpty(customRegexp) || text.matches(customRegexp);
        } else if (testType == TEST_NUMERIC_RANGE) {
            try {
                // Example: with minNo 1 and maxNo 100, "50" passes, "150" fails and "5a" fails to
                // parse. Parsing as long makes values beyond the int range fail the comparison
                // instead of throwing.
                long no = Long.parseLong(text);
                ok = no >= minNo && no <= maxNo;
            } catch (NumberFormatException e) {
                ok = false;
            }
        } else {
            // Types with no pattern, including nocheck, custom and any index outside the array,
            // accept any non-empty text.
            ok = testType < 0 || testType >= REGEXPS.length || REGEXPS[testType] == null || text.matches(REGEXPS[testType]);
        }
        // errorMessage is written only on failure, so after a pass it still holds the previous
        // failure's text.
        if (!ok)
            errorMessage = !TextUtils.isEmpty(testError) ? testError : "格式不正确";
        return ok;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
