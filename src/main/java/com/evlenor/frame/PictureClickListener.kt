/*
 * Handles presses on a poster dialog. A short press does nothing, and a long press offers a single
 * save choice. Choosing it renders an image from the share runnable's area name, city and price,
 * plus the current user's name, and then dismisses the activity's grennHookDialog.
 */
package com.evlenor.frame

import com.android.util.OnDialogListener
import com.android.util.UIUtil
import com.evlenor.model.User
import com.evlenor.tmh.R
import com.evlenor.view.PostDialog
import com.evlenor.view.ViewToImageUtils

class PictureClickListener(private val dialog: ShareDialogListener) : PostDialog.DiaClickListener {

    override fun shortClick() {
    }

    override fun longClick() {
        UIUtil.showChoiceDialog(
            dialog.shareRunnable.handler.activity,
            arrayOf(dialog.shareRunnable.handler.activity.resources.getString(R.string.save)),
            object : OnDialogListener() {
                // Only one option is listed, so position is not checked.
                override fun onSelect(position: Int) {
                    super.onSelect(position)
                    // The name stays empty when User.getUser() returns null.
                    var name: String? = ""
                    if (User.getUser() != null) {
                        name = User.getUser()!!.getName()
                    }
                    ViewToImageUtils.getInstance().viewToImage(
                        dialog.shareRunnable.handler.activity,
                        dialog.shareRunnable.handler.activity,
                        dialog.shareRunnable.areNameStr, dialog.shareRunnable.cityStr, "",
                        dialog.shareRunnable.priceStr,
                        "", name, ""
                    )
                    dialog.shareRunnable.handler.activity.grennHookDialog?.dismiss()

                }
            })

    }
}
