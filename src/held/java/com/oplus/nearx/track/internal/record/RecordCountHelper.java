/*
 * Keeps in-memory running counts of stored track events, one AtomicInteger for each pair of data
 * type (TECH or BIZ) and upload type (TIMING or HASH). The first addAndGetRecordCount call for a
 * pair loads the count from the DAO by adding its all-net and wifi tables; later calls add the
 * delta atomically. resetRecordCountWithType sets a pair's counter to zero. The appId argument is
 * ignored by both methods.
 */
package com.oplus.nearx.track.internal.record;

import com.oplus.nearx.track.internal.common.DataType;
import com.oplus.nearx.track.internal.common.UploadType;
import com.oplus.nearx.track.internal.storage.db.app.track.dao.TrackEventDao;
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventAllNet;
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventHashAllNet;
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventHashWifi;
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventWifi;

import java.util.concurrent.atomic.AtomicInteger;

public class RecordCountHelper implements IRecordCount {
    /**
     * Marks a counter that has not yet been loaded from the database.
     */
    private static final int COUNT_INIT_VARIABLE = -1;
    private final AtomicInteger hashBizCount = new AtomicInteger(-1);
    private final AtomicInteger hashTechCount = new AtomicInteger(-1);
    private final TrackEventDao mTrackEventDao;
    private final AtomicInteger timingBizCount = new AtomicInteger(-1);
    private final AtomicInteger timingTechCount = new AtomicInteger(-1);

    public RecordCountHelper(TrackEventDao trackEventDao) {
        this.mTrackEventDao = trackEventDao;
    }

    // counters start at -1 and are loaded from the database on first use
    @Override // com.oplus.nearx.track.internal.record.IRecordCount
    public int addAndGetRecordCount(long appId, int dataType, int uploadType, int count) {
        // Any dataType other than TECH takes the BIZ branches.
        if (dataType == DataType.TECH.value()) {
            if (uploadType == UploadType.TIMING.value()) {
                if (this.timingTechCount.get() == -1) {
                    // On the loading call the count argument is not added. For example, 3 all-net
                    // rows plus 2 wifi rows with count=1 returns 5, and the next call with count=1
                    // returns 6.
                    int queryEventCount = this.mTrackEventDao.queryEventCount(DataType.TECH.value(), TrackEventAllNet.class) + this.mTrackEventDao.queryEventCount(DataType.TECH.value(), TrackEventWifi.class);
                    this.timingTechCount.set(queryEventCount);
                    return queryEventCount;
                }
                // Negative deltas are applied as given, so callers can subtract removed events.
                int addAndGet = this.timingTechCount.addAndGet(count);
                return addAndGet;
            } else if (uploadType == UploadType.HASH.value()) {
                if (this.hashTechCount.get() == -1) {
                    int queryEventCount2 = this.mTrackEventDao.queryEventCount(DataType.TECH.value(), TrackEventHashAllNet.class) + this.mTrackEventDao.queryEventCount(DataType.TECH.value(), TrackEventHashWifi.class);
                    this.hashTechCount.set(queryEventCount2);
                    return queryEventCount2;
                }
                int addAndGet2 = this.hashTechCount.addAndGet(count);
                return addAndGet2;
            }
        } else if (uploadType == UploadType.TIMING.value()) {
            if (this.timingBizCount.get() == -1) {
                int queryEventCount3 = this.mTrackEventDao.queryEventCount(DataType.BIZ.value(), TrackEventAllNet.class) + this.mTrackEventDao.queryEventCount(DataType.BIZ.value(), TrackEventWifi.class);
                this.timingBizCount.set(queryEventCount3);
                return queryEventCount3;
            }
            int addAndGet3 = this.timingBizCount.addAndGet(count);
            return addAndGet3;
        } else if (uploadType == UploadType.HASH.value()) {
            if (this.hashBizCount.get() == -1) {
                int queryEventCount4 = this.mTrackEventDao.queryEventCount(DataType.BIZ.value(), TrackEventHashAllNet.class) + this.mTrackEventDao.queryEventCount(DataType.BIZ.value(), TrackEventHashWifi.class);
                this.hashBizCount.set(queryEventCount4);
                return queryEventCount4;
            }
            int addAndGet4 = this.hashBizCount.addAndGet(count);
            return addAndGet4;
        }
        // An unknown uploadType touches no counter and returns count unchanged.
        return count;
    }

    @Override // com.oplus.nearx.track.internal.record.IRecordCount
    public void resetRecordCountWithType(long appId, int dataType, int uploadType) {
        // Reset sets 0 rather than -1, so the next add counts up from zero without reloading:
        // reset and then add 4 returns 4.
        if (dataType == DataType.TECH.value()) {
            if (uploadType == UploadType.TIMING.value()) {
                this.timingTechCount.set(0);
            } else if (uploadType == UploadType.HASH.value()) {
                this.hashTechCount.set(0);
            }
        } else if (uploadType == UploadType.TIMING.value()) {
            this.timingBizCount.set(0);
        } else if (uploadType == UploadType.HASH.value()) {
            this.hashBizCount.set(0);
        }
    }
}
