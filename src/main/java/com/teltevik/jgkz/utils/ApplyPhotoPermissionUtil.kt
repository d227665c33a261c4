/*
 * Decides, before media selection, whether the READ and WRITE external storage permissions are
 * held: if so it opens the image picker, or the upload-limit dialog when a video was asked for. If
 * either is missing, the first time ever it shows a tip dialog and asks the system with request
 * code 1; after that it offers a dialog leading to the app settings. The activity, count and video
 * flag are kept in fields because the answer arrives later in dealRequestPermissionsResult, which
 * the host activity has to forward its result to.
 */
package com.teltevik.jgkz.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import com.teltevik.jgkz.widget.dialog.ConfirmDialog
import com.teltevik.jgkz.widget.dialog.PermissionTipDialog
import com.teltevik.jgkz.listener.ConfirmListener

class ApplyPhotoPermissionUtil {
    var activity: Activity? = null

    var photoCount = 0
    var isSelVideo = false
    var isCompress = true
    var permissionDg: PermissionTipDialog? = null

    /**
     * Runs once permission is held. The video flag is consumed here, so one selVideo call gives
     * one limit dialog, and later calls fall back to the picker with photoCount as its limit.
     */
    private fun goSelPhoto() {
        if (isSelVideo) {
            isSelVideo = false
            MediaUtils.showUploadLimitDialog(activity)
        } else {
            MediaUtils.openImagePicker(activity, photoCount)
        }
    }

    /**
     * isSelVideo is set back to false once the request has been handled, so later calls on this
     * instance take the photo branch.
     */
    fun selVideo(activity: Activity) {
        this.isSelVideo = true
        getPermission(activity, 1, true)
    }

    fun getPermission(activity: Activity, photoCount: Int, isCompress: Boolean) {
        this.activity = activity
        this.photoCount = photoCount
        this.isCompress = isCompress

        // This preference is written as 1 after the first system request. From then on, calls made
        // without permission skip the request and show the settings dialog instead.
        val permisonLast = ShareDataStore.getIntPref("isPermissionPb", 0)
        if (PermissionUtil.hasPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) && PermissionUtil.hasPermission(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

        ) {
            goSelPhoto()
        } else {
            if (permisonLast == 0) {
                permissionDg = PermissionTipDialog(activity, "")
                permissionDg!!.show()
                PermissionUtil.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    1
                )
                ShareDataStore.putIntPref("isPermissionPb", 1)
            } else {
                // The pending video choice is dropped when the user is sent to settings, so a
                // later grant opens the picker rather than the limit dialog.
                isSelVideo = false
                val dg = ConfirmDialog(activity)
                dg.setListener(object : ConfirmListener {
                    override fun sure() {
                        PermissionUtil.openAppSettings(activity)
                    }

                    override fun cancel() {

                    }
                })
                dg.setHeading("温馨提示")
                dg.setContent("读取内存卡权限被拒绝")
                dg.setSureText("去设置")
                dg.setCancelText("取消")
                dg.show()
            }
        }
    }

    fun dealRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only code 1, the code used in getPermission, is handled; results for any other code are
        // ignored.
        if (requestCode == 1) {
            if (permissionDg != null && permissionDg!!.isShowing) {
                permissionDg!!.dismiss()
            }
            // 读取内存卡权限
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                goSelPhoto()
            }
            isSelVideo = false
        }
    }
}
