/*
 * Static helpers that show toasts, confirm, input and choice dialogs, a single shared progress
 * dialog, dropdown popups and date-time pickers. Many entry points first check that the context is
 * a live Activity and silently do nothing otherwise. The confirm dialogs wrap the caller's
 * OnDialogListener: button index 0 becomes onConfirmClick and cancel becomes onCancel. The
 * progress dialog lives in one static field. Showing it creates it once, later calls only change
 * its text, and dismissing it empties the field. The dropdown methods attach the listener classes
 * that write chosen labels back into a target view.
 */
package com.android.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.ClipboardManager;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.Animations.AnimationsUtil;
import com.android.Animations.Techniques;
import com.android.view.DateTimePickerDialog;
import com.android.view.FilterDialog;
import com.android.view.HDialog;
import com.android.view.HToast;
import com.android.view.ProgressDialog;
import com.android.view.SpinnerAdapter;
import com.android.volley.R;
import com.android.volley.toolbox.HSubscriber;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

public class UIUtil {
    /**
     * The one progress dialog shared by every caller. It is null when none is showing, and
     * showProgressDialog and dismissProgressDialog keep it that way.
     */
    private static ProgressDialog progressDialg;


    /**
     * Does nothing when ctx is null. Otherwise it shows a short toast through HToast.
     */
    public static void showToast(Context ctx, String msg) {
        if (ctx != null)
            HToast.shortToast(ctx, msg);
    }

