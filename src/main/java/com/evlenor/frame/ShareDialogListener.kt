/*
 * Handles the four buttons of BuildingInfoShareDialog using the building data held by an
 * LWebViewShareRunnable. The two social buttons request READ_PHONE_STATE through PermissionUtil,
 * with prompts built from string resources. The picture button opens a PostDialog showing the
 * building name, city and price along with the user's name and phone. A long press on that poster
 * offers a single save action, which renders the same data as an image.
 */
package com.evlenor.frame

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import com.android.util.OnDialogListener
import com.android.util.UIUtil
import com.evlenor.model.User
import com.evlenor.service.PermissionUtil
import com.evlenor.tmh.R
import com.evlenor.view.BuildingInfoShareDialog
import com.evlenor.view.PostDialog
import com.evlenor.view.ViewToImageUtils

/**
 * Handles the share dialog buttons. The activity is reached through shareRunnable.handler.activity and cast to
 * Activity or Context as each call needs.
 */
class ShareDialogListener(val shareRunnable: LWebViewShareRunnable) : BuildingInfoShareDialog.DiaClickListener{

    @SuppressLint("StringFormatInvalid")
    override fun circleOfFriendsClick() {
        // The prompts come as two sets of message, confirm and cancel texts. Each message is built
        // by filling the app name into its format string.
        PermissionUtil.getInstance().checkAndRequestPermissions(shareRunnable.handler.activity as Activity, arrayOf<String>("android.permission.READ_PHONE_STATE"), object : PermissionUtil.PermissionListener {

            override fun onPermissionGranted() {
            }

            override fun onPermissionDenied() {
            }
        }, String.format(shareRunnable.handler.activity.getString(R.string.please_allow_read_phone_state_permission), shareRunnable.handler.activity.getString(R.string.app_name)), shareRunnable.handler.activity.getString(R.string.ok4), shareRunnable.handler.activity.getString(R.string.no),
                String.format(shareRunnable.handler.activity.getString(R.string.request_read_phone_state_permission), shareRunnable.handler.activity.getString(R.string.app_name)), shareRunnable.handler.activity.getString(R.string.ok3), shareRunnable.handler.activity.getString(R.string.no))
    }

    override fun wechatClick() {
        // Uses the same permission request and prompt texts as circleOfFriendsClick.
        PermissionUtil.getInstance().checkAndRequestPermissions(shareRunnable.handler.activity as Activity, arrayOf<String>("android.permission.READ_PHONE_STATE"), object : PermissionUtil.PermissionListener {

            override fun onPermissionGranted() {
            }

            override fun onPermissionDenied() {
            }
        }, String.format(shareRunnable.handler.activity.getString(R.string.please_allow_read_phone_state_permission), shareRunnable.handler.activity.getString(R.string.app_name)), shareRunnable.handler.activity.getString(R.string.ok4), shareRunnable.handler.activity.getString(R.string.no),
                String.format(shareRunnable.handler.activity.getString(R.string.request_read_phone_state_permission), shareRunnable.handler.activity.getString(R.string.app_name)), shareRunnable.handler.activity.getString(R.string.ok3), shareRunnable.handler.activity.getString(R.string.no))
    }

    override fun pictureClick() {
        // The dialog is stored in the activity's grennHookDialog so the save handler below can
        // dismiss it. When User.getUser() is null, the name and phone are passed as empty strings.
        shareRunnable.handler.activity.grennHookDialog = PostDialog(shareRunnable.handler.activity as Context,
                shareRunnable.areNameStr, shareRunnable.cityStr, "", shareRunnable.priceStr, "", if (User.getUser() != null) User.getUser().name else "", if (User.getUser() != null) User.getUser().handTel else "", object : PostDialog.DiaClickListener {
            override fun longClick() {
                // The choice list holds only one item, the save label.
                UIUtil.showChoiceDialog(shareRunnable.handler.activity as Context, arrayOf(shareRunnable.handler.activity.getResources().getString(R.string.save)),
                        object : OnDialogListener() {
                            override fun onSelect(position: Int) {
                                // The position is not checked. Because the list has a single
                                // entry, any selection saves.
                                super.onSelect(position)
                                // Renders the poster fields with the phone passed as empty, then
                                // dismisses the poster through the stored reference. If the field
                                // has been cleared, the ?. call skips the dismiss.
                                ViewToImageUtils.getInstance().viewToImage(shareRunnable.handler.activity as Activity, shareRunnable.handler.activity as Context, shareRunnable.areNameStr, shareRunnable.cityStr, "", shareRunnable.priceStr, "", if (User.getUser() != null) User.getUser().name else "", "")
                                shareRunnable.handler.activity.grennHookDialog?.dismiss()
                            }
                        })

            }

            override fun shortClick() {

            }
        })
        // Reads back the dialog that was just assigned to the field above.
        shareRunnable.handler.activity.grennHookDialog!!.show()
    }

    override fun linkClick() {
    }
}
