/*
 * Lets callers open the gallery screen, the camera, a cropping screen or a system content picker,
 * and get back the chosen media as a list of LocalMedia through one GalleryCallback. Requests made
 * before the fragment is attached are parked in fields (startIntent, startCamera, viewType) and
 * replayed by onAttach. Camera capture first secures camera permission, then storage permission,
 * showing a TipsDialog before each request. The answers flow through onRequestPermissionsResult or
 * onActivityResult back to takePhoto. Results from the gallery, cropper, camera and picker all end
 * in realCallback, which hands the list over and clears the callback.
 */
package wg.lhw.gallery.common;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.Toast;

import com.cloudwise.agent.app.mobile.g2.BitmapInjector;

import java.util.ArrayList;

import wg.lhw.gallery.GalleryActivity;
import wg.lhw.gallery.R;
import wg.lhw.gallery.crop.GalleryMultiCuttingActivity;
import wg.lhw.gallery.dialog.TipsDialog;
import wg.lhw.gallery.model.LocalMedia;

/**
 * Headless fragment that launches the gallery, camera, cropper and file picker and routes their
 * results to one GalleryCallback.
 */
public class Intermediary extends Fragment {

    /**
     * Receiver of the next result; each public entry point sets it, and it is cleared once a
     * result is delivered.
     */
    private GalleryCallback callback;
    /**
     * Set only by onTakePhoto(config, callback) and never cleared, so a later
     * onTakePhoto(callback) still crops if this config asks for it.
     */
    private GalleryConfig galleryConfig;
    /**
     * File path of the pending capture, filled by takePhoto and read when REQUEST_CAMERA returns.
     */
    private String cameraPath;
    /**
     * Last path segment of the capture Uri, parsed as the media id on Android Q and above.
     */
    private String cameraId;
    /**
     * Gallery intent waiting for attachment; onAttach launches it and then clears it.
     */
    private Intent startIntent;
    /**
     * MIME type for the content picker; it also serves as the pending flag that onAttach checks,
     * and is cleared once the picker starts.
     */
    private String viewType;
    /**
     * Set when onTakePhoto runs while detached, so that onAttach can restart the capture.
     */
    private boolean startCamera;

    /**
     * Replays at most one request parked while detached: a camera request wins over a pending
     * gallery intent, which wins over a pending picker type. Each flag is cleared after replay so
     * that reattaching does not repeat the request.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (startCamera) {
            if (galleryConfig != null) {
                onTakePhoto(galleryConfig, callback);
            } else {
                onTakePhoto(callback);
            }
            startCamera = false;
        } else {
            if (startIntent != null) {
                startActivityForResult(startIntent, Config.GALLERY_REQUEST_CODE);
                startIntent = null;
            } else if (!TextUtils.isEmpty(viewType)) {
                openOtherFile(viewType, callback);
                viewType = null;
            }
        }
    }


    /**
     * Launches GalleryActivity with the config, and the result returns under GALLERY_REQUEST_CODE.
     * When the fragment is not attached yet, the intent is stored and onAttach launches it later.
     */
    public void startGallery(@NonNull Context context, @NonNull GalleryConfig config, @NonNull final GalleryCallback callback) {
        this.callback = callback;
        Intent intent = new Intent(context, GalleryActivity.class);
        intent.putExtra("GALLERY_CONFIG", config);
        if (getActivity() != null) {
            startActivityForResult(intent, Config.GALLERY_REQUEST_CODE);
        } else {
            startIntent = intent;
        }
    }


