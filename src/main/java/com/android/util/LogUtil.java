/*
 * Debug logging to logcat and to a daily log file under external storage, plus removal of old log
 * files. isDebug and isRequestDebug are read once from AppHelper when the class loads, and they
 * gate i and w. Each logcat tag carries the caller's file, method and line, taken from the stack.
 * writeSD appends to a file named from DateUtil.getDate(). deleteSDcardExpiredLog removes .log
 * files whose name before the first dot parses as yyyy-MM-dd and is older than
 * SDCARD_LOG_FILE_SAVE_DAYS.
 */
package com.android.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.android.frame.HApplication;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LogUtil {
    /**
     * These flags are public and static, so changing them at runtime changes i and w for all
     * callers.
     */
    public static boolean isDebug = AppHelper.isDebug();
    public static boolean isRequestDebug = AppHelper.isDebug_Request();
    /**
     * Log files are written directly in the external storage root, and deletion scans the same
     * directory.
     */
    public static String logDir = Environment.getExternalStorageDirectory().getPath();
    /**
     * Days kept before deletion: with 7, a file dated seven days back is deleted and one dated six
     * days back is kept.
     */
    public static int SDCARD_LOG_FILE_SAVE_DAYS = 7;

    /**
     * 打印日志
     *
     * @param object
     */
    public static void i(Object object) {
        if (isDebug) {
            if (object != null) {
                if (object.toString().equals("")) {
                    Log.i("APPLOG" + getFileLineMethod(), "需要打印的对象为空字符串");
                } else {
                    String msg = object.toString();
                    // Messages over 4000 characters are logged in 4000-character pieces; a
                    // 9000-character message gives pieces 0-4000, 4000-8000 and 8000-9000.
                    if (msg.length() > 4000) {
                        for (int i = 0; i < msg.length(); i += 4000) {
                            if (i + 4000 < msg.length()) {
                                Log.i("APPLOG" + getFileLineMethod(), msg.substring(i, i + 4000));
                            } else {
                                Log.i("APPLOG" + getFileLineMethod(), msg.substring(i, msg.length()));
                            }

                        }
                    } else {
                        Log.i("APPLOG" + getFileLineMethod(), object.toString());
                    }
                }
            } else {
                Log.i("APPLOG" + getFileLineMethod(), "需要打印的对象为空");
            }

        }
    }

    /**
     * 打印request日志
     *
     * @param object
     */
    public static void w(Object object) {
        // Both flags must be set. w logs at info level under the same tag as i, without splitting
        // long messages.
        if (isDebug & isRequestDebug) {
            if (object != null) {
                if (object.toString().equals("")) {
                    Log.i("APPLOG" + getFileLineMethod(), "需要打印的对象为空字符串");
                } else {
                    Log.i("APPLOG" + getFileLineMethod(), object.toString());
                }
            } else {
                Log.i("APPLOG" + getFileLineMethod(), "需要打印的对象为空");
            }
        }
    }

    /**
     * 获取方法的调用栈信息
     *
     * @return 调用类, 调用方法, 行号字符串
     */
    private static String getFileLineMethod() {
        // Index 2 skips this method (0) and i or w (1), so the tag names the code that called i or
        // w; a call from any other depth would report the wrong frame.
        StackTraceElement traceElement = ((new Exception()).getStackTrace())[2];
        StringBuffer toStringBuffer = new StringBuffer("[类")
                .append(traceElement.getFileName())
                .append("|方法")
                .append(traceElement.getMethodName())
                .append("|第")
                .append(traceElement.getLineNumber())
                .append("行]");
        return toStringBuffer.toString();
    }

    /**
     * 日志写入到SD卡
     *
     * @return boolean
     */
    public static boolean writeSD(String log) {
        // The entry also goes to logcat through i, where isDebug applies, but the file write does
        // not check that flag.
        i(log);
        try {
            // One file per value of DateUtil.getDate(); later calls with the same value append to
            // it.
            String filepath = logDir + File.separator + DateUtil.getDate() + ".log";
            File file = new File(filepath);
            if (!file.exists()) {
                file.createNewFile();
            }
            BufferedWriter bw = null;
            try {
                // Opened in append mode, so earlier entries in the file are kept.
                bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filepath, true)));
                // Each entry is the time, a colon and the text, then "\r\n" and newLine(), which
                // leaves an empty line between entries.
                bw.write(DateUtil.getTime() + ":" + log + "\r\n");
                bw.newLine();
                try {
                    // 通知系统媒体库扫描日志文件
                    Uri uri = Uri.parse("file://" + filepath);
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            uri);
                    // Needs HApplication.ctx to be set; a failure here is printed, but the write
                    // still counts as successful.
                    HApplication.ctx.sendBroadcast(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The finally block closes the writer, flushing the buffered text, before true
                // reaches the caller.
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            } finally {
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 删除SD卡过期日志
     *
     * @param context
     */
    public static void deleteSDcardExpiredLog(Context context) {
        // 删除sd卡中log内容
        File dir = new File(logDir);
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            // listFiles returns null when the directory can't be listed; the empty array keeps the
            // loop from failing.
            for (File file : files != null ? files : new File[0]) {
                String fileName = file.getName();
                // Requiring ".log" also guarantees a dot, so getFileNameWithoutExtension always
                // finds one.
                if (fileName.contains(".log")
                        && canDeleteSDLog(getFileNameWithoutExtension(fileName))) {
                    Uri uri = Uri.parse("file://" + file.getPath());
                    file.delete();
                    // 通知系统媒体库刷新
                    Intent intent = new Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                    context.sendBroadcast(intent);
                }
            }
        }
        // The whole directory is rescanned afterwards, even when nothing was deleted or logDir is
        // not a directory.
        Uri uri = Uri.parse("file://" + logDir);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        context.sendBroadcast(intent);
    }

    /**
     * 判断是否可以删除SD卡日志
     *
     * @param fileName
     * @return
     */
    private static boolean canDeleteSDLog(String fileName) {
        Calendar calendar = Calendar.getInstance();
        // The cutoff is now minus the save days at the current time of day, while a file date
        // parses to midnight. Counting today as day 0, a file from day -7 falls before the cutoff
        // and is deleted; a file from day -6 falls after it and is kept.
        calendar.add(Calendar.DATE, -(SDCARD_LOG_FILE_SAVE_DAYS));
        Date cancalTime = calendar.getTime();
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date fileTime = dateFormat.parse(fileName);
            if (fileTime.before(cancalTime)) {
                return true;
            }
        } catch (Exception e) {
            // A name that does not parse as yyyy-MM-dd is never deleted.
            return false;
        }
        return false;
    }

    /**
     * 获取文件的前缀, 即不带扩展名的文件名
     *
     * @param filename
     * @return
     */
    public static String getFileNameWithoutExtension(String filename) {
        // Cuts at the first dot, so "a.b.log" gives "a"; a name with no dot makes substring throw.
        return filename.substring(0, filename.indexOf("."));
    }


}
