/*
 * Keeps ten persisted values (flags, counts, times and a name) in one process-wide instance,
 * mirrored in ObjectHelper storage. Every setter writes its value to storage first and then to its
 * field. The first getInstance call fills each field from storage through those same setters, so
 * later reads come from memory. Ping records are the exception: they live only in an in-memory map
 * and are never stored.
 */
package com.talrevel.android.data.data;

import android.content.Context;

import com.talrevel.android.domain.entity.network.MvpPingRecord;

import java.util.HashMap;
import java.util.Map;

import app.helpers.ObjectHelper;

public class MvpDataCenter {
    /**
     * Replaced by every getInstance call and used by all setters, so writes go through the context
     * most recently passed in.
     */
    private static Context mContext;
    private static MvpDataCenter mvpDataCenter;
    private String mvpRewardName;
    private Boolean mvpIsShowAd;
    private Boolean mvpIsShowSignDialog;
    private Boolean mvpIsGradeDialog = false;
    private Integer mvpRewardCount;
    private Integer mvpSignSum;
    private Integer mvpSignTotalSum;
    private Long mvpRewardFlows;
    private Long mvpSignSt;
    private Long mvpSignEt;
    /**
     * getPingRecordMap returns this live map, so callers can change it directly.
     */
    private Map<String, MvpPingRecord> pingRecordMap = new HashMap<>();

    public static MvpDataCenter getInstance(Context context) {
        mContext = context;
        // Double-checked locking: only the first caller builds and loads the instance; later calls
        // skip the lock and only update mContext.
        if (mvpDataCenter == null) {
            synchronized (MvpDataCenter.class) {
                if (mvpDataCenter == null) {
                    mvpDataCenter = new MvpDataCenter();
                    // Loading through the setters writes each value straight back to storage under
                    // the same key; mContext is already set above, so those writes have a context.
                    mvpDataCenter.setMvpRewardFlows(ObjectHelper.getInstance(context).getLong("MVP_DATACENTER_REWARD_FLOWS"));
                    mvpDataCenter.setMvpIsShowAd(ObjectHelper.getInstance(context).getBoolean("MVP_DATACENTER_IS_SHOW_AD"));
                    mvpDataCenter.setMvpRewardCount(ObjectHelper.getInstance(context).getInt("MVP_DATACENTER_REWARD_COUNT"));
                    mvpDataCenter.setMvpRewardName(ObjectHelper.getInstance(context).getString("MVP_DATACENTER_REWARD_NAME"));
                    mvpDataCenter.setMvpSignSum(ObjectHelper.getInstance(context).getInt("MVP_DATACENTER_SIGN_NUM"));
                    mvpDataCenter.setMvpSignTotalSum(ObjectHelper.getInstance(context).getInt("MVP_DATACENTER_SIGN_TOTAL"));
                    mvpDataCenter.setMvpSignSt(ObjectHelper.getInstance(context).getLong("MVP_DATACENTER_SIGN_START_TIME"));
                    mvpDataCenter.setMvpSignEt(ObjectHelper.getInstance(context).getLong("MVP_DATACENTER_SIGN_END_TIME"));
                    mvpDataCenter.setMvpIsShowSignDialog(ObjectHelper.getInstance(context).getBoolean("MVP_DATACENTER_SIGN_IS_DIALOG"));
                    // This read overwrites the false default given to mvpIsGradeDialog.
                    mvpDataCenter.setMvpIsGradeDialog(ObjectHelper.getInstance(context).getBoolean("MVP_DATACENTER_GRADE_IS_DIALOG"));
                }
            }
        }

        return mvpDataCenter;
    }

    public Boolean getMvpIsGradeDialog() {
        return mvpIsGradeDialog;
    }

    public Boolean getMvpIsShowSignDialog() {
        return mvpIsShowSignDialog;
    }

    public Integer getMvpRewardCount() {
        return mvpRewardCount;
    }