    /**
     * Toast抖动警告提示
     *
     * @param context
     * @param msg
     * @param view
     */
    public static void ShowShakeToast(Context context, String msg, View view) {
        // The finishing check casts context to Activity, so any other Context throws
        // ClassCastException. The same rule holds for every helper here that makes this check. The
        // view shakes before the toast appears in the screen center.
        if (context != null && !((Activity) context).isFinishing()) {
            ShakeView(view);
            Toast toast = Toast.makeText(context, msg,
                    Toast.LENGTH_SHORT);
            // 显示位置
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    public static void showTempToast(Context context) {
        // Unlike the other helpers, this one makes no context check and shows a fixed placeholder
        // text.
        Toast.makeText(context, "建设中……", Toast.LENGTH_SHORT).show();
    }

    /**
     * 中心展示弹框
     *
     * @param ctx
     * @param content
     */
    public static void showInfo(Context ctx, String content) {
        // An alert with a single OK button, no title and no listener, so a tap only closes it.
        if (ctx != null && !((Activity) ctx).isFinishing()) {
            HDialog dialog = new HDialog(ctx, null, content, null, null,
                    new String[]{ctx.getString(R.string.pub_ok)},
                    HDialog.Style.Alert, null);

            dialog.show();
        }
    }

    public static void showInfo(Context ctx, String content,
                                final OnDialogListener listener) {
        if (ctx != null && !((Activity) ctx).isFinishing()) {
            HDialog dialog = new HDialog(ctx, null, content, null, null,
                    new String[]{ctx.getString(R.string.pub_ok)},
                    HDialog.Style.Alert, new OnDialogListener() {
                @Override
                public void onSelect(int index) {
                    super.onSelect(index);
                    // OK is the only button and has index 0, so a tap on it calls onConfirmClick
                    // on the caller's listener. A null listener is skipped.
                    if (index == 0 && listener != null)
                        listener.onConfirmClick();
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    if (listener != null)
                        listener.onCancel();
                }
            });
            dialog.show();
        }
    }

    /**
     * 问答展示弹框
     *
     * @param ctx
     * @param title
     * @param listener
     */
    public static void showAskInputDialog(Context ctx, String title,
                                          final String defaultvalue, final OnDialogListener listener) {
        // Passes inputType 0 to the full overload, which forwards it unchanged to setInputType.
        showAskInputDialog(ctx, title, defaultvalue, 0, listener);
    }

    public static void showAskInputDialog(Context ctx, String title,
                                          final String defaultvalue, final int inputType,
                                          final OnDialogListener listener) {
        if (ctx != null && !((Activity) ctx).isFinishing()) {
            // Typed text reaches the caller through onConfirmClick(String). The cancel button
            // label and OK label both come from string resources.
            HDialog dialog = new HDialog(ctx, title, null, ctx.getString(R.string.pub_cancle), null,
                    new String[]{ctx.getString(R.string.pub_ok)},
                    HDialog.Style.Alert, new OnDialogListener() {
                @Override
                public void onConfirmClick(String content) {
                    if (listener != null)
                        listener.onConfirmClick(content);
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    if (listener != null)
                        listener.onCancel();
                }
            });
            // Input type and input support are set before show, so the field is ready when the
            // dialog appears.
            dialog.setInputType(inputType);
            dialog.setSupportInput(true);


            dialog.show();
        }
    }

    public static void showAskDialog(Context ctx, String title,
                                     final OnDialogListener listener) {
        showAskDialog(ctx, title, true, listener);
    }

    public static void showAskDialog(Context ctx, String title, boolean cancleable,
                                     final OnDialogListener listener) {
        // The title argument goes into HDialog's message position, with no dialog title. Index 0
        // is OK and maps to onConfirmClick. Cancel maps to onCancel.
        if (ctx != null && !((Activity) ctx).isFinishing()) {
            HDialog dialog = new HDialog(ctx, null, title, ctx.getString(R.string.pub_cancle), null,
                    new String[]{ctx.getString(R.string.pub_ok)},
                    HDialog.Style.Alert, new OnDialogListener() {
                @Override
                public void onSelect(int index) {
                    super.onSelect(index);

                    if (index == 0 && listener != null)
                        listener.onConfirmClick();
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    if (listener != null)
                        listener.onCancel();
                }
            });
            dialog.show();

        }
    }

    // 网页要位置时先问用户：确定为 true，取消或返回为 false，不记住
    public static void askLocation(Context ctx, String origin, final ValueCallback<Boolean> answer) {
        // The prompt text is the request_location_permission resource formatted with origin. If
        // ctx is a finishing Activity, showAskDialog shows nothing and answer is never called.
        showAskDialog(ctx, String.format(ctx.getString(R.string.request_location_permission), origin), new OnDialogListener() {
            @Override
            public void onConfirmClick() {
                answer.onReceiveValue(true);
            }

            @Override
            public void onCancel() {
                answer.onReceiveValue(false);
            }
        });
    }

    public static void showAskDialogWithAlert(Context ctx, String title, String alertStr, int size,
                                              final OnDialogListener listener) {
        if (ctx != null && !((Activity) ctx).isFinishing()) {

            // The red span starts at the first occurrence of alertStr and covers its trimmed
            // length. Example: title "Delete 3 files?" with alertStr "3 files" gives a span from 7
            // to 14. The text size is converted from dp with AppHelper.dip2px.
            int startFlag = title.indexOf(alertStr);
            SpannableStringBuilder style = new SpannableStringBuilder(title);
            //设置文字样式
            style.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, AppHelper.dip2px(ctx, size), ColorStateList.valueOf(0xffff0000), null),
                    startFlag, startFlag + alertStr.trim().length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            HDialog dialog = new HDialog(ctx, null, style, ctx.getString(R.string.pub_cancle), null,
                    new String[]{ctx.getString(R.string.pub_ok)},
                    HDialog.Style.Alert, new OnDialogListener() {
                @Override
                public void onSelect(int index) {
                    super.onSelect(index);

                    if (index == 0 && listener != null)
                        listener.onConfirmClick();
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    if (listener != null)
                        listener.onCancel();
                }
            });
            dialog.show();
        }
    }

    /**
     * Only the first call creates and shows the dialog, and only that call's listener is attached.
     * While the dialog exists, later calls update its text, and their listener is ignored.
     * Example: show "Loading", then show "Saving", gives one dialog reading "Saving".
     */
    public static void showProgressDialog(final Context ctx, String content, final OnDialogListener onDialogListener) {
        if (progressDialg == null) {
            progressDialg = new ProgressDialog(ctx, content);
            if (onDialogListener != null) {
                progressDialg.setOnDialogListener(onDialogListener);
            }
            progressDialg.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    // On the back key's down event, the caller is told onCancel before the shared
                    // dialog is dismissed. Returning false leaves the key event unconsumed.
                    if (keyCode == KeyEvent.KEYCODE_BACK
                            && event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (onDialogListener != null)
                            onDialogListener.onCancel();
                        dismissProgressDialog();
                    }
                    return false;
                }
            });

