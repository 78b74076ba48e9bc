/*
 * Headless fragment that runs the gallery's permission checks, camera capture, preview and crop
 * launches, and turns their outcomes into Callback calls. A host sets the Callback, attaches the
 * fragment, then calls checkReadWritePermission or checkCameraPermission. A grant reaches
 * Callback.onReadWrite or onTakePhoto, and the host answers onTakePhoto by calling
 * onTakePhoto(config). That call records the output path, media id and type, which
 * onActivityResult reads when the camera returns to build the new LocalMedia. Preview and crop
 * both return under REQUEST_PREVIEW, so one branch handles both.
 */
package wg.lhw.gallery;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.cloudwise.agent.app.mobile.g2.BitmapInjector;

import java.util.ArrayList;
import java.util.List;

import wg.lhw.gallery.common.Config;
import wg.lhw.gallery.common.GalleryConfig;
import wg.lhw.gallery.common.SystemSetting;
import wg.lhw.gallery.common.Utils;
import wg.lhw.gallery.crop.GalleryMultiCuttingActivity;
import wg.lhw.gallery.dialog.TipsDialog;
import wg.lhw.gallery.model.LocalMedia;

/**
 * Hidden fragment that owns permission requests and activity results for the gallery and passes
 * outcomes to Callback.
 */
public class CallbackFragment extends Fragment {
    private Callback callback;
    /**
     * Set when a storage check arrives before the fragment is attached. onCreate replays the check
     * once and clears the flag.
     */
    private boolean asynRequestReadWrite;
    /**
     * Path the camera writes to. It is filled by onTakePhoto(config) and read when REQUEST_CAMERA
     * returns, so that call must come first.
     */
    private String cameraPath;
    /**
     * Last path segment of the camera output Uri. On Android Q and later it is parsed as the media
     * id, then cleared.
     */
    private String cameraId;

