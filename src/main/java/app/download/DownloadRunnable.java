package app.download;

import android.os.SystemClock;

import sdk.app.feedback.report.util.AdSdkUtil;

import sdk.app.adcore.common.helpers.worker.DownloadWorker;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * Downloads owner.url into owner.targetFile, resuming from owner.startPos when it is above zero.
 * The outcome is reported through owner's onSuccess, onCancel, onFail or onError.
 */
public final class DownloadRunnable extends DownloadWorker {
    public final DownloadJob owner;

    public DownloadRunnable(DownloadJob downloadTask) {
        this.owner = downloadTask;
    }

    @Override
    public final void runTask() {
        DownloadJob.logDebug();
        String str = "start download url -> " + owner.url;
        try {
            DownloadJob.prepare(owner);
            String url = owner.url;
            long startTime = System.currentTimeMillis();
            // Duration is measured on elapsedRealtime, which wall-clock changes do not affect. The
            // currentTimeMillis values serve only as timestamps.
            long startElapsedMillis = SystemClock.elapsedRealtime();
            owner.startTimeMillis = startTime;
            owner.startElapsedMillis = startElapsedMillis;
            HttpURLConnection url_connect = null;
            try {
                DownloadJob.logDebug();
                "REQUEST URL: ".concat(String.valueOf(url));
                url_connect = (HttpURLConnection) new URL(url).openConnection();
                // Redirects are not followed, so a 3xx reply fails the 200/206 check below with
                // code 10001.
                url_connect.setInstanceFollowRedirects(false);
                // 60000 ms is a 60 s connect timeout, set before getContentLength can connect.
                url_connect.setConnectTimeout(60000);
                if (owner.startPos > 0) {
                    DownloadJob.logDebug();
                    String rangeLog = "Range: startPos -> " + owner.startPos + "  ,  endPos -> " + owner.totalLength;
                    // continue a partial download from the bytes already saved
                    url_connect.setRequestProperty("Range", "bytes=" + owner.startPos + "-");
                } else {
                    // getContentLength returns -1 when the server sends no length. That, like a
                    // zero length, stops with error 10000 below. On resume, totalLength must
                    // already hold the full size.
                    owner.totalLength = url_connect.getContentLength();
                }
                if (owner.totalLength <= 0) {
                    DownloadJob.logDebug();
                    owner.onError(AdSdkUtil.buildError("10000", "downloadSize <= 0"));
                } else if (owner.canceled) {
                    if (DownloadJob.getOffer(owner) != null) {
                        DownloadJob.getOffer(owner).cancel();
                    }
                    owner.status = 3;
                    owner.onCancel();
                } else {
                    url_connect.connect();
                    int responseCode = url_connect.getResponseCode();
                    // 206 answers a Range request, and 200 answers a full request.
                    if (responseCode != 200 && responseCode != 206) {
                        DownloadJob.logDebug();
                        String statusLog = "http respond status code is " + responseCode + " ! url=" + url;
                        owner.onError(AdSdkUtil.buildError("10001", url_connect.getResponseMessage()));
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
                        InputStream input = url_connect.getInputStream();
                        if (DownloadJob.getOffer(owner) != null) {
                            DownloadJob.getOffer(owner).markStarted();
                        }
                        DownloadJob.getOffer(owner).totalSize = owner.totalLength;
                        if (DownloadJob.getCallback(owner) != null) {
                            DownloadJob.getCallback(owner).onStartBefore(DownloadJob.getOffer(owner), owner.startPos, owner.totalLength);
                        }
                        // For saveStream's result, 1 is success, 2 or 3 is cancel, and anything
                        // else is a save failure.
                        int status = DownloadJob.saveStream(owner, owner.targetFile, input);
                        owner.status = status;
                        if (input != null) {
                            input.close();
                        }
                        owner.endTimeMillis = System.currentTimeMillis();
                        owner.endElapsedMillis = SystemClock.elapsedRealtime();
                        // For example, a start of 1000 ms and an end of 4500 ms give 3500 ms.
                        DownloadJob.getOffer(owner).durationMillis = owner.endElapsedMillis - owner.startElapsedMillis;
                        if (status == 1) {
                            DownloadJob.logDebug();
                            String successLog = "download success --> " + owner.url;
                            owner.onSuccess();
                        } else if (status == 2 || status == 3) {
                            owner.onCancel();
                        } else {
                            DownloadJob.logDebug();
                            String failLog = "download fail --> " + owner.url;
                            owner.onFail(AdSdkUtil.buildError("10000", "Save fail!(" + DownloadJob.getSaveDetail(owner) + ")"));
                        }
                    }
                }
            } catch (SocketTimeoutException e14) {
                // Socket timeouts get their own code, 20001.
                owner.onError(AdSdkUtil.buildError("20001", e14.getMessage()));
                DownloadJob.logDebug();
                e14.toString();
            } catch (ConnectTimeoutException e13) {
                owner.onError(e13);
            } catch (OutOfMemoryError e12) {
                // The specific Errors are caught before Error, and Error before Exception. Each
                // handler falls back to "Http connect error!" when there is no message.
                System.gc();
                DownloadJob.logDebug();
                e12.getMessage();
                String str_message = "Http connect error!";
                if (e12.getMessage() != null) {
                    str_message = e12.getMessage();
                }
                owner.onError(AdSdkUtil.buildError("10000", str_message));
            } catch (StackOverflowError e11) {
                System.gc();
                DownloadJob.logDebug();
                e11.getMessage();
                String str_message = "Http connect error!";
                if (e11.getMessage() != null) {
                    str_message = e11.getMessage();
                }
                owner.onError(AdSdkUtil.buildError("10000", str_message));
            } catch (Error e10) {
                System.gc();
                DownloadJob.logDebug();
                e10.getMessage();
                String str_message = "Http connect error!";
                if (e10.getMessage() != null) {
                    str_message = e10.getMessage();
                }
                owner.onError(AdSdkUtil.buildError("10000", str_message));
            } catch (Exception e9) {
                DownloadJob.logDebug();
                e9.getMessage();
                String str_message = "Http connect error!";
                if (e9.getMessage() != null) {
                    str_message = e9.getMessage();
                }
                owner.onError(AdSdkUtil.buildError("10000", str_message));
            } finally {
                if (url_connect != null) {
                    // Runs on every path, including cancel and error.
                    url_connect.disconnect();
                }
            }
        } catch (OutOfMemoryError | StackOverflowError e23) {
            // These outer handlers catch what escapes prepare() or the inner handlers, and they
            // report through onFail instead of onError.
            System.gc();
            DownloadJob.logDebug();
            e23.getMessage();
            String str_message = "Http connect error!";
            if (e23.getMessage() != null) {
                str_message = e23.getMessage();
            }
            owner.onFail(AdSdkUtil.buildError("10000", str_message));
        } catch (Exception e22) {
            DownloadJob.logDebug();
            e22.getMessage();
            String str_message = "Http connect error!";
            if (e22.getMessage() != null) {
                str_message = e22.getMessage();
            }
            owner.onFail(AdSdkUtil.buildError("10000", str_message));
        }
    }
}
