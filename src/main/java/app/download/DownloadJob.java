package app.download;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * One download of an offer's file: the request state DownloadRunnable works on, and the writes and
 * outcome reports it hands to the callback.
 */
public final class DownloadJob {
    public final String url;
    public final File targetFile;
    public long startPos;
    public long totalLength;
    public volatile boolean canceled;
    public int status;
    public long startTimeMillis;
    public long startElapsedMillis;
    public long endTimeMillis;
    public long endElapsedMillis;
    private final DownloadOffer offer;
    private final DownloadEngine.Callback callback;
    private String saveDetail;

    public DownloadJob(DownloadOffer offer, String url, File targetFile, DownloadEngine.Callback callback) {
        this.offer = offer;
        this.url = url;
        this.targetFile = targetFile;
        this.callback = callback;
    }

    public static boolean logDebug() {
        return Log.isLoggable(DownloadManager.TAG, Log.DEBUG);
    }

    /**
     * Resumes from the bytes on disk when the offer's size is known and the file holds part of it;
     * otherwise the download starts from zero on an empty file.
     */
    public static void prepare(DownloadJob task) throws IOException {
        File parent = task.targetFile.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        long saved = task.targetFile.length();
        if (task.offer.totalSize > 0 && saved > 0 && saved < task.offer.totalSize) {
            task.startPos = saved;
            task.totalLength = task.offer.totalSize;
        } else {
            task.targetFile.delete();
            task.startPos = 0;
        }
    }

    public static DownloadOffer getOffer(DownloadJob task) {
        return task.offer;
    }

    public static DownloadEngine.Callback getCallback(DownloadJob task) {
        return task.callback;
    }

    /**
     * Writes the body into file from startPos on. Returns 1 when totalLength bytes are in, 2 when
     * the task was canceled, 4 when the body ended early.
     */
    public static int saveStream(DownloadJob task, File file, InputStream input) throws IOException {
        long done = task.startPos;
        int percent = -1;
        byte[] buffer = new byte[8192];
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(done);
            out.seek(done);
            while (done < task.totalLength) {
                if (task.canceled) {
                    return 2;
                }
                int read = input.read(buffer, 0, (int) Math.min(buffer.length, task.totalLength - done));
                if (read < 0) {
                    break;
                }
                out.write(buffer, 0, read);
                done += read;
                task.offer.downloadedSize = done;
                if (task.callback != null && done * 100 / task.totalLength != percent) {
                    percent = (int) (done * 100 / task.totalLength);
                    task.callback.onUpdate(task.offer, done, task.totalLength);
                }
            }
        }
        if (done < task.totalLength) {
            task.saveDetail = "got " + done + " of " + task.totalLength + " bytes";
            return 4;
        }
        return 1;
    }

    public static String getSaveDetail(DownloadJob task) {
        return task.saveDetail;
    }

    public void onSuccess() {
        offer.status = DownloadOffer.DownloadStatus.STATE_FINISHED;
        if (callback != null) {
            callback.onSuccess(offer, offer.durationMillis);
        }
    }

    /**
     * saveStream's 2 is a pause; DownloadRunnable sets 3 before its own cancels, a stop.
     */
    public void onCancel() {
        offer.cancel();
        if (callback != null) {
            callback.onAction(offer, offer.downloadedSize, totalLength, status == 2 ? 2 : 3);
        }
    }

    public void onError(Throwable e) {
        onFail(e);
    }

    public void onFail(Throwable e) {
        offer.markFailed();
        if (callback != null) {
            callback.onFail(offer, e.getMessage());
        }
    }
}
