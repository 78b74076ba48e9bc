/*
 * Callback contract for an HTTP download: progress updates, failures, completion, and completion
 * that also updates a notification.
 */
package wg.lcy.http.progress;

import android.app.Notification;
import android.app.NotificationManager;

import java.io.File;

public interface ProgressListener2 {
    void progress(String url, String downloadPath, int progress, String id);
    void aberrant(Exception e);
    void complete(File file);

    void notificationComplete(File file, NotificationManager manager, Notification.Builder builder, int notifId);
}