    /**
     * Media type from the config of the last camera launch, copied into the captured LocalMedia.
     * The preview methods use their own local type instead.
     */
    private int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Covers a checkReadWritePermission call made before attachment, for example right after
        // an asynchronous fragment commit, when getContext() was still null.
        if (asynRequestReadWrite) {
            checkReadWritePermission();
            asynRequestReadWrite = false;
        }
    }

    /**
     * 设置回调接口
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is used. An empty array, as from an interrupted request, is
        // ignored.
        if (grantResults != null && grantResults.length > 0) onPermission(requestCode, grantResults[0], false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // REQUEST_PREVIEW results carry the selection back: PREVIEW_SELECT refreshes selection state
        // and PREVIEW_COMPLETED finishes the pick. Any other result code, missing data or missing
        // callback does nothing.
        if (requestCode == Config.REQUEST_PREVIEW && data != null && callback != null) {
            ArrayList<LocalMedia> list = data.getParcelableArrayListExtra("select");
            boolean isCompressor = data.getBooleanExtra("isCompressor", false);
            if (resultCode == Config.PREVIEW_SELECT) callback.refreshSelect(list, isCompressor);
            else if (resultCode == Config.PREVIEW_COMPLETED) callback.completed(list, isCompressor);
        } else if (requestCode == Config.REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            // Registers the new photo with the media scanner so the system media index picks it
            // up.
            MediaScannerConnection.scanFile(getContext().getApplicationContext(), new String[]{cameraPath}, null, null);
            if (callback != null) callback.onCamera(createLocalMedia(cameraPath));
        } else {
            // Everything else, including a camera result other than RESULT_OK, goes to
            // onPermission with isRenew set. That re-reads the live permission for the two
            // permission codes and ignores any other code.
            onPermission(requestCode, PackageManager.PERMISSION_GRANTED, true);
        }
    }

    /**
     * 检查读写权限
     */
    public void checkReadWritePermission() {
        // Not attached yet: remember the request so onCreate can run it.
        if (getContext() == null) {
            asynRequestReadWrite = true;
            return;
        }
        // Already granted goes straight to onReadWrite. Otherwise a tips dialog is shown, and the
        // system request starts only from its OK button, with the answer arriving in
        // onRequestPermissionsResult.
        if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) onReadWrite();
        else if (!checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new TipsDialog(getActivity(), getActivity().getResources().getString(R.string.writeRightTips), new TipsDialog.DiaClickListener() {
                @Override
                public void okButton(TipsDialog tipsDialog) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Config.PERMISSION_READ_WRITE);
                }
            }).show();
        } else {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Config.PERMISSION_READ_WRITE);
        }
    }

    /**
     * 检查相机权限
     */
    public void checkCameraPermission() {
        // Same flow as the storage check. A grant ends in Callback.onTakePhoto rather than
        // launching the camera directly.
        if (checkPermission(Manifest.permission.CAMERA)) onTakePhoto();
        else if (!checkPermission(Manifest.permission.CAMERA)) {
            new TipsDialog(getActivity(), getActivity().getResources().getString(R.string.cameraRightTips), new TipsDialog.DiaClickListener() {
                @Override
                public void okButton(TipsDialog tipsDialog) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, Config.PERMISSION_CAMERA);
                }
            }).show();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, Config.PERMISSION_CAMERA);
        }
    }

    /**
     * 启动相机拍照
     */
    public void onTakePhoto(GalleryConfig config) {
        type = config.getType();
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle the capture intent, nothing is launched and no callback fires.
        if (takePhotoIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            String[] outPath = new String[1];
            // Utils.getUri returns the Uri handed to the camera and fills outPath[0] with the
            // matching file path.
            Uri tempUri = Utils.getUri(getActivity().getApplication(), config.getGalleryCachePath(), outPath);
            cameraPath = outPath[0];
            cameraId = tempUri.getLastPathSegment();
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
            takePhotoIntent.putExtra("android.intent.extras.CAMERA_FACING", 0);
            startActivityForResult(takePhotoIntent, Config.REQUEST_CAMERA);
        }
    }

    /**
     * 预览图片
     */
    public void preview(GalleryConfig config, ArrayList<LocalMedia> galleryList, ArrayList<LocalMedia> selectList, int position, boolean isCompressor) {
        int type = config.getType();
        if (type == Config.TYPE_ALL || type == Config.TYPE_IMAGE) {
            Intent intent = new Intent(getContext(), GalleryPreviewActivity.class);
            // The full gallery list goes to the preview screen through the static
            // GalleryApplication.localMedia. Only the position and the selection travel in the
            // intent.
            GalleryApplication.localMedia = galleryList;
            intent.putExtra("position", position);
            intent.putExtra("GALLERY_CONFIG", config);
            intent.putExtra("select", selectList);
            intent.putExtra("isSelect", isCompressor);
            startActivityForResult(intent, Config.REQUEST_PREVIEW);
        }
    }

    /**
     * 预览图片
     */
    public void previewSelect(GalleryConfig config, ArrayList<LocalMedia> selectList, boolean isCompressor) {
        // Unlike preview, this passes only the selection, under "data", with "preview" set. Types
        // other than all/image open nothing.
        int type = config.getType();
        if (type == Config.TYPE_ALL || type == Config.TYPE_IMAGE) {
            Intent intent = new Intent(getContext(), GalleryPreviewActivity.class);
            intent.putExtra("data", selectList);
            intent.putExtra("GALLERY_CONFIG", config);
            intent.putExtra("preview", true);
            intent.putExtra("isSelect", isCompressor);
            startActivityForResult(intent, Config.REQUEST_PREVIEW);
        }
    }

    /**
     * 裁剪
     */
    public void startCropActivity(GalleryConfig config, ArrayList<LocalMedia> selectList, boolean isCompressor) {
        Intent intent = new Intent(getContext(), GalleryMultiCuttingActivity.class);
        intent.putExtra("GALLERY_CONFIG", config);
        intent.putExtra("data", selectList);
        // The crop screen receives the negation of the flag passed in.
        intent.putExtra("isCompressor", !isCompressor);
        // The crop result shares REQUEST_PREVIEW, so onActivityResult handles it like a preview
        // result.
        startActivityForResult(intent, Config.REQUEST_PREVIEW);
    }

    /**
     * 权限核对
     */
    private void onPermission(int requestCode, int grantResult, boolean isRenew) {
        // Request codes other than the two permission codes fall through with no effect.
        switch (requestCode) {
            case Config.PERMISSION_READ_WRITE:
                if (renewCheck(grantResult, isRenew, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    onReadWrite();
                break;
            case Config.PERMISSION_CAMERA:
                if (renewCheck(grantResult, isRenew, Manifest.permission.CAMERA)) onTakePhoto();
                break;
        }
    }

    private void onReadWrite() {
        if (callback != null) callback.onReadWrite();
    }

    private void onTakePhoto() {
        if (callback != null) callback.onTakePhoto();
    }

    /**
     * 权限判断
     *
     * @param permissions 权限列表
     */
    private boolean checkPermission(String... permissions) {
        // Below API 23, permissions are granted at install, so the check always passes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        // Returns false at the first denied permission. An empty list counts as granted.
        for (String s : permissions) {
            if (ContextCompat.checkSelfPermission(getActivity().getApplication(), s) == PackageManager.PERMISSION_DENIED)
                return false;
        }
        return true;
    }


    private boolean renewCheck(int grantResult, boolean isRenew, String... permissions) {
        // isRenew means no grant result was delivered, so the current permission state is read
        // instead.
        if (isRenew) return checkPermission(permissions);
        else return grantResult == PackageManager.PERMISSION_GRANTED;
    }

    private void showPermissionDialog(int msg, final boolean finish) {
        new AlertDialog.Builder(getActivity())
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(R.string.gallery_jump, (dialog, which) -> {
                    dialog.dismiss();
                    SystemSetting.goSystemSetting(CallbackFragment.this, getContext().getPackageName(), Config.PERMISSION_READ_WRITE);
                })
                .setNegativeButton(R.string.gallery_cancel, (dialog, which) -> {
                    dialog.dismiss();
                    if (finish) getActivity().finish();
                }).create().show();
    }

    /**
     * Implemented by the host. onReadWrite and onTakePhoto follow granted permissions. onCamera
     * carries a new capture. refreshSelect and completed carry the selection returned by preview
     * or crop, with its compression flag.
     */
    public interface Callback {
        void onReadWrite();

        void onTakePhoto();

        void onCamera(LocalMedia localMedia);

        void refreshSelect(List<LocalMedia> list, boolean isCompressor);

        void completed(ArrayList<LocalMedia> list, boolean isCompressor);
    }

    /**
     * Builds the selected LocalMedia for a just-captured photo from cameraPath, the stored type
     * and cameraId.
     */
    private LocalMedia createLocalMedia(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Asks the decoder for dimensions only, so outWidth and outHeight are filled without
        // loading pixels.
        options.inJustDecodeBounds = true;
        BitmapInjector.decodeFile(path, options, "android.graphics.BitmapFactory", "decodeFile");
        // The size is given as 0 and the MIME type is always "image/jpeg". Width and height come
        // from the bounds decode.
        LocalMedia localMedia = new LocalMedia(path, 0, type, "image/jpeg", options.outWidth, options.outHeight);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // A non-numeric id throws and is swallowed. The media id then stays unset and cameraId
            // is kept.
            try {
                localMedia.setMediaId(Integer.parseInt(cameraId));
                cameraId = null;
            } catch (Exception e) {
            }
        }
        // Marked checked so it joins the selection when the host adds it in onCamera.
        localMedia.setChecked(true);
        return localMedia;
    }
}
