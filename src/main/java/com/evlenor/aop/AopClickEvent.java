/*
 * Wraps click callbacks with advice that fills the shared Parameter map after the handler runs.
 * Three kinds of callback are covered: View.OnClickListener.onClick,
 * AdapterView.OnItemClickListener.onItemClick, and methods annotated with the xUtils OnClick
 * annotation. Each click records the click time, the handler's class and a tab name found from the
 * view arguments. An area set through setArea is attached to the next click only.
 */
package com.evlenor.aop;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.util.StringUtil;
import com.evlenor.model.ImArea;
import com.evlenor.tmh.R;

import java.util.Map;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class AopClickEvent {
    // ajc 为单例切面生成的实例，织入的代码经 aspectOf() 取用
    private static final AopClickEvent ajc$perSingletonInstance = new AopClickEvent();
    /**
     * This is a one-shot value. putArea copies it into the next click's map and then clears it.
     */
    private static ImArea mArea;

    public static AopClickEvent aspectOf() {
        return ajc$perSingletonInstance;
    }
    private static String ru;

    public static void setArea(ImArea area) {
        mArea = area;
    }

    public static void setRu(String ru) {
        AopClickEvent.ru = ru;
    }

    //监听各种多返回参数为view的回调
    @Around("execution(* android.view.View.OnClickListener.onClick(..))")
    public void setClick(ProceedingJoinPoint joinPoint) {
        // This covers every OnClickListener implementation, including anonymous ones.
        onClickEvent(joinPoint);
    }

    //监听所有ItemList点击
    @Around("execution(* android.widget.AdapterView$OnItemClickListener.onItemClick(..))")
    public void onItemClick(ProceedingJoinPoint joinPoint) {
        onClickEvent(joinPoint);
    }

    /**
     * This matches any method carrying the xUtils OnClick annotation, whatever its name or
     * parameters.
     */
    @Pointcut("execution(@com.lidroid.xutils.view.annotation.event.OnClick * *(..))")
    public void methodAnnotated() {
    }

    //监听所有注解变量@ 配合xutil等相关注解
    @Around("methodAnnotated()")
    public void annotationClick(ProceedingJoinPoint joinPoint) {
        onClickEvent(joinPoint);
    }

    private void onClickEvent(ProceedingJoinPoint joinPoint) {
        try {
            // The handler runs first. If it throws, the catch below skips all recording for this
            // click.
            joinPoint.proceed();
            Map<String, String> parameters = Parameter.getParameters();
            // A non-empty isJump already in the map is kept, otherwise it is set to "0".
            if (!StringUtil.isNotNullOrEmpty(parameters.get("isJump")))
                parameters.put("isJump", "0");
            parameters.put("clickTime", String.valueOf(System.currentTimeMillis()));
            // The target is the listener or handler object, for example an anonymous listener
            // class, which is not necessarily the Activity.
            parameters.put("appMdEventPageType", joinPoint.getTarget().getClass().getName());
            // Appending "" turns the CharSequence from getTabName into a String.
            parameters.put("tabName", joinPoint.getArgs() != null ? getTabName(joinPoint.getArgs()) + "" : "");
            putArea(parameters);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The first View argument that yields a name wins. For onItemClick(parent, view, position,
     * id), the AdapterView parent is skipped and the row view is examined.
     */
    private CharSequence getTabName(Object[] args) {
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof android.view.View) {
                    if (arg instanceof TextView)
                        return ((TextView) arg).getText();
                    if (!(arg instanceof AdapterView)) {
                        // A tag under R.id.tabName is used before any child text. A non-String tag
                        // throws here, and the catch in onClickEvent then skips putArea.
                        String tab = (String) ((View) arg).getTag(R.id.tabName);
                        if (!TextUtils.isEmpty(tab))
                            return tab;
                        if (arg instanceof ViewGroup) {
                            TextView textView = getTextView((ViewGroup) arg);
                            if (textView != null)
                                return textView.getText();
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Clearing mArea after use keeps an area from being attached to later clicks.
     */
    private void putArea(Map<String, String> parameters) {
        if (mArea != null) {
            parameters.put("buildingId", mArea.getAreaid());
            parameters.put("buildingName", mArea.getAreaName());
            mArea = null;
        }
    }

    /**
     * The search is depth-first in child order and returns the first TextView. That includes
     * subclasses such as Button.
     */
    private TextView getTextView(ViewGroup parent) {
        int count = parent.getChildCount();
        View child;
        for (int i = 0; i < count; i++) {
            child = parent.getChildAt(i);
            if (child instanceof TextView)
                return (TextView) child;
            else if (child instanceof ViewGroup) {
                TextView found = getTextView((ViewGroup) child);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
