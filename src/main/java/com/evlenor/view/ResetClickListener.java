/*
 * Clears the filter controls of the tab currently shown when the reset control is pressed. onClick
 * reports the click and passes a ResetClickClosure to AopClickEvent.setClick. onClickBody, reached
 * through that closure, reads the window's mCheckPos and unchecks only the children of the
 * matching containers, leaving the other tabs' choices alone. Nothing is reported to the
 * ScreenInterface; the cleared state counts at the next confirm.
 */
package com.evlenor.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ResetClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;
    final LinearLayout aLinear;
    final RadioGroup priceGroup;
    final LinearLayout doorLinear;
    final RadioGroup linear1st;
    final RadioGroup linear2nd;
    final LinearLayout pLinear;
    final ScreenWindow screenWindow;

    static {
        initJoinPoint();
    }

    ResetClickListener(ScreenWindow screenWindow, LinearLayout linearLayout, RadioGroup radioGroup, LinearLayout linearLayout2, RadioGroup radioGroup2, RadioGroup radioGroup3, LinearLayout linearLayout3) {
        this.screenWindow = screenWindow;
        this.aLinear = linearLayout;
        this.priceGroup = radioGroup;
        this.doorLinear = linearLayout2;
        this.linear1st = radioGroup2;
        this.linear2nd = radioGroup3;
        this.pLinear = linearLayout3;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("ScreenWindow.java", ResetClickListener.class);
        // Names this class, matching the name passed to the monitoring call in onClick.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.view.ResetClickListener", "android.view.View", "v", "", "void"), 248);
    }

    /**
     * Runs only through ResetClickClosure.run.
     */
    static final void onClickBody(ResetClickListener resetClickListener, View view, JoinPoint joinPoint) {
        CheckBox checkBox;
        RadioButton radioButton;
        int i = 0;
        int i2;
        // mCheckPos is set by the tab group's listener in ScreenWindow: 0 region, 1 price, 2 room
        // type, 3 more. Any other value changes nothing. For example, with the price tab open (1),
        // only priceGroup's buttons are unchecked.
        switch (resetClickListener.screenWindow.mCheckPos) {
            case 0:
                // Region boxes are added by setAreaData when its request returns; before that the
                // count is 0 and nothing happens.
                i2 = resetClickListener.aLinear.getChildCount();
                if (i2 > 0) {
                    while (i < i2) {
                        ((CheckBox)resetClickListener.aLinear.getChildAt(i)).setChecked(false) ;
                        i++;
                    }
                    return;
                }
                return;
            case 1:
                // Each price button is unchecked one by one, so setConfirmData then finds none
                // checked and adds no consultPrice keys.
                i2 = resetClickListener.priceGroup.getChildCount();
                if (i2 > 0) {
                    while (i < i2) {
                        ((RadioButton)resetClickListener.priceGroup.getChildAt(i)).setChecked(false) ;
                        i++;
                    }
                    return;
                }
                return;
            case 2:
                // Room-type boxes come from setDoorData; once none is checked, setConfirmData
                // sends no apartmentInterval.
                i2 = resetClickListener.doorLinear.getChildCount();
                if (i2 > 0) {
                    while (i < i2) {
                        ((CheckBox)resetClickListener.doorLinear.getChildAt(i)).setChecked(false) ;
                        i++;
                    }
                    return;
                }
                return;
            case 3:
                // The more tab holds three controls and all are cleared: both area-interval rows
                // and the product-type boxes in pLinear, each scanned in full.
                while (i < resetClickListener.linear1st.getChildCount()) {
                    radioButton = (RadioButton) resetClickListener.linear1st.getChildAt(i);
                    if (radioButton.isChecked()) {
                        radioButton.setChecked(false);
                    }
                    i++;
                }
                // Index reset so the second row is scanned from its first child.
                i = 0;
                while (i < resetClickListener.linear2nd.getChildCount()) {
                    radioButton = (RadioButton) resetClickListener.linear2nd.getChildAt(i);
                    if (radioButton.isChecked()) {
                        radioButton.setChecked(false);
                    }
                    i++;
                }
                for (int i3 = 0; i3 < resetClickListener.pLinear.getChildCount(); i3++) {
                    checkBox = (CheckBox) resetClickListener.pLinear.getChildAt(i3);
                    if (checkBox.isChecked()) {
                        checkBox.setChecked(false) ;
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onClick(View view) {
        List<Object> stack = new ArrayList<>();
        stack.add(view);
        MobileDispatcher.monitorListener(stack, "com/evlenor/view/ResetClickListener", "onClick", "onClick(Landroid/view/View;)V");
        JoinPoint makeJP = Factory.makeJP(clickJoinPoint, this, this, view);
        AopClickEvent aspectOf = AopClickEvent.aspectOf();
        // Slot order matches ResetClickClosure.run's casts: listener, view, join point.
        Object[] objArr = new Object[3];
        objArr[0] = this;
        objArr[1] = view;
        objArr[2] = makeJP;
        aspectOf.setClick(new ResetClickClosure(objArr).linkClosureAndJoinPoint(69648));
    }
}
