/*
 * Runs one HTTP download for a DownloadJob and reports how it ended. After prepare, it stamps the
 * start times and opens the connection, resuming with a Range header when startPos is set. It
 * rejects an unknown length, checks the canceled flag before connecting and again after the
 * response, then streams the body to targetFile through saveStream. The returned status picks
 * onSuccess, onCancel or onFail. Failures during the connection go to onError; failures outside
 * that block, such as in prepare, go to onFail.
 */
package app.download;

import android.os.SystemClock;

import sdk.app.feedback.report.util.AdSdkUtil;

import sdk.app.adcore.common.helpers.worker.DownloadWorker;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import org.apache.http.conn.ConnectTimeoutException;

public final class DownloadRunnable extends DownloadWorker {
    public final DownloadJob owner;

    public DownloadRunnable(DownloadJob downloadTask) {
        this.owner = downloadTask;
    }

    @Override
    public final void runTask() {
        try {
            DownloadJob.prepare(owner);
            String url = owner.url;
            long startTime = System.currentTimeMillis();
            // The duration at the end is taken from elapsed realtime, which does not jump when the
            // wall clock changes.
            long startElapsedMillis = SystemClock.elapsedRealtime();
            owner.startTimeMillis = startTime;
            owner.startElapsedMillis = startElapsedMillis;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                // Redirects are not followed, so a 3xx reply fails the 200/206 check below and
                // ends in error 10001.
                connection.setInstanceFollowRedirects(false);
                // 60000 ms is a 60 s connect timeout, set before getContentLength can connect.
                connection.setConnectTimeout(60000);
                // With a saved offset the length is not read again, and the job's existing
                // totalLength is kept. Example: startPos 4096 sends bytes=4096-.
                if (owner.startPos > 0) {
                    // continue a partial download from the bytes already saved
                    connection.setRequestProperty("Range", "bytes=" + owner.startPos + "-");
                } else {
                    owner.totalLength = connection.getContentLength();
                }
                // A length of zero or less, including -1 when there is no Content-Length, ends
                // with error 10000 before any body is read.
                if (owner.totalLength <= 0) {
                    owner.onError(AdSdkUtil.buildError("10000", "downloadSize <= 0"));
                } else if (owner.canceled) {
                    if (DownloadJob.getOffer(owner) != null) {
                        DownloadJob.getOffer(owner).cancel();
                    }
                    owner.status = 3;
                    owner.onCancel();
                } else {
                    connection.connect();
                    int responseCode = connection.getResponseCode();
                    if (responseCode != 200 && responseCode != 206) {
                        owner.onError(AdSdkUtil.buildError("10001", connection.getResponseMessage()));
                    } else if (owner.canceled) {
                        if (DownloadJob.getOffer(owner) != null) {
                            DownloadJob.getOffer(owner).cancel();
                        }
                        owner.status = 3;
                        owner.onCancel();
                    } else {
                        if (responseCode == 200) {
                            // A 200 carries the whole file, also when Range was asked: write it from the start.
                            owner.startPos = 0;
                        }
                        InputStream input = connection.getInputStream();
                        // The offer, when present, is marked started before the callback hears of
                        // the start.
                        if (DownloadJob.getOffer(owner) != null) {
                            DownloadJob.getOffer(owner).markStarted();
                        }
                        DownloadJob.getOffer(owner).totalSize = owner.totalLength;
                        if (DownloadJob.getCallback(owner) != null) {
                            DownloadJob.getCallback(owner).onStartBefore(DownloadJob.getOffer(owner), owner.startPos, owner.totalLength);
                        }
                        // The status is stored before the stream is closed; below, 1 means
                        // success, 2 or 3 mean cancel, and any other value means failure.
                        int status = DownloadJob.saveStream(owner, owner.targetFile, input);
                        owner.status = status;
                        if (input != null) {
                            input.close();
                        }
                        owner.endTimeMillis = System.currentTimeMillis();
                        owner.endElapsedMillis = SystemClock.elapsedRealtime();
                        // Example: elapsed 10000 at the start and 12500 at the end gives 2500 ms.
                        DownloadJob.getOffer(owner).durationMillis = owner.endElapsedMillis - owner.startElapsedMillis;
                        if (status == 1) {
                            owner.onSuccess();
                        } else if (status == 2 || status == 3) {
                            owner.onCancel();
                        } else {
                            // The save detail is wrapped into the message as Save fail!(detail).
                            owner.onFail(AdSdkUtil.buildError("10000", "Save fail!(" + DownloadJob.getSaveDetail(owner) + ")"));
                        }
                    }
                }
            } catch (SocketTimeoutException e) {
                // A read timeout gets code 20001; a connect timeout is passed on unchanged.
                owner.onError(AdSdkUtil.buildError("20001", e.getMessage()));
            } catch (ConnectTimeoutException e) {
                owner.onError(e);
            } catch (OutOfMemoryError e) {
                // A collection is requested before reporting; the message falls back to Http
                // connect error! when the error has none.
                System.gc();
                String message = "Http connect error!";
                if (e.getMessage() != null) {
                    message = e.getMessage();
                }
                owner.onError(AdSdkUtil.buildError("10000", message));
            } catch (StackOverflowError e) {
                System.gc();
                String message = "Http connect error!";
                if (e.getMessage() != null) {
                    message = e.getMessage();
                }
                owner.onError(AdSdkUtil.buildError("10000", message));
            } catch (Error e) {
                System.gc();
                String message = "Http connect error!";
                if (e.getMessage() != null) {
                    message = e.getMessage();
                }
                owner.onError(AdSdkUtil.buildError("10000", message));
            } catch (Exception e) {
                String message = "Http connect error!";
                if (e.getMessage() != null) {
                    message = e.getMessage();
                }
                owner.onError(AdSdkUtil.buildError("10000", message));
            } finally {
                // The connection is closed on every path, also after an error.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        } catch (OutOfMemoryError | StackOverflowError e) {
            // Only failures outside the inner try reach here, such as those from prepare or an
            // exception thrown inside an inner handler, and they are reported through onFail.
            System.gc();
            String message = "Http connect error!";
            if (e.getMessage() != null) {
                message = e.getMessage();
            }
            owner.onFail(AdSdkUtil.buildError("10000", message));
        } catch (Exception e) {
            String message = "Http connect error!";
            if (e.getMessage() != null) {
                message = e.getMessage();
            }
            owner.onFail(AdSdkUtil.buildError("10000", message));
        }
    }
}
