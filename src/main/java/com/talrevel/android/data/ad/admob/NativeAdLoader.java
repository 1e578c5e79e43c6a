/*
 * Builds an AdMob AdLoader for one native ad whose video starts unmuted, sends an "onAdLoad"
 * analytics point through the requesting screen's helper, and then requests the ad. The holder's
 * index picks both the screen class to cast to and the native ad type that is reported. The same
 * holder is passed to both callbacks built into the loader.
 */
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
     * adUnitID is used as given; the AdLoader is bound to this loader's own activity, while the
     * analytics cast uses the holder's activity.
     */
    public final void loadNativeAd(String adUnitID, AdRequestHolder adRequestHolder) {
        // setStartMuted(false) makes native video play with sound from the start.
        VideoOptions videoOptions = (new VideoOptions.Builder()).setStartMuted(false).build();
        NativeAdOptions nativeAdOptions = (new NativeAdOptions.Builder()).setVideoOptions(videoOptions).build();
        AdLoader adLoader = (new AdLoader.Builder(this.activity, adUnitID)).
            forNativeAd(new NativeAdLoadHandler(adRequestHolder)).
            withNativeAdOptions(nativeAdOptions).
            withAdListener(new NativeAdEventListener(this, adRequestHolder)).
            build();
        // Each index from 0 to 5 maps to one screen and ad type; any other value, negative or
        // above 5, falls to the default and is treated as SignActivity. The holder's activity must
        // be an instance of the matching class or the cast throws ClassCastException, e.g. index 1
        // with a FlowActivity fails before any ad is requested.
        switch (adRequestHolder.index) {
            case 0:
                ((FlowActivity) adRequestHolder.activity).getMvpAdNormalPointUtils().sendAdPointNormal(MvpAdFormatEnum.NATIVE.getType(), MvpAdTypeEnum.FLOW_NATIVE.getType(), "onAdLoad");
                break;
            case 1:
                ((UserGradeActivity) adRequestHolder.activity).getMvpAdNormalPointUtils().sendAdPointNormal(MvpAdFormatEnum.NATIVE.getType(), MvpAdTypeEnum.GRADE_NATIVE.getType(), "onAdLoad");
                break;
            case 2:
                ((RegionActivity) adRequestHolder.activity).getMvpAdNormalPointUtils().sendAdPointNormal(MvpAdFormatEnum.NATIVE.getType(), MvpAdTypeEnum.REGION_NATIVE.getType(), "onAdLoad");
                break;
            case 3:
                ((HelpActivity) adRequestHolder.activity).getMvpAdNormalPointUtils().sendAdPointNormal(MvpAdFormatEnum.NATIVE.getType(), MvpAdTypeEnum.HELP_NATIVE.getType(), "onAdLoad");
                break;
            case 4:
                ((SetActivity) adRequestHolder.activity).getMvpAdNormalPointUtils().sendAdPointNormal(MvpAdFormatEnum.NATIVE.getType(), MvpAdTypeEnum.SET_NATIVE.getType(), "onAdLoad");
                break;
            case 5:
                ((GiftActivity) adRequestHolder.activity).getMvpAdNormalPointUtils().sendAdPointNormal(MvpAdFormatEnum.NATIVE.getType(), MvpAdTypeEnum.GIFT_NATIVE.getType(), "onAdLoad");
                break;
            default:
                ((SignActivity) adRequestHolder.activity).getMvpAdNormalPointUtils().sendAdPointNormal(MvpAdFormatEnum.NATIVE.getType(), MvpAdTypeEnum.SIGN_NATIVE.getType(), "onAdLoad");
                break;
        }
        // The analytics point goes out before this call, whether or not the load later succeeds;
        // the 1 asks for a single ad.
        adLoader.loadAds(new AdRequest.Builder().build(), 1);
    }
}