    /**
     * Records the callback, then either parks the request while detached or walks the permission
     * chain toward takePhoto.
     */
    public void onTakePhoto(GalleryCallback callback) {
        this.callback = callback;
        if (getActivity() == null) {
            startCamera = true;
            return;
        }
        // The camera permission is asked first. Storage is asked afterwards with PERMISSION_CAMERA_EXTERNAL, whose
        // answer leads to takePhoto.
        if (checkPermission(Manifest.permission.CAMERA)) {
            if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                takePhoto();
            } else {
                if (!checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    new TipsDialog(getActivity(), getActivity().getResources().getString(R.string.writeRightTips), new TipsDialog.DiaClickListener() {
                        @Override
                        public void okButton(TipsDialog dialog) {
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Config.PERMISSION_CAMERA_EXTERNAL);
                        }
                    }).show();
                } else {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Config.PERMISSION_CAMERA_EXTERNAL);
                }
            }
        } else {
            if (!checkPermission(Manifest.permission.CAMERA)) {
                new TipsDialog(getActivity(), getActivity().getResources().getString(R.string.cameraRightTips), new TipsDialog.DiaClickListener() {
                    @Override
                    public void okButton(TipsDialog dialog) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, Config.PERMISSION_CAMERA);
                    }
                }).show();
            } else {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, Config.PERMISSION_CAMERA);
            }
        }
    }

    /**
     * Stores the config so that the capture result can be cropped, then follows the same path as
     * onTakePhoto(callback).
     */
    public void onTakePhoto(GalleryConfig config, GalleryCallback callback) {
        galleryConfig = config;
        onTakePhoto(callback);
    }

    /**
     * Opens the system content picker for the given MIME type once storage permission is held. The
     * type is saved before the detached check so onAttach can replay it, and request code 10885
     * carries the permission answer back.
     */
    public void openOtherFile(String type, @NonNull final GalleryCallback callback) {
        this.viewType = type;
        this.callback = callback;
        if (getActivity() == null) {
            return;
        }
        if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            startOtherFile();
        } else {
            if (!checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                new TipsDialog(getActivity(), getActivity().getResources().getString(R.string.writeRightTips), new TipsDialog.DiaClickListener() {
                    @Override
                    public void okButton(TipsDialog dialog) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10885);
                    }
                }).show();
            } else {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10885);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When an activity started with code 10885 returns, storage permission is read afresh
        // rather than taken from resultCode; a denial shows a toast.
        if (requestCode == 10885) {
            if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                startOtherFile();
            } else {
                Toast.makeText(getActivity(), getString(R.string.gallery_permission_read_write), Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == Config.PERMISSION_CAMERA) {
            // Passing isResult true makes onPermission recheck the live camera permission, so the
            // constant passed here is not what decides.
            onPermission(PackageManager.PERMISSION_GRANTED, true);
        } else if (requestCode == Config.REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            // Scans the captured file so the media store indexes it before it is reported.
            MediaScannerConnection.scanFile(getActivity().getApplicationContext(), new String[]{cameraPath}, null, null);
            LocalMedia localMedia = createLocalMedia(cameraPath);
            // On Q and above the Uri's last segment is parsed as an int; if parsing fails, the id
            // stays unset and cameraId keeps its value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    localMedia.setMediaId(Integer.parseInt(cameraId));
                    cameraId = null;
                } catch (Exception ignored) {
                }
            }
            ArrayList<LocalMedia> result = new ArrayList<>(1);
            result.add(localMedia);
            // A cropped photo comes back through REQUEST_PREVIEW with PREVIEW_COMPLETED under the key
            // "select".
            if (galleryConfig != null && galleryConfig.isCrop()) {
                startCropActivity(galleryConfig, result, false);
            } else {
                realCallback(result);
            }
        } else if (requestCode == Config.GALLERY_REQUEST_CODE && resultCode == Config.GALLERY_RESULT_CODE && data != null) {
            // Gallery results are read from the "result" extra; if that extra is missing, a null
            // list is passed on to the callback.
            callback(data, "result");
        } else if (requestCode == Config.REQUEST_PREVIEW && resultCode == Config.PREVIEW_COMPLETED && data != null) {
            callback(data, "select");
        } else if (requestCode == Config.OTHER_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // Turns the picked Uri into a file path and reports it as a single item marked
            // compressed.
            String path = UriUtil.getUriPath(getActivity(), data.getData());
            callback2(path, true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PERMISSION_CAMERA_EXTERNAL reaches takePhoto before grantResults is read, whatever the answer.
        if (requestCode == Config.PERMISSION_CAMERA_EXTERNAL) {
            takePhoto();
        } else {
            // An empty answer is ignored, which leaves the callback pending.
            if (grantResults == null || grantResults.length <= 0) {
                return;
            }
            if (requestCode == 10885) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startOtherFile();
                }
            } else {
                // Every other code, PERMISSION_CAMERA included, is treated as the answer to the
                // camera request.
                onPermission(grantResults[0], false);
            }
        }
    }

    /**
     * Continues the camera chain: once camera access is confirmed, storage permission is checked
     * and, if missing, requested under PERMISSION_CAMERA_EXTERNAL. If camera access is refused,
     * nothing happens.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void onPermission(int state, boolean isResult) {
        if (renewCheck(state, isResult, Manifest.permission.CAMERA)) {
            if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                takePhoto();
            } else {
                if (!checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    new TipsDialog(getActivity(), getActivity().getResources().getString(R.string.writeRightTips), new TipsDialog.DiaClickListener() {
                        @Override
                        public void okButton(TipsDialog dialog) {
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Config.PERMISSION_CAMERA_EXTERNAL);
                        }
                    }).show();
                } else {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Config.PERMISSION_CAMERA_EXTERNAL);
                }
            }
        }
    }


    /**
     * Returns true below Android M; otherwise returns false at the first denied permission. It
     * reads getActivity(), so the fragment must be attached.
     */
    private boolean checkPermission(String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getActivity().getApplication(), permission)
                    == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * After an activity result the live permission is checked; after a permission answer, the
     * granted state passed in is trusted.
     */
    private boolean renewCheck(int state, boolean isResult, String... permissions) {
        return isResult ? checkPermission(permissions) : state == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Creates the output Uri, remembers its path and id for onActivityResult, and starts the
     * camera under REQUEST_CAMERA. If no app takes the intent, the callback stays pending.
     */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Only continue if some app can handle the capture intent
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            // One-element array; cameraPath is read from slot 0 after Utils.getUri returns.
            String[] path = new String[1];
            Uri uri = Utils.getUri(getActivity().getApplication(), Utils.getGalleryCache(), path);
            cameraPath = path[0];
            cameraId = uri.getLastPathSegment();
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.putExtra("android.intent.extras.CAMERA_FACING", 0); // default to rear facing camera
            startActivityForResult(intent, Config.REQUEST_CAMERA);
        }
    }


    /**
     * Offers a jump to system settings with the given request code, or a cancel that finishes the
     * host activity when toFinish is set. Because it is not cancelable, the back key cannot
     * dismiss it.
     */
    private void showPermissionDialog(@StringRes int messageId, boolean toFinish, final int request) {
        new AlertDialog.Builder(getActivity()).setMessage(messageId).setCancelable(false).setPositiveButton(R.string.gallery_jump, (dialog, which) -> {
            dialog.dismiss();
            SystemSetting.goSystemSetting(this, getActivity().getPackageName(), request);
        }).setNegativeButton(R.string.gallery_cancel, (dialog, which) -> {
            dialog.dismiss();
            if (toFinish) {
                getActivity().finish();
            }
        }).create().show();
    }

    /**
     * Reads only the image dimensions, since inJustDecodeBounds is set, and builds a checked image
     * LocalMedia labelled image/jpeg whatever the file's real type.
     */
    private LocalMedia createLocalMedia(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapInjector.decodeFile(path, options, "android.graphics.BitmapFactory", "decodeFile");
        LocalMedia localMedia = new LocalMedia(path, 0L, Config.TYPE_IMAGE, "image/jpeg", options.outWidth, options.outHeight);
        localMedia.setChecked(true);
        return localMedia;
    }


    /**
     * The extra carries the negation of isCompressor, so the false passed from the camera path
     * arrives as true.
     */
    private void startCropActivity(GalleryConfig config, ArrayList<LocalMedia> list, boolean isCompressor) {
        Intent intent = new Intent(getActivity(), GalleryMultiCuttingActivity.class);
        intent.putExtra("GALLERY_CONFIG", config);
        intent.putExtra("data", list);
        intent.putExtra("isCompressor", !isCompressor);
        startActivityForResult(intent, Config.REQUEST_PREVIEW);
    }

    private void callback(Intent intent, String key) {
        ArrayList<LocalMedia> images = intent.getParcelableArrayListExtra(key);
        realCallback(images);
    }

    /**
     * Wraps one path as a single-item list, sets its compressed flag and delivers it.
     */
    private void callback2(String path, boolean isCompressor) {
        LocalMedia localMedia = createLocalMedia(path);
        localMedia.setCompressed(isCompressor);
        ArrayList<LocalMedia> result = new ArrayList<>(1);
        result.add(localMedia);
        realCallback(result);
    }

    /**
     * Delivers only once: the callback is nulled after use, so later results without a new request
     * are dropped.
     */
    private void realCallback(ArrayList<LocalMedia> result) {
        if (callback != null) {
            callback.callback(result);
            callback = null;
        }
    }

    /**
     * viewType must be read into the intent before it is cleared; clearing it stops onAttach from
     * opening the picker again.
     */
    private void startOtherFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(viewType);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, Config.OTHER_REQUEST_CODE);
        viewType = null;
    }
}
