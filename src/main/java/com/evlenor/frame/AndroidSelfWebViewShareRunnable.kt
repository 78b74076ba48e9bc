/*
 * Builds and shows a share dialog for the hosting AndroidSelfWebViewActivity from values captured
 * at construction. The "hx" type copies those values into an AreaDetailModel.AreaInfo and shows a
 * ShareLinkDialog. Any other type, including null, shows a BuildingInfoShareDialog whose callbacks
 * either open a PostDialog or request READ_PHONE_STATE through PermissionUtil. The picture
 * callback stores its PostDialog in the activity's grennHookDialog field, so that dialog is state
 * shared with the activity.
 */
package com.evlenor.frame

import android.Manifest
import android.annotation.SuppressLint
import com.evlenor.model.AreaDetailModel
import com.evlenor.model.User
import com.evlenor.service.PermissionUtil
import com.evlenor.tmh.R
import com.evlenor.view.BuildingInfoShareDialog
import com.evlenor.view.PostDialog
import com.evlenor.view.ShareLinkDialog
import com.cloudwise.agent.app.mobile.events.MobileDispatcher

/**
 * Shows the share dialog: a link dialog for a house type ("hx"),
 * otherwise the building share dialog with its share options.
 */
internal class AndroidSelfWebViewShareRunnable(
    private val activity: AndroidSelfWebViewActivity,
    private val type: String?,
    private val address: String?,
    private val areNameStr: String?,
    private val hxArea: String?,
    private val huxingType: String?,
    private val consultPrice: String?,
    private val areaIdStr: String?,
    private val imgRelUrl: String?,
    private val hxId: String?,
    private val cityStr: String?,
    private val priceStr: String?,
    private val pos: Int
) : Runnable {

    override fun run() {
        // The MobileDispatcher start and end calls bracket the whole body; because there is no
        // try/finally, the end call is not reached if anything in between throws.
        MobileDispatcher.CloudwiseThreadStart()
        // Putting the literal first means a null type does not throw and instead falls through to
        // the building dialog.
        if ("hx" == type) {
            val info = AreaDetailModel.AreaInfo()
            info.address = address
            info.showAreaName = areNameStr
            info.hxArea = hxArea
            info.huxingType = huxingType
            info.consultPrice = consultPrice
            info.areaId = areaIdStr
            info.lpPic = imgRelUrl

            // In this branch the dialog is shown first and setData fills it afterward, the reverse
            // of the building branch.
            var dialog = ShareLinkDialog(activity)
            val window = dialog.getWindow()
            // The same right padding of -3 is applied to the decor view in both branches.
            window.getDecorView().setPadding(0, 0, -3, 0)
            dialog.show()
            // This branch passes 2 with hxId, while the building branch passes 1 with the area id
            // and pos.
            dialog.setData(info, 2, hxId)
        } else {
            var dialog = BuildingInfoShareDialog(activity,
                object : BuildingInfoShareDialog.DiaClickListener {
                    override fun pictureClick() {
                        // Replaces any earlier dialog on the activity. The new one is filled with
                        // area name, city and price, plus User.getUser()'s getName and getHandTel
                        // when a user exists, or empty strings otherwise.
                        activity.grennHookDialog = PostDialog(
                            activity, areNameStr, cityStr, "",
                            priceStr, "",
                            if (User.getUser() != null) User.getUser().getName() else "",
                            if (User.getUser() != null) User.getUser().getHandTel() else "",
                            object : PostDialog.DiaClickListener {
                                override fun shortClick() {

                                }

                                override fun longClick() {

                                }
                            })
                        activity.grennHookDialog!!.show()
                    }

                    override fun wechatClick() {
                        // wechatClick and circleOfFriendsClick make the same request with the same
                        // strings, formatting the app name into both the rationale message and the
                        // request message.
                        PermissionUtil.getInstance().checkAndRequestPermissions(activity,
                            arrayOf(Manifest.permission.READ_PHONE_STATE),
                            object : PermissionUtil.PermissionListener {
                                override fun onPermissionGranted() {

                                }

                                override fun onPermissionDenied() {

                                }
                            },
                            String.format(
                                activity.getString(R.string.please_allow_read_phone_state_permission),
                                activity.getString(R.string.app_name)
                            ),
                            activity.getString(R.string.ok4),
                            activity.getString(R.string.no),
                            String.format(
                                activity.getString(R.string.request_read_phone_state_permission),
                                activity.getString(R.string.app_name)
                            ),
                            activity.getString(R.string.ok3),
                            activity.getString(R.string.no)
                        )
                    }

                    // The suppression covers the String.format calls below, whose format strings
                    // are loaded from resources.
                    @SuppressLint("StringFormatInvalid")
                    override fun circleOfFriendsClick() {
                        PermissionUtil.getInstance().checkAndRequestPermissions(activity,
                            arrayOf(Manifest.permission.READ_PHONE_STATE),
                            object : PermissionUtil.PermissionListener {
                                override fun onPermissionGranted() {

                                }

                                override fun onPermissionDenied() {}
                            },
                            String.format(
                                activity.getString(R.string.please_allow_read_phone_state_permission),
                                activity.getString(R.string.app_name)
                            ),
                            activity.getString(R.string.ok4),
                            activity.getString(R.string.no),
                            String.format(
                                activity.getString(R.string.request_read_phone_state_permission),
                                activity.getString(R.string.app_name)
                            ),
                            activity.getString(R.string.ok3),
                            activity.getString(R.string.no)
                        )
                    }

                    override fun linkClick() {

                    }
                })
            // The area id and pos are set through setAreId before the dialog is shown.
            val window = dialog.getWindow()
            window.getDecorView().setPadding(0, 0, -3, 0)
            dialog.setAreId(areaIdStr, 1, pos)
            dialog.show()
        }
        // Closes the pairing opened at the top, passing the Runnable interface name and the run
        // method name.
        MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run")
    }
}