    public Long getMvpRewardFlows() {
        return mvpRewardFlows;
    }

    public String getMvpRewardName() {
        return mvpRewardName;
    }

    public Long getMvpSignEt() {
        return mvpSignEt;
    }

    public Long getMvpSignSt() {
        return mvpSignSt;
    }

    public Integer getMvpSignSum() {
        return mvpSignSum;
    }

    public Integer getMvpSignTotalSum() {
        return mvpSignTotalSum;
    }

    public Map<String, MvpPingRecord> getPingRecordMap() {
        return pingRecordMap;
    }

    public Boolean isMvpIsShowAd() {
        return mvpIsShowAd;
    }

    /**
     * A repeated key replaces the earlier record, as HashMap.put does.
     */
    public void putPingRecordMap(String key, MvpPingRecord mvpPingRecord) {
        pingRecordMap.put(key, mvpPingRecord);
    }

    /**
     * Storage is written before the field, so if that write throws, the field keeps its old value.
     */
    public void setMvpIsGradeDialog(Boolean mvpIsGradeDialog) {
        ObjectHelper.getInstance(mContext).putBoolean("MVP_DATACENTER_GRADE_IS_DIALOG", mvpIsGradeDialog);
        this.mvpIsGradeDialog = mvpIsGradeDialog;
    }

    public void setMvpIsShowAd(Boolean mvpIsShowAd) {
        ObjectHelper.getInstance(mContext).putBoolean("MVP_DATACENTER_IS_SHOW_AD", mvpIsShowAd);
        this.mvpIsShowAd = mvpIsShowAd;
    }

    public void setMvpIsShowSignDialog(Boolean mvpIsShowSignDialog) {
        ObjectHelper.getInstance(mContext).putBoolean("MVP_DATACENTER_SIGN_IS_DIALOG", mvpIsShowSignDialog);
        this.mvpIsShowSignDialog = mvpIsShowSignDialog;
    }

    public void setMvpRewardCount(Integer mvpRewardCount) {
        // putInt and putLong take the value first and the key second, while putBoolean and
        // putString take the key first.
        ObjectHelper.getInstance(mContext).putInt(mvpRewardCount, "MVP_DATACENTER_REWARD_COUNT");
        this.mvpRewardCount = mvpRewardCount;
    }

    public void setMvpRewardFlows(Long mvpRewardFlows) {
        ObjectHelper.getInstance(mContext).putLong(mvpRewardFlows, "MVP_DATACENTER_REWARD_FLOWS");
        this.mvpRewardFlows = mvpRewardFlows;
    }

    public void setMvpRewardName(String mvpRewardName) {
        ObjectHelper.getInstance(mContext).putString("MVP_DATACENTER_REWARD_NAME", mvpRewardName);
        this.mvpRewardName = mvpRewardName;
    }

    public void setMvpSignEt(Long mvpSignEt) {
        ObjectHelper.getInstance(mContext).putLong(mvpSignEt, "MVP_DATACENTER_SIGN_END_TIME");
        this.mvpSignEt = mvpSignEt;
    }

    public void setMvpSignSt(Long mvpSignSt) {
        ObjectHelper.getInstance(mContext).putLong(mvpSignSt, "MVP_DATACENTER_SIGN_START_TIME");
        this.mvpSignSt = mvpSignSt;
    }

    public void setMvpSignSum(Integer mvpSignSum) {
        ObjectHelper.getInstance(mContext).putInt(mvpSignSum, "MVP_DATACENTER_SIGN_NUM");
        this.mvpSignSum = mvpSignSum;
    }

    public void setMvpSignTotalSum(Integer mvpSignTotalSum) {
        ObjectHelper.getInstance(mContext).putInt(mvpSignTotalSum, "MVP_DATACENTER_SIGN_TOTAL");
        this.mvpSignTotalSum = mvpSignTotalSum;
    }
}
