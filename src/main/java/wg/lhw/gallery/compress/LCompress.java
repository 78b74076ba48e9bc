/*
 * Compresses the images behind LocalMedia paths, either rewriting the paths in place or collecting
 * the resulting files. Both list methods run the whole loop on an RxJava io thread and deliver the
 * outcome on the Android main thread. Each path goes through the same choice: non-images are left
 * as they are, images that Checker says are small enough keep their file, and the others are
 * written by Engine to a new file in the Luban directory.
 */
package wg.lhw.gallery.compress;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import wg.lhw.gallery.common.FileUtils;
import wg.lhw.gallery.model.LocalMedia;

public class LCompress {

    /**
     * Compresses the images of the list in place on an io thread
     * and runs doOnComplete on the main thread when done.
     *
     * @param list
     * @param maxSize
     * @param doOnComplete
     */
    public static void compress(List<LocalMedia> list, int maxSize, Action doOnComplete) {
        /////启动
        //1。遍历list，
        Observable
                .create((ObservableEmitter<String> emitter) -> {
                    // Entries are changed in place as the loop goes, so if a compression throws,
                    // the earlier entries keep their new paths, the error only reaches
                    // printStackTrace, and doOnComplete never runs.
                    Iterator<LocalMedia> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        LocalMedia localMedia = iterator.next();
                        localMedia.setPath(compress(maxSize, localMedia.getPath()));
                        localMedia.setCompressed(true);
                    }
                    // Only onComplete is emitted, with no items, so the caller reads the results
                    // from the mutated list.
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(doOnComplete)
                .subscribe(s -> {
                }, Throwable::printStackTrace);
    }

    /**
     * Returns the path to use after compression: a non-image path comes back unchanged, a
     * small-enough image gives the absolute path of its own file, and otherwise Engine writes to a
     * fresh cache file. IOException from the engine propagates to the caller.
     */
    public static String compress(int maxSize, String path) throws IOException {
        if (!Checker.isImage(path)) {
            return path;
        }
        File result = null;
        if (!Checker.isNeedCompress(maxSize, path)) {
            result = new File(path);
        } else {
            Engine engine = new Engine(path, getImageCacheFile(Checker.checkSuffix(path)));
            result = engine.compress();
        }

        return result.getAbsolutePath();
    }

    /**
     * Compresses the images of the list on an io thread, removing each entry from the list,
     * and passes the resulting files to success on the main thread.
     *
     * @param list
     * @param maxSize
     * @param success
     */
    public static void subscribe(final List<LocalMedia> list, int maxSize, Consumer<List<File>> success) {
        /////启动
        //1。遍历list，
        Observable
                .create((ObservableEmitter<List<File>> emitter) -> {
                    // The input list is emptied as it is read, so on success the caller's list is
                    // left empty, and after a failure it still holds only the entries not yet
                    // processed.
                    Iterator<LocalMedia> iterator = list.iterator();
                    List<File> subscribe = new ArrayList<>();
                    while (iterator.hasNext()) {
                        LocalMedia localMedia = iterator.next();
                        String path = localMedia.getPath();

                        File result = null;
                        if (Checker.isImage(path)) {
                            if (!Checker.isNeedCompress(maxSize, path)) {
                                result = new File(path);
                            } else {
                                Engine engine = new Engine(path, getImageCacheFile(Checker.checkSuffix(path)));
                                result = engine.compress();
                            }
                        } else {
                            // Non-image files are passed through as they are, so the emitted list
                            // keeps one File per input entry, in input order.
                            result = new File(path);
                        }
                        subscribe.add(result);
                        iterator.remove();
                    }
                    // A single onNext carries all files, so success is called once with the whole
                    // list; no onComplete follows.
                    emitter.onNext(subscribe);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(success)
                .subscribe(files -> {
                }, Throwable::printStackTrace);
    }

    /**
     * Wraps each path in a File, keeping the order; an empty list gives an empty list.
     */
    public static List<File> toFiles(List<String> subscribe) {
        List<File> list = new ArrayList<>();
        for (String s : subscribe) {
            File file = new File(s);
            list.add(file);
        }
        return list;
    }

    /**
     * Builds a one-element list holding the given path.
     */
    public static List<String> toPaths(String s) {
        List<String> list = new ArrayList<>();
        list.add(s);
        return list;
    }

    /**
     * return image cache file
     */
    private static File getImageCacheFile(String suffix) {
        // The name is the current millis followed directly by a random 0–999 and the suffix; for
        // example, millis 123456, random 7 and ".png" give "1234567.png". An empty suffix falls
        // back to ".jpg".
        String cacheBuilder = FileUtils.getLubanDir() + "/" +
                System.currentTimeMillis() +
                ((int) (Math.random() * 1000)) +
                (TextUtils.isEmpty(suffix) ? ".jpg" : suffix);
        return new File(cacheBuilder);
    }

}
