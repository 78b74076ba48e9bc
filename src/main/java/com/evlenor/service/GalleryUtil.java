/*
 * Opens an image picker, a camera capture, or a dialog offering both, through a hidden headless
 * Intermediary fragment attached to the given Activity. The overloads of startSingleGallery,
 * startGallery and chooseSing fill in defaults (camera shown, crop on, 1:1 aspect). They then
 * reach one full overload, which builds a GalleryConfig and hands it with the callback to the
 * fragment's startGallery or onTakePhoto. The fragment is found by a fixed tag, so repeated calls
 * on one FragmentManager reuse the same instance once it is attached. A static block sets the
 * library's default theme when this class is first used.
 */
package com.evlenor.service;

import android.app.Activity;
import android.app.FragmentManager;

import com.evlenor.tmh.R;

import io.reactivex.annotations.NonNull;

import wg.lhw.gallery.common.GalleryCallback;
import wg.lhw.gallery.common.GalleryConfig;
import wg.lhw.gallery.common.Intermediary;
import wg.lhw.gallery.common.Utils;
import wg.lhw.gallery.dialog.ChoiceDialog;

public class GalleryUtil
{
	static{
		// Set in a static block, so the library's shared default theme is assigned on first use of
		// this class, before any GalleryConfig below is built.
		GalleryConfig.DEFAULT_THEME = R.style.TMHGalleryTheme;
	}
	
	/*单张图片选择*/
	public static void startSingleGallery(Activity activity, GalleryCallback gcallBack){
		// Defaults to showing the camera, then to cropping on and a 1:1 aspect through the next
		// overloads.
		startSingleGallery(activity,true,gcallBack);
	}
	public static void startSingleGallery(Activity activity, boolean showCamera, GalleryCallback gcallBack){
		startSingleGallery(activity,showCamera,true,gcallBack);
	}
	public static void startSingleGallery(Activity activity, boolean showCamera, boolean is_crop, GalleryCallback gcallBack){
		startSingleGallery(activity,showCamera,is_crop,1,1,gcallBack);
	}

	public static void startSingleGallery(Activity activity, boolean showCamera, boolean is_crop,int aspect_ratio_x, int aspect_ratio_y, GalleryCallback gcallBack){
		// The second constructor argument is the one startGallery fills from maxCount; it is fixed
		// at 1 here so only one image can be chosen.
		GalleryConfig config = new GalleryConfig(1,1,false,showCamera, Utils.getGalleryCache());
		config.setDark(true);
		config.setCrop(is_crop);
		config.setAspect_ratio_x(aspect_ratio_x);
		config.setAspect_ratio_y(aspect_ratio_y);
        start(activity,config, gcallBack);
	}

	/*图片选择*/
	public static void startGallery(Activity activity,int maxCount, GalleryCallback gcallBack){
		// Defaults to camera shown, crop on and a 1:1 aspect ratio.
		startGallery(activity,maxCount,true,true,gcallBack);
	}
	public static void startGallery(Activity activity,int maxCount, boolean showCamera, GalleryCallback gcallBack){
		startGallery(activity,maxCount,showCamera,true,gcallBack);
	}
	public static void startGallery(Activity activity,int maxCount, boolean showCamera, boolean is_crop, GalleryCallback gcallBack){
        startGallery(activity,maxCount,showCamera,is_crop,1,1,gcallBack);
	}
	public static void startGallery(Activity activity,int maxCount, boolean showCamera, boolean is_crop, int aspect_ratio_x, int aspect_ratio_y, GalleryCallback gcallBack){
        // Same config as the single picker except the count cap comes from maxCount, for example 9
        // for up to nine images.
        GalleryConfig config = new GalleryConfig(1,maxCount,false,showCamera, Utils.getGalleryCache());
		config.setCrop(is_crop);
		config.setDark(true);
		config.setAspect_ratio_x(aspect_ratio_x);
		config.setAspect_ratio_y(aspect_ratio_y);
        start(activity,config, gcallBack);
    }

	/**
	 * Every picker path ends here: the fragment is looked up or created first, then receives the
	 * activity, config and callback.
	 */
	private static void start(Activity activity, GalleryConfig config, GalleryCallback gcallBack){
		Intermediary dm = getIntermediary(activity);
		dm.startGallery(activity,config,gcallBack);
	}
    /**
     * No GalleryConfig is built; type is passed to the fragment unchanged and the result comes
     * back through gcallBack.
     */
    public static void openOtherFile(Activity activity,String type, GalleryCallback gcallBack){
        Intermediary dm = getIntermediary(activity);
        dm.openOtherFile(type,gcallBack);
    }

	/**
	 * Never returns null, because a missing fragment is created on the spot.
	 */
	@NonNull
	public static Intermediary getIntermediary(Activity activity) {
		FragmentManager fm = activity.getFragmentManager();
		Intermediary dm = (Intermediary) fm.findFragmentByTag("Gallery_Intermediary$LHW");
		// commit() only schedules the add, so findFragmentByTag sees the new fragment after the
		// transaction has run; the instance returned here is the one just created.
		if(dm==null){
			dm = new Intermediary();
			// Added without a container and hidden, so the fragment has no visible UI and only
			// serves as a host for the gallery and camera calls.
			fm.beginTransaction().add(dm,"Gallery_Intermediary$LHW").hide(dm).commit();
		}
		return dm;
	}

	public static void chooseSing(Activity activity, GalleryCallback gcallBack){
		// Defaults to a 1:1 aspect ratio.
		chooseSing(activity,1,1,gcallBack);
	}
	public static void chooseSing(final Activity activity, int aspect_ratio_x, int aspect_ratio_y, GalleryCallback gcallBack){
		// Defaults to cropping on.
		chooseSing(activity,aspect_ratio_x,aspect_ratio_y,true,gcallBack);
	}
	public static void chooseSing(final Activity activity, int aspect_ratio_x, int aspect_ratio_y, boolean is_crop, final GalleryCallback gcallBack){
		new ChoiceDialog(activity)
				.setCallBack((cd,txt,which)->{
					// Index 0 goes straight to the camera, index 1 opens the single picker with
					// the camera shown, and any other index does nothing.
					switch (which){
						case 0:{
							// Unlike the gallery paths, the fifth argument is null instead of
							// Utils.getGalleryCache(), and showCamera is false.
							GalleryConfig config = new GalleryConfig(1,1,false,false, null);
							config.setCrop(is_crop);
							config.setDark(true);
							config.setAspect_ratio_x(aspect_ratio_x);
							config.setAspect_ratio_y(aspect_ratio_y);
							getIntermediary(activity).onTakePhoto(config,gcallBack);
							break;
						}
						case 1:
							startSingleGallery(activity,true,is_crop,aspect_ratio_x,aspect_ratio_y,gcallBack);
							break;
					}

				})
				.show();
	}
	/**
	 * Same camera config as choice 0 of chooseSing, but it skips the dialog and goes straight to
	 * onTakePhoto.
	 */
	public static void chooseSingOnlyPhoto(final Activity activity, int aspect_ratio_x, int aspect_ratio_y, boolean is_crop, final GalleryCallback gcallBack){
		GalleryConfig config = new GalleryConfig(1,1,false,false, null);
		config.setCrop(is_crop);
		config.setDark(true);
		config.setAspect_ratio_x(aspect_ratio_x);
		config.setAspect_ratio_y(aspect_ratio_y);
		getIntermediary(activity).onTakePhoto(config,gcallBack);
	}
}
