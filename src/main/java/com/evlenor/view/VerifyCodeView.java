/*
 * Shows a numeric code one character per box by laying a transparent EditText over a row of six
 * TextViews. Typed text goes into the EditText. Its TextWatcher copies each character into the
 * matching box, clears the remaining boxes, and then reports to the InputCompleteListener.
 * getEditContent reads the text back from the EditText, not from the boxes.
 */
package com.evlenor.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 6位短信验证码输入：每位显示在一个格子里，输满6位回调inputComplete，否则回调invalidContent
 */
public class VerifyCodeView extends FrameLayout {
    /**
     * Both the box count and the EditText length limit come from MAX, so they stay in step.
     */
    private static final int MAX = 6;
    private final EditText editText;
    private final TextView[] textViews = new TextView[MAX];
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < MAX; i++) {
            textViews[i] = new TextView(context);
            textViews[i].setGravity(Gravity.CENTER);
            textViews[i].setTextSize(22);
            textViews[i].setTextColor(Color.BLACK);
            textViews[i].setBackgroundColor(0xFFEEEEEE);
            // A zero width with weight 1 splits the row width equally among the six boxes. The 6
            // px side margins are raw pixels, not dp.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            lp.setMargins(6, 0, 6, 0);
            row.addView(textViews[i], lp);
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // 透明输入框盖在格子上，接收输入
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The LengthFilter caps input at MAX characters, so afterTextChanged never sees a code
        // longer than the number of boxes.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX)});
        // Transparent text, no background and no cursor leave only the boxes visible, while the
        // EditText still receives the keystrokes.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setBackground(null);
        editText.setCursorVisible(false);
        // It is added after the row, so it lies on top and gets the touches that would otherwise
        // reach the boxes.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                for (int i = 0; i < MAX; i++) {
                    // Box i shows character i, or empty text once the code is shorter. For
                    // example, "123" fills boxes 0 to 2 and blanks 3 to 5, which also clears boxes
                    // after a delete.
                    textViews[i].setText(i < code.length() ? code.substring(i, i + 1) : "");
                }
                if (inputCompleteListener != null) {
                    // This runs on every change. Partial input and deletions report
                    // invalidContent, and only exactly six characters report inputComplete.
                    if (code.length() == MAX) {
                        inputCompleteListener.inputComplete();
                    } else {
                        inputCompleteListener.invalidContent();
                    }
                }
            }
        });
    }

    public String getEditContent() {
        return editText.getText().toString();
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }
}
