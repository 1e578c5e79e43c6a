package com.talrevel.android.data.ad.admob;

import android.app.Activity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.talrevel.android.data.enums.MvpAdFormatEnum;
import com.talrevel.android.data.enums.MvpAdTypeEnum;
import com.talrevel.android.presentation.flows.FlowActivity;
import com.talrevel.android.presentation.grade.UserGradeActivity;
import com.talrevel.android.presentation.region.RegionActivity;
import com.talrevel.android.presentation.set.HelpActivity;
import com.talrevel.android.presentation.set.SetActivity;
import com.talrevel.android.presentation.sign.GiftActivity;
import com.talrevel.android.presentation.sign.SignActivity;

import flow.AdRequestHolder;

/**
 *创建Native广告需要的AdLoader+NativeAd.OnNativeAdLoadedListener+AdListener+NativeAdOptions+AdRequest
 */
public final class NativeAdLoader {
    //宿主Activity
    public final Activity activity;

    public NativeAdLoader(Activity activity) {
        this.activity = activity;
    }
    /**
     * Builds a loader for one native ad of the given unit, logs an "onAdLoad" event for the screen
     * picked by adRequestHolder.index, then requests the ad.
     */
    public final void loadNativeAd(String adUnitID, AdRequestHolder adRequestHolder) {
        // Native video starts with sound on because setStartMuted is false.
        VideoOptions videoOptions = (new VideoOptions.Builder()).setStartMuted(false).build();
        NativeAdOptions nativeAdOptions = (new NativeAdOptions.Builder()).setVideoOptions(videoOptions).build();
        AdLoader adLoader = (new AdLoader.Builder(this.activity, adUnitID)).
            forNativeAd(new NativeAdLoadHandler(adRequestHolder)).
            withNativeAdOptions(nativeAdOptions).
            withAdListener(new NativeAdEventListener(this, adRequestHolder)).
            build();
        // The index fixes which class adRequestHolder.activity must be: 0 FlowActivity, 1
        // UserGradeActivity, 2 RegionActivity, 3 HelpActivity, 4 SetActivity, 5 GiftActivity,
        // anything else SignActivity. A mismatch throws ClassCastException here, before any ad is
        // requested.
        switch (adRequestHolder.index) {
            case 0:
                MvpAdFormatEnum mvpAdFormatEnum = MvpAdFormatEnum.NATIVE;
                MvpAdTypeEnum mvpAdTypeEnum = MvpAdTypeEnum.FLOW_NATIVE;
                String adExchange = "onAdLoad";
                int format = mvpAdFormatEnum.getType();
                int adType = mvpAdTypeEnum.getType();
                ((FlowActivity) adRequestHolder.activity).getMvpAdNormalPointUtils().sendAdPointNormal(format, adType, adExchange);
                break;
            case 1:
                MvpAdFormatEnum mvpAdFormatEnum2 = MvpAdFormatEnum.NATIVE;
                MvpAdTypeEnum mvpAdTypeEnum2 = MvpAdTypeEnum.GRADE_NATIVE;
                String adExchange2 = "onAdLoad";
                int format2 = mvpAdFormatEnum2.getType();
                int adType2 = mvpAdTypeEnum2.getType();
                ((UserGradeActivity) adRequestHolder.activity).getMvpAdNormalPointUtils().sendAdPointNormal(format2, adType2, adExchange2);
                break;
            case 2:
                MvpAdFormatEnum mvpAdFormatEnum3 = MvpAdFormatEnum.NATIVE;
                MvpAdTypeEnum mvpAdTypeEnum3 = MvpAdTypeEnum.REGION_NATIVE;
                String adExchange3 = "onAdLoad";
                int format3 = mvpAdFormatEnum3.getType();
                int adType3 = mvpAdTypeEnum3.getType();
                ((RegionActivity) adRequestHolder.activity).getMvpAdNormalPointUtils().sendAdPointNormal(format3, adType3, adExchange3);
                break;
            case 3:
                MvpAdFormatEnum mvpAdFormatEnum4 = MvpAdFormatEnum.NATIVE;
                MvpAdTypeEnum mvpAdTypeEnum4 = MvpAdTypeEnum.HELP_NATIVE;
                String adExchange4 = "onAdLoad";
                int format4 = mvpAdFormatEnum4.getType();
                int adType4 = mvpAdTypeEnum4.getType();
                ((HelpActivity) adRequestHolder.activity).getMvpAdNormalPointUtils().sendAdPointNormal(format4, adType4, adExchange4);
                break;
            case 4:
                MvpAdFormatEnum mvpAdFormatEnum5 = MvpAdFormatEnum.NATIVE;
                MvpAdTypeEnum mvpAdTypeEnum5 = MvpAdTypeEnum.SET_NATIVE;
                String adExchange5 = "onAdLoad";
                int format5 = mvpAdFormatEnum5.getType();
                int adType5 = mvpAdTypeEnum5.getType();
                ((SetActivity) adRequestHolder.activity).getMvpAdNormalPointUtils().sendAdPointNormal(format5, adType5, adExchange5);
                break;
            case 5:
                MvpAdFormatEnum mvpAdFormatEnum6 = MvpAdFormatEnum.NATIVE;
                MvpAdTypeEnum mvpAdTypeEnum6 = MvpAdTypeEnum.GIFT_NATIVE;
                String adExchange6 = "onAdLoad";
                int format6 = mvpAdFormatEnum6.getType();
                int adType6 = mvpAdTypeEnum6.getType();
                ((GiftActivity) adRequestHolder.activity).getMvpAdNormalPointUtils().sendAdPointNormal(format6, adType6, adExchange6);
                break;
            // Every unmatched index, negatives included, is logged as SIGN_NATIVE and cast to
            // SignActivity.
            default:
                MvpAdFormatEnum mvpAdFormatEnum7 = MvpAdFormatEnum.NATIVE;
                MvpAdTypeEnum mvpAdTypeEnum7 = MvpAdTypeEnum.SIGN_NATIVE;
                String adExchange7 = "onAdLoad";
                int format7 = mvpAdFormatEnum7.getType();
                int adType7 = mvpAdTypeEnum7.getType();
                ((SignActivity) adRequestHolder.activity).getMvpAdNormalPointUtils().sendAdPointNormal(format7, adType7, adExchange7);
                break;
        }
        AdRequest.Builder request = new AdRequest.Builder();
        // The event is logged before loadAds runs, so it records the request, not a successful
        // load. The second argument asks for a single ad.
        adLoader.loadAds(request.build(), 1);
    }
}
