/*
 * Reads every row of the downloader table, normalises statuses left over from an earlier run, and
 * sorts each row into kept entries (infoMap) or invalid ones (invalid and invalidIds). Kept rows
 * whose status or id changed are also queued in toUpdate. The finally block always hands these to
 * the cache through onDbLoaded and restore, prunes non-retained entries from infoMap and tempMap,
 * fires the ready callback, and calls finish last, even when the query failed part way.
 */
package download.cache;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.SparseArray;

import com.sdk.android.lib.common.FeatureFlags;
import com.sdk.android.lib.downloader.component.DownloadComponents;
import com.sdk.android.lib.downloader.impl.CacheReadyCallback;
import com.sdk.android.lib.downloader.impl.DownloadIdGenerator;
import com.sdk.android.lib.downloader.model.DownloadInfo;
import com.sdk.android.lib.downloader.settings.DownloadSettings;
import com.sdk.android.lib.downloader.utils.DownloadUtils;

import java.util.ArrayList;

import app.download.DownloadCallback;

public class DbLoadTask implements Runnable {
    public final SqlDownloadCache cache;
    public final SparseArray infoMap;
    public final SparseArray tempMap;

    public final DownloadCallback callback;

    @Override
    public void run() {
        // The static database is checked only after prepare; if it is still null the task returns
        // at once, so neither the ready callback nor finish runs.
        cache.prepare();
        if (SqlDownloadCache.database == null) {
            return;
        }
        DownloadIdGenerator idGenerator = DownloadComponents.getIdGenerator();
        // load all downloads
        final SparseArray<DownloadInfo> toUpdate = new SparseArray<>();
        final ArrayList<Integer> invalidIds = new ArrayList<>();
        final ArrayList<DownloadInfo> invalid = new ArrayList<>();
        Cursor cursor = null;

        try {
            cursor = SqlDownloadCache.database.rawQuery("SELECT * FROM downloader", null);
            while (cursor.moveToNext()) {
                DownloadInfo downloadInfo = new DownloadInfo(cursor);
                // originalStatus keeps the stored real status before any of the changes below
                // alter the status.
                downloadInfo.originalStatus = downloadInfo.getRealStatus();
                int curStatus = downloadInfo.getStatus();
                // Rows in status 4, 3, -1, 5 or 8, or in 1 or 2 with bytes already written, are
                // reset to -5; e.g. status 2 with 1024 bytes becomes -5, while status 2 with 0
                // bytes is kept. The status_not_update_to_db setting, default true, decides
                // whether the reset row is queued in toUpdate.
                boolean shouldReset = curStatus == 4 || curStatus == 3 || curStatus == -1 || curStatus == 5 || curStatus == 8
                        || ((curStatus == 1 || curStatus == 2) && downloadInfo.getCurBytes() > 0L);
                if (shouldReset) {
                    downloadInfo.setStatus(-5);
                    if (DownloadSettings.global.optBoolean("status_not_update_to_db", true)) {
                        toUpdate.put(downloadInfo.getId(), downloadInfo);
                    }
                }

                boolean shouldAddInvalid = false;

                // A row missing its save path or name is invalid outright and skips every other
                // check.
                if (TextUtils.isEmpty(downloadInfo.savePath) || TextUtils.isEmpty(downloadInfo.name)) {
                    shouldAddInvalid = true;
                } else {
                    // Status 1 with no bytes written is invalid; any other status except -3 and 11
                    // loses its progress when the download is not resumable.
                    if (downloadInfo.getStatus() == 1 && downloadInfo.getCurBytes() <= 0L) {
                        shouldAddInvalid = true;
                    } else if (downloadInfo.getStatus() != -3
                            && downloadInfo.getStatus() != 11
                            && !downloadInfo.isResumable()) {
                        downloadInfo.resetProgress();
                    }
                    // Status 11 is changed to -5 only after the progress check, so such a row
                    // keeps its progress.
                    if (downloadInfo.getStatus() == 11) {
                        downloadInfo.setStatus(-5);
                    }

                    boolean isDownloaded = DownloadUtils.isDownloaded(downloadInfo.getStatus(), downloadInfo.savePath, downloadInfo.name);
                    if (isDownloaded) {
                        // When the file counts as downloaded, feature flag 33554432 chooses
                        // between marking the entry succeeded and treating it as invalid.
                        if (!FeatureFlags.isEnabled(33554432)) {
                            downloadInfo.markSucceeded();
                        } else {
                            shouldAddInvalid = true;
                        }
                    }
                }

                if (shouldAddInvalid) {
                    invalidIds.add(downloadInfo.getId());
                    invalid.add(downloadInfo);
                } else {
                    // regenerate the id; when it differs, keep the entry under its old id for an update
                    int oldId = downloadInfo.getId();
                    // Without an id generator the new id is 0, so any row with a nonzero id moves
                    // to key 0, which the pruning loop below never removes.
                    int newDownloadId = idGenerator != null ? idGenerator.generateId(downloadInfo.url, downloadInfo.savePath) : 0;
                    if (newDownloadId != oldId) {
                        downloadInfo.id = newDownloadId;
                        // toUpdate is keyed by the old id while infoMap uses the new one; e.g. old
                        // id 7 regenerated to 12 gives toUpdate[7] and infoMap[12].
                        toUpdate.put(oldId, downloadInfo);
                    }
                    // put infoMap
                    infoMap.put(downloadInfo.getId(), downloadInfo);
                }

            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // Order matters: the cursor is closed, invalid entries are reported, then restore
            // receives every collection before pruning changes infoMap.
            DownloadUtils.closeQuietly(cursor);
            SqlDownloadCache.onDbLoaded(cache, invalid);
            cache.restore(invalid, invalidIds, toUpdate, infoMap, tempMap);
            try {
                ArrayList<Integer> targetIds = new ArrayList<>();
                // Each nonzero key whose entry is not retained is dropped from both maps; ids are
                // collected first and removed after the scan so the index loop stays stable.
                if (infoMap != null) {
                    for (int i = 0; i < infoMap.size(); i++) {
                        int key = infoMap.keyAt(i);
                        if (key == 0) {
                            continue;
                        }
                        DownloadInfo downloadInfo = (DownloadInfo) infoMap.get(key);
                        // With flag 8192 set, entries in status -3 are also kept.
                        if (FeatureFlags.isEnabled(8192)) {
                            if (downloadInfo == null || downloadInfo.isRetained() || downloadInfo.getStatus() == -3) {
                                continue;
                            }
                        } else {
                            if (downloadInfo == null || downloadInfo.isRetained()) {
                                continue;
                            }
                        }
                        targetIds.add(downloadInfo.getId());
                        // tempMap loses the id at once, while infoMap removal waits for the second
                        // loop.
                        tempMap.remove(downloadInfo.getId());
                    }
                    for (Integer value : targetIds) {
                        infoMap.remove(value);
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            } finally {
                // onReady and the ready flag happen only when a callback was given; finish runs in
                // every case and always after them.
                if (callback != null) {
                    ((CacheReadyCallback) callback).onReady();
                    SqlDownloadCache.setReady(cache, true);
                }
                cache.finish(infoMap, tempMap);
            }
        }
    }

    public DbLoadTask(SqlDownloadCache cache, SparseArray infoMap, SparseArray tempMap, DownloadCallback callback) {
        this.cache = cache;
        this.infoMap = infoMap;
        this.tempMap = tempMap;
        this.callback = callback;
    }
}
