/*
 * Lets the user pick an ID card image and have it recognised. A tap shows a one-item choice
 * dialog, choosing opens a single-image gallery picker, and the picked file is uploaded to
 * Url.Distinguish. The upload reply goes to FxRegisterActivity.idCardUpload, which fills the name
 * and ID fields. onClick reaches this through the dispatcher, a join point and a ScanClosure
 * passed to AopClickEvent.
 */
package com.evlenor.tmh.register;

import android.view.View;

import com.android.util.OnDialogListener;
import com.android.util.UIUtil;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.frame.Url;
import com.evlenor.service.GalleryUtil;
import com.evlenor.tmh.R;
import com.evlenor.tmh.net.UploadUtil;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wg.lhw.gallery.common.GalleryCallback;
import wg.lhw.gallery.model.LocalMedia;

class ScanClickListener implements View.OnClickListener {
    final FxRegisterActivity activity;

    ScanClickListener(FxRegisterActivity fxRegisterActivity) {
        this.activity = fxRegisterActivity;
    }

    static final void onClick_aroundBody0(ScanClickListener listener, View view, JoinPoint joinPoint) {
        UIUtil.showChoiceDialog(listener.activity.getContext(), new String[]{listener.activity.getString(R.string.mainland_resident)}, new OnDialogListener() {
            @Override
            public void onSelect(int i) {
                GalleryUtil.chooseSing(listener.activity, 0, 0, false, new GalleryCallback() {
                    @Override
                    public void callback(List<LocalMedia> list) {
                        // Only the first item of the returned list is uploaded.
                        LocalMedia medias = list.get(0);
                        // Uploads the picked file with form fields Type "2" and IdCardType i + 1
                        // (for i of 0, "1"), passing !isCompressed() as the flag after the file;
                        // the reply text goes straight to idCardUpload.
                        UploadUtil.uploadFile(listener.activity, Url.Distinguish,
                                new File(medias.getPath()), !medias.isCompressed(), (result, object) -> listener.activity.idCardUpload(result, object)
                                , "Type", "2", "IdCardType", String.valueOf(i + 1));
                    }
                });
            }
        });
    }

    public void onClick(View view) {
        List<Object> list = new ArrayList<>();
        list.add(view);
        MobileDispatcher.monitorListener(list, "com/evlenor/tmh/register/ScanClickListener", "onClick", "onClick(Landroid/view/View;)V");
        JoinPoint makeJP = Factory.makeJP(clickJoinPoint, this, this, view);
        AopClickEvent instance = AopClickEvent.aspectOf();
        ScanClosure scanClosure = new ScanClosure(new Object[]{this, view, makeJP});
        instance.setClick(scanClosure.linkClosureAndJoinPoint(69648));
    }

    /**
     * Declared before the static block so that its null initialiser runs first and is then
     * replaced by initJoinPoint.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoint();
    }

    /**
     * Builds the method-execution static part for onClick once, when the class is first
     * initialised.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("FxRegisterActivity.java", ScanClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.register.ScanClickListener", "android.view.View", "v", "", "void"), 126);
    }
}
