/*
 * Shared preference-style key strings for camera and write first-run markers.
 */
package wg.lhw.gallery.common;

public class Constance {
    public static String ISFIRST_CAMERARIGHT = "isFirstCamera";
    public static String ISFIRST_WRITERIGHT = "isFirstWrite";
}