            progressDialg.show();
        } else {
            // A null or empty content keeps the current message instead of blanking it.
            if (StringUtil.isNotNullOrEmpty(content))
                progressDialg.setContent(content);
        }
    }

    /**
     * Any exception from cancel is swallowed. The field is cleared before cancel runs.
     */
    public static void dismissProgressDialog() {
        try {
            if (progressDialg != null) {
                // The dialog is held in a local so the field can be emptied before cancel. That
                // way a later showProgressDialog builds a new dialog even if cancel throws.
                ProgressDialog dialog = progressDialg;
                progressDialg = null;
                dialog.cancel();
            }
        } catch (Exception e) {
        }
    }

    public static void showProgressDialog(Context context, OnDialogListener onDialogListener) {
        showProgressDialog(context, null, onDialogListener);
    }

    /**
     * 展示choiceDialog
     *
     * @param ctx
     * @param items
     * @param listener
     */
    public static void showChoiceDialog(Context ctx, String[] items, final OnDialogListener listener) {
        // An action sheet with the given items plus a cancel button. The caller's listener is
        // passed straight to HDialog.
        if (ctx != null && !((Activity) ctx).isFinishing()) {
            HDialog dialog = new HDialog(ctx, null, null, ctx.getString(R.string.pub_cancle), null,
                    items, HDialog.Style.ActionSheet, listener);
            dialog.show();
        }
    }

    public static void showChoiceDialog(Context ctx, List itemList, String filedStr, final OnDialogListener listener) {
        // Reads field filedStr from each list element into a String array through reflection, then
        // shows those values as choices.
        showChoiceDialog(ctx, ReflectUtil.reflectFieldArray(itemList, filedStr), listener);
    }

    public static void showFilterChoiceDialog(final Context ctx, List<?> itemList, String filedStr,
                                              final OnDialogListener listener) {
        showFilterChoiceDialog(ctx, itemList, filedStr, true, listener);
    }

    public static void showFilterChoiceDialog(final Context ctx, List<?> itemList, String filedStr, boolean isFinshDismiss,
                                              final OnDialogListener listener) {
        if (ctx != null && !((Activity) ctx).isFinishing()) {


            // The reflection step runs on an io thread and the dialog is built on the main thread.
            // HSubscriber is told whether the list has more than 300 entries. Nothing is shown
            // while the map runs.
            Flowable.just(itemList).map(new Function<List<?>, List<String>>() {

                @Override
                public List<String> apply(List<?> objs) throws Exception {

                    LogUtil.i("map thread is : " + Thread.currentThread().getName());
                    LogUtil.i(DateUtil.getDateAndTime());
                    return ReflectUtil.reflectFieldList(objs, filedStr);
                }

            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.
                    mainThread()).subscribe(new HSubscriber<List<String>>(ctx, itemList.size() > 300) {
                @Override
                public void onNext(List<String> itemList) {
                    super.onNext(itemList);
                    LogUtil.i(DateUtil.getDateAndTime());
                    // Built from the reflected labels. isFinshDismiss is passed through unchanged.
                    // The caller's listener gets both the index and the label text.
                    FilterDialog dialog = new FilterDialog(ctx, itemList, isFinshDismiss);
                    dialog.setOnSelectListener(new OnDialogListener() {
                        /**
                         * 选中事件
                         *
                         * @param index
                         */
                        @Override
                        public void onSelect(int index, String itemStr) {
                            super.onSelect(index, itemStr);
                            if (listener != null)
                                listener.onSelect(index, itemStr);
                        }
                    });
                    LogUtil.i(DateUtil.getDateAndTime());
                    dialog.show();
                }
            });
        }
    }

    /**
     * 抖动view
     *
     * @param view
     */
    public static void ShakeView(View view) {
        // An EditText is focused and its cursor moved to the end before the 700 ms shake. Other
        // views are only shaken.
        if (view instanceof EditText) {
            view.requestFocus();
            EditText editText = (EditText) view;
            editText.setSelection(((EditText) view).getText().length());
        }
        AnimationsUtil.with(Techniques.Shake).duration(700).playOn(view);
    }

    /**
     * 配合popupWindow显示下拉列表
     *
     * @param ctx
     * @param itemList
     * @param anchorView
     * @param edittext
     */
    public static void showSpinnerWindow(Context ctx, List<String> itemList, View anchorView, Object edittext,
                                         OnDialogListener onDialogListener) {
        // Height 0 makes the popup wrap its content.
        showSpinnerWindow(ctx, itemList, anchorView, edittext, 0, onDialogListener);
    }

    public static void showSpinnerWindow(Context ctx, List<?> itemList, String filedStr, View anchorView, Object edittext,
                                         final OnDialogListener onDialogListener) {
        // Turns each element's field filedStr into a label through reflection, then shows the
        // labels with height 0.
        showSpinnerWindow(ctx, ReflectUtil.reflectFieldList(itemList, filedStr), anchorView, edittext, 0, onDialogListener);
    }

    /**
     * 配合popupWindow显示下拉列表
     *
     * @param ctx
     * @param itemList
     * @param anchorView 控件
     * @param edittext   显示到输入控件
     */
    public static void showSpinnerWindow(Context ctx, List<String> itemList, View anchorView, Object edittext,
                                         int height, final OnDialogListener listener) {
        if (ctx != null && !((Activity) ctx).isFinishing()) {
            //禁掉输入框键盘
            InputMethodManager imm = (InputMethodManager) ctx
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden and the input type set to TYPE_NULL, so tapping the field
            // does not bring the keyboard back while the dropdown is used for selection.
            if (edittext instanceof EditText) {
                EditText editText = (EditText) edittext;
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                editText.setInputType(InputType.TYPE_NULL); // disable
            }

            SpinnerAdapter mSpinnderAdapter = new SpinnerAdapter(ctx, itemList);

            LinearLayout choosePopLayout = (LinearLayout) LayoutInflater.from(ctx).inflate(R.layout.view_spinner_dropdown, null);
            ListView mListView = choosePopLayout.findViewById(R.id.listView);
            mListView.setAdapter(mSpinnderAdapter);


            // The popup matches the anchor's width. A height of 0 means wrap content, and any
            // other value is used as given.
            PopupWindow pop = new PopupWindow(anchorView);
            pop.setWidth(anchorView.getWidth());
            //如果height为零,则按照wrap_content显示
            if (height == 0) {
                pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                pop.setHeight(height);
            }
            // A background drawable together with outside-touchable and focusable lets a touch
            // outside the popup close it.
            pop.setBackgroundDrawable(new BitmapDrawable());
            pop.setOutsideTouchable(true);
            pop.setFocusable(true);
            pop.setContentView(choosePopLayout);
            // Drops below the anchor, shifted up 10 pixels.
            pop.showAsDropDown(anchorView, 0, -10);

            // A single click writes the label into edittext, calls listener.onSelect(position) if
            // a listener is set, and dismisses pop.
            mListView.setOnItemClickListener(new SpinnerItemClickListener(edittext, itemList, listener, pop));
        }
    }

    //带有多选的

    public static void showMultiSpinnerWindow(Context ctx, List<?> itemList, String filedStr, View anchorView, Object edittext, int height, final OnDialogListener onDialogListener) {
        // Reflects field filedStr of each element into labels, then opens the multi-select popup.
        showMultiSpinnerWindow(ctx, ReflectUtil.reflectFieldList(itemList, filedStr), anchorView, edittext, height, onDialogListener);
    }

    /**
     * 配合popupWindow显示下拉列表
     *
     * @param ctx
     * @param itemList
     * @param anchorView 控件
     * @param edittext   显示到输入控件
     */
    public static void showMultiSpinnerWindow(Context ctx, List<String> itemList, View anchorView, Object edittext, int height, final OnDialogListener onDialogListener) {
        if (ctx != null && !((Activity) ctx).isFinishing()) {

            //禁掉输入框键盘
            InputMethodManager imm = (InputMethodManager) ctx
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (edittext instanceof EditText) {
                EditText editText = (EditText) edittext;
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                editText.setInputType(InputType.TYPE_NULL); // disable
            }

            LinearLayout choosePopLayout = (LinearLayout) LayoutInflater.from(ctx).inflate(R.layout.view_spinner_dropdown, null);
            LinearLayout handLayout = (LinearLayout) choosePopLayout.findViewById(R.id.handlayout);
            final CheckBox allSelectBox = (CheckBox) choosePopLayout.findViewById(R.id.allSelect);
            handLayout.setVisibility(View.VISIBLE);
            //判断是否已经全部选中，赋值给该选项框
            //遍历传过来的itemlist,拼接成逗号分隔的字符串
            String selectStr = "";
            // Joins every label the same way the select-all listener does, so the two strings can
            // be compared. Example: [A, B, C] gives "A,B,C".
            for (String item : itemList) {
                if (StringUtil.isNotNullOrEmpty(selectStr) && !selectStr.substring(selectStr.length() - 1, selectStr.length()).equals(",")) {
                    selectStr += ",";
                }
                selectStr += item;
            }
            // Only an exact text match checks the select-all box. A target reading "B,A" for items
            // [A, B] leaves the box unchecked. The target is cast to TextView without a check.
            if (selectStr.equals(((TextView) edittext).getText().toString())) {
                allSelectBox.setChecked(true);
            }

            // The target view is passed to the adapter as well. The adapter is shared with the
            // select-all listener, which redraws it.
            final SpinnerAdapter mSpinnderAdapter = new SpinnerAdapter(ctx, itemList, true, (View) edittext);

            // A click anywhere on the header row runs the select-all toggle, not only a click on
            // the box itself.
            handLayout.setOnClickListener(new SelectAllClickListener(allSelectBox, itemList, edittext, mSpinnderAdapter));

            ListView mListView = (ListView) choosePopLayout.findViewById(R.id.listView);
            mListView.setAdapter(mSpinnderAdapter);
            PopupWindow pop = new PopupWindow(anchorView);
            pop.setWidth(anchorView.getWidth());
            //如果height为零,则根据实际item的数量确定尺寸，少于五个按照wrap_content显示，否则高度为400
            if (height == 0) {
                // With height 0, fewer than 5 items wrap their content and 5 or more use 400
                // pixels. Example: 4 items wrap, 5 items get 400.
                if (itemList.size() < 5) {
                    pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    pop.setHeight(400);
                }
            } else {
                pop.setHeight(height);
            }


            // The outside-touch and focus settings match the single-select popup, so a touch
            // outside closes it.
            pop.setBackgroundDrawable(new BitmapDrawable());
            pop.setOutsideTouchable(true);
            pop.setFocusable(true);
            pop.setContentView(choosePopLayout);
            pop.showAsDropDown(anchorView, 0, -10);


            //在dismiss中添加事件
            pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Each close reports the target's full comma-separated text through
                    // onConfirmClick(String). The caller gets the final selection once, however
                    // the popup was closed.
                    if (onDialogListener != null)
                        onDialogListener.onConfirmClick(((TextView) edittext).getText().toString());

                }
            });


            // Every row click toggles that row and adds or removes its label in edittext.
            // Unchecking a row also clears allSelectBox.
            mListView.setOnItemClickListener(new MultiSpinnerItemClickListener(edittext, itemList, allSelectBox));
        }
    }

    /**
     * 显示时间、日期选择框
     *
     * @param ctx
     * @param resid 显示日期的控件
     * @param mode  mode=0显示日期，mode=1显示时间,mode=2显示日期+时间
     */
    public static void showDateDialog(final Context ctx, final View resid, int mode) {
        showDateDialog(ctx, resid, mode, null);
    }

    /**
     * 显示时间、日期选择框
     *
     * @param ctx
     * @param resid 显示日期的控件
     * @param mode  mode=0显示日期，mode=1显示时间,mode=2显示日期+时间
     */
    public static void showDateDialog(final Context ctx, final View resid, int mode, final OnDialogListener listener) {
        // The current text of resid seeds the picker. getYear counts from 1900 and getMonth from
        // 0, hence +1900 and +1. Parts a mode leaves out are passed as -1. Parts it shows are
        // passed as 0 when resid is empty. A mode other than 0, 1 or 2 shows nothing.
        if (ctx != null && !((Activity) ctx).isFinishing()) {
            String pretext = null;
            try {
                if (resid != null) {
                    // Each branch reads getText the same way. resid may be null or of another
                    // type, and then pretext stays null and the empty-text case is used.
                    if (resid instanceof Button) {
                        pretext = ((Button) resid).getText().toString();
                    } else if (resid instanceof TextView) {
                        pretext = ((TextView) resid).getText().toString();
                    } else if (resid instanceof EditText) {
                        pretext = ((EditText) resid).getText().toString();
                    }
                }
                if (mode == 0) {
                    if (StringUtil.isNotNullOrEmpty(pretext)) {
                        final Date pkDate = DateUtil.getDateByStr(pretext);
                        showDateDialog(ctx, resid, pkDate.getYear() + 1900, pkDate.getMonth() + 1, pkDate.getDate(), -1, -1, listener);
                    } else {
                        showDateDialog(ctx, resid, 0, 0, 0, -1, -1, listener);
                    }
                } else if (mode == 1) {
                    if (StringUtil.isNotNullOrEmpty(pretext)) {
                        final Date pkDate = DateUtil.getDateByStr(pretext);
                        showDateDialog(ctx, resid, -1, -1, -1, pkDate.getHours(), pkDate.getMinutes(), listener);
                    } else {
                        showDateDialog(ctx, resid, -1, -1, -1, 0, 0, listener);
                    }
                } else if (mode == 2) {
                    if (StringUtil.isNotNullOrEmpty(pretext)) {
                        final Date pkDate = DateUtil.getDateByStr(pretext);
                        LogUtil.i(pkDate.getHours());
                        LogUtil.i(pkDate.getMinutes());
                        showDateDialog(ctx, resid, pkDate.getYear() + 1900, pkDate.getMonth() + 1, pkDate.getDate(), pkDate.getHours(), pkDate.getMinutes(), listener);
                    } else {
                        showDateDialog(ctx, resid, 0, 0, 0, 0, 0, listener);
                    }
                }
            } catch (Exception e) {
                // Any exception while parsing or reading the date falls back to a picker with all
                // five parts set to 0.
                showDateDialog(ctx, resid, 0, 0, 0, 0, 0, listener);
            }
        }
    }

    public static void showDateDialog(final Context ctx, final View resid, int year, int month, int day, int hour, int minute) {
        showDateDialog(ctx, resid, year, month, day, hour, minute, null);
    }

    /**
     * 选择日期时间对话框
     *
     * @param ctx    上下文
     * @param resid  显示内容的控件
     * @param year   年
     * @param month  月
     * @param day    日
     * @param hour   时
     * @param minute 分
     */
    public static void showDateDialog(final Context ctx, final View resid, int year, int month, int day, int hour, int minute, final OnDialogListener dialogListener) {
        // The chosen date string is written into resid by its type, then passed to
        // dialogListener.onConfirmClick. A null resid or null listener is skipped.
        if (ctx != null && !((Activity) ctx).isFinishing()) {
            DateTimePickerDialog ft = new DateTimePickerDialog(ctx, year, month, day, hour, minute);
            ft.setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {
                public void OnDateTimeSet(AlertDialog dialog, String date) {
                    if (resid != null) {
                        if (resid instanceof Button) {
                            ((Button) resid).setText(date);
                        } else if (resid instanceof TextView) {
                            ((TextView) resid).setText(date);
                        } else if (resid instanceof EditText) {
                            ((EditText) resid).setText(date);
                        }
                    }
                    if (dialogListener != null)
                        dialogListener.onConfirmClick(date);
                }
            });
            ft.show();
        }
    }

    public static void showTel(Context ctx, final String tel) {
        showTel(ctx, tel, null);
    }

    /**
     * 提示框选择
     *
     * @param ctx
     * @param tel
     */
    public static void showTel(final Context ctx, final String tel, final OnDialogListener listener) {
        // A three-item action sheet: index 0 opens the dialer, 1 opens an SMS to the number and 2
        // copies it. The listener, if any, is told the index before the action runs. ctx is used
        // for startActivity, so it must be able to start activities.
        showChoiceDialog(ctx, new String[]{ctx.getString(R.string.tel_call), ctx.getString(R.string.tel_msg), ctx.getString(R.string.tel_copy)},
                new OnDialogListener() {
                    @Override
                    public void onSelect(int index) {
                        super.onSelect(index);
                        switch (index) {
                            case 0:
                                if (listener != null)
                                    listener.onSelect(0);
                                //激活系统拨号程序
                                Intent intent = new Intent(Intent.ACTION_DIAL,
                                        Uri.parse("tel:" + tel));
                                ctx.startActivity(intent);
                                break;
                            case 1:
                                if (listener != null)
                                    listener.onSelect(1);
                                //短信
                                Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + tel));
                                ctx.startActivity(sendIntent);
                                break;
                            case 2:
                                if (listener != null)
                                    listener.onSelect(2);
                                //复制到剪贴板
                                ClipboardManager cmb = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
                                // The number is put on the clipboard through the android.text
                                // ClipboardManager, then the tel_copytips toast confirms the copy.
                                cmb.setText(tel);
                                UIUtil.showToast(ctx, ctx.getString(R.string.tel_copytips));
                                break;
                            case 3:
                                if (listener != null)
                                    listener.onSelect(3);
                                break;
                        }
                    }
                });
    }


    /**
     * Two choices passed straight to the caller's listener: index 0 is the photo_take label and
     * index 1 the photo_select label.
     */
    public static void showPhotoDialog(final Context ctx, final OnDialogListener listener) {
        if (ctx != null && !((Activity) ctx).isFinishing()) {
            showChoiceDialog(ctx, new String[]{ctx.getString(R.string.photo_take), ctx.getString(R.string.photo_select)}, listener);
        }
    }

}
