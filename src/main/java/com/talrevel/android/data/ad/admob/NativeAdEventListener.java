/*
 * Turns the ad SDK's callbacks for one native ad into analytics for the screen that shows it. Each
 * handled event reads the screen index and activity from the shared AdRequestHolder, casts the
 * activity to that screen's class and tags its points with the NATIVE format plus that screen's
 * native ad type. Two reporters take part: the normal-point manager, reached through a getter, and
 * the point manager, a field checked for being set before use. Clicks also pass through the
 * activity's click limiter and a CAN_LOAD_AD local broadcast, impressions add a SHOW_SUCCESS
 * point, load failures send one normal point, and closing sends nothing.
 */
package com.talrevel.android.data.ad.admob;

import app.adclick.AdClickLimiter;
import app.adclick.AdPointManager;
import app.adclick.AdPointNormalManager;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.talrevel.android.data.enums.MvpAdBehaviorEnum;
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

import kotlin.jvm.internal.Intrinsics;

/**
 * Reports native ad events for the screen held in nativeAdCallBack. The screen index decides both
 * the activity cast and the ad type that is sent.
 */
class NativeAdEventListener extends AdListener {
  final NativeAdLoader loader;
  
  /**
   * Read again on every event, so the index and activity it holds when the event arrives decide
   * the screen.
   */
  final AdRequestHolder nativeAdCallBack;
  
  /**
   * Both arguments are stored as given; a null holder makes every handled event throw when it
   * reads index.
   */
  public NativeAdEventListener(NativeAdLoader loader, AdRequestHolder nativeAdCallBack) {
    this.loader = loader;
    this.nativeAdCallBack = nativeAdCallBack;
  }
  
  @Override
  public void onAdClicked() {
    // The base AdListener's handling runs before any point is sent.
    super.onAdClicked();
    AdRequestHolder callback = this.nativeAdCallBack;
    // The screen index tells which activity hosts the ad.
    int screen = callback.index;
    // The activity is held as AppCompatActivity; each case narrows it with a cast to reach that
    // screen's fields.
    AppCompatActivity activity = callback.activity;
    // Index map: 0 flow, 1 grade, 2 region, 3 help, 4 set, 5 gift. Any other value is treated as
    // the sign screen. The activity must be the class the index names, or the cast throws.
    switch (screen) {
      case 0: {
        // Index 0 requires a FlowActivity; any other activity throws ClassCastException before
        // anything is sent.
        FlowActivity flowActivity = (FlowActivity)activity;
        // The normal-point manager comes from a getter and is not checked here, unlike the two
        // fields read below.
        AdPointNormalManager normalPointUtils = flowActivity.getMvpAdNormalPointUtils();
        // Every case uses the NATIVE format; only the ad type differs per screen, here
        // FLOW_NATIVE.
        int type = MvpAdFormatEnum.NATIVE.getType();
        MvpAdTypeEnum adType = MvpAdTypeEnum.FLOW_NATIVE;
        // Order per screen: normal point, then click count, then the CAN_LOAD_AD broadcast, then
        // the CLICK point.
        normalPointUtils.sendAdPointNormal(type, adType.getType(), "onAdClicked");
        // The click limiter is read from a public field, so a null value reaches the explicit
        // check below.
        AdClickLimiter clickLimiter = flowActivity.mvpAdUtilsHelper;
        // An unset mvpAdUtilsHelper throws here. The normal point above has already been sent, but
        // the click is not counted and nothing is broadcast.
        if (clickLimiter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mvpAdUtilsHelper");
          // Never reached, because the call above always throws; it ends the branch without
          // falling through to recordClick.
          throw null;
        } 
        // Counts the click toward the limit, then sends CAN_LOAD_AD through the app's
        // LocalBroadcast.
        clickLimiter.recordClick();
        // Receivers registered with LocalBroadcastManager anywhere in the app get CAN_LOAD_AD; the
        // intent stays inside this process.
        LocalBroadcastManager.getInstance(flowActivity.getApplicationContext()).sendBroadcast(new Intent("CAN_LOAD_AD"));
        AdPointManager pointUtils = flowActivity.mvpAdPointUtils;
        // An unset mvpAdPointUtils throws after the click has already been counted and broadcast.
        if (pointUtils == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mvpAdPointUtils");
          throw null;
        } 
        // The CLICK point carries the behaviour state and the ad type, with null as the third
        // argument.
        pointUtils.sendAdPoint(MvpAdBehaviorEnum.CLICK.getState(), adType.getType(), null);
        // Without break, control would fall into case 1, whose UserGradeActivity cast would throw.
        break;
      }
      case 1: {
        // Index 1 must hold a UserGradeActivity and reports GRADE_NATIVE, in the same order as the
        // flow case.
        UserGradeActivity gradeActivity = (UserGradeActivity)activity;
        // The grade case reads the same three reporters in the same order; a missing one stops
        // every later step.
        AdPointNormalManager normalPointUtils = gradeActivity.getMvpAdNormalPointUtils();
        int type = MvpAdFormatEnum.NATIVE.getType();
        MvpAdTypeEnum adType = MvpAdTypeEnum.GRADE_NATIVE;
        normalPointUtils.sendAdPointNormal(type, adType.getType(), "onAdClicked");
        AdClickLimiter clickLimiter = gradeActivity.mvpAdUtilsHelper;
        if (clickLimiter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mvpAdUtilsHelper");
          throw null;
        } 
        clickLimiter.recordClick();
        LocalBroadcastManager.getInstance(gradeActivity.getApplicationContext()).sendBroadcast(new Intent("CAN_LOAD_AD"));
        AdPointManager pointUtils = gradeActivity.mvpAdPointUtils;
        if (pointUtils == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mvpAdPointUtils");
          throw null;
        } 
        pointUtils.sendAdPoint(MvpAdBehaviorEnum.CLICK.getState(), adType.getType(), null);
        break;
      }
      case 2: {
        // Index 2, a RegionActivity, reports REGION_NATIVE with the flow case's order of steps.
        RegionActivity regionActivity = (RegionActivity)activity;
        AdPointNormalManager normalPointUtils = regionActivity.getMvpAdNormalPointUtils();
        int type = MvpAdFormatEnum.NATIVE.getType();
        MvpAdTypeEnum adType = MvpAdTypeEnum.REGION_NATIVE;
        normalPointUtils.sendAdPointNormal(type, adType.getType(), "onAdClicked");
        AdClickLimiter clickLimiter = regionActivity.mvpAdUtilsHelper;
        if (clickLimiter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mvpAdUtilsHelper");
          throw null;
        } 
        clickLimiter.recordClick();
        // Each case broadcasts from its own activity's application context, and every case sends
        // the same CAN_LOAD_AD action.
        LocalBroadcastManager.getInstance(regionActivity.getApplicationContext()).sendBroadcast(new Intent("CAN_LOAD_AD"));
        AdPointManager pointUtils = regionActivity.mvpAdPointUtils;
        if (pointUtils == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mvpAdPointUtils");
          throw null;
        } 
        pointUtils.sendAdPoint(MvpAdBehaviorEnum.CLICK.getState(), adType.getType(), null);
        break;
      }
      case 3: {
        // Index 3 needs a HelpActivity and reports HELP_NATIVE.
        HelpActivity helpActivity = (HelpActivity)activity;
        // Unlike the other screens, help counts the click and broadcasts before sending the normal
        // point. So an unset mvpAdUtilsHelper here sends no point at all.
        AdClickLimiter clickLimiter = helpActivity.mvpAdUtilsHelper;
        if (clickLimiter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mvpAdUtilsHelper");
          throw null;
        } 
        clickLimiter.recordClick();
        LocalBroadcastManager.getInstance(helpActivity.getApplicationContext()).sendBroadcast(new Intent("CAN_LOAD_AD"));
        // The normal point for help is sent after the broadcast. Moving it would change what is
        // recorded when a later lookup fails.
        AdPointNormalManager normalPointUtils = helpActivity.getMvpAdNormalPointUtils();
        int type = MvpAdFormatEnum.NATIVE.getType();
        MvpAdTypeEnum adType = MvpAdTypeEnum.HELP_NATIVE;
        normalPointUtils.sendAdPointNormal(type, adType.getType(), "onAdClicked");
        AdPointManager pointUtils = helpActivity.mvpAdPointUtils;
        // If mvpAdPointUtils is unset here, the click is recorded and broadcast and the normal
        // point sent, but no CLICK point follows.
        if (pointUtils == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mvpAdPointUtils");
          throw null;
        } 
        pointUtils.sendAdPoint(MvpAdBehaviorEnum.CLICK.getState(), adType.getType(), null);
        break;
      }
      case 4: {
        // Index 4, a SetActivity, reports SET_NATIVE; its steps follow the flow case.
        SetActivity setActivity = (SetActivity)activity;
        AdPointNormalManager normalPointUtils = setActivity.getMvpAdNormalPointUtils();
        int type = MvpAdFormatEnum.NATIVE.getType();
        MvpAdTypeEnum adType = MvpAdTypeEnum.SET_NATIVE;
        normalPointUtils.sendAdPointNormal(type, adType.getType(), "onAdClicked");
        AdClickLimiter clickLimiter = setActivity.mvpAdUtilsHelper;
        // Set, like flow, grade, region, gift and sign, sends the normal point before checking the
        // click limiter; only help differs.
        if (clickLimiter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mvpAdUtilsHelper");
          throw null;
        } 
        clickLimiter.recordClick();
        LocalBroadcastManager.getInstance(setActivity.getApplicationContext()).sendBroadcast(new Intent("CAN_LOAD_AD"));
        AdPointManager pointUtils = setActivity.mvpAdPointUtils;
        if (pointUtils == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mvpAdPointUtils");
          throw null;
        } 
        pointUtils.sendAdPoint(MvpAdBehaviorEnum.CLICK.getState(), adType.getType(), null);
        break;
      }
      case 5: {
        // Index 5, a GiftActivity, reports GIFT_NATIVE; its steps follow the flow case.
        GiftActivity giftActivity = (GiftActivity)activity;
        // Example: a gift-screen click sends onAdClicked tagged GIFT_NATIVE, records the click,
        // broadcasts CAN_LOAD_AD, then sends CLICK tagged GIFT_NATIVE.
        AdPointNormalManager normalPointUtils = giftActivity.getMvpAdNormalPointUtils();
        int type = MvpAdFormatEnum.NATIVE.getType();
        MvpAdTypeEnum adType = MvpAdTypeEnum.GIFT_NATIVE;
        normalPointUtils.sendAdPointNormal(type, adType.getType(), "onAdClicked");
        AdClickLimiter clickLimiter = giftActivity.mvpAdUtilsHelper;
        if (clickLimiter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mvpAdUtilsHelper");
          throw null;
        } 
        clickLimiter.recordClick();
        LocalBroadcastManager.getInstance(giftActivity.getApplicationContext()).sendBroadcast(new Intent("CAN_LOAD_AD"));
        AdPointManager pointUtils = giftActivity.mvpAdPointUtils;
        if (pointUtils == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mvpAdPointUtils");
          throw null;
        } 
        pointUtils.sendAdPoint(MvpAdBehaviorEnum.CLICK.getState(), adType.getType(), null);
        break;
      }
      default: {
        // Reached for every index outside 0 to 5. An activity that is not a SignActivity throws
        // here.
        SignActivity signActivity = (SignActivity)activity;
        // The sign screen exposes the same getter and two fields as the other screens, so its
        // steps match the flow case.
        AdPointNormalManager normalPointUtils = signActivity.getMvpAdNormalPointUtils();
        int type = MvpAdFormatEnum.NATIVE.getType();
        // Example: index 6 or -1 lands here and is tagged SIGN_NATIVE, the same as a real sign
        // screen.
        MvpAdTypeEnum adType = MvpAdTypeEnum.SIGN_NATIVE;
        normalPointUtils.sendAdPointNormal(type, adType.getType(), "onAdClicked");
        AdClickLimiter clickLimiter = signActivity.mvpAdUtilsHelper;
        if (clickLimiter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mvpAdUtilsHelper");
          throw null;
        } 
        clickLimiter.recordClick();
        LocalBroadcastManager.getInstance(signActivity.getApplicationContext()).sendBroadcast(new Intent("CAN_LOAD_AD"));
        AdPointManager pointUtils = signActivity.mvpAdPointUtils;
        if (pointUtils == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mvpAdPointUtils");
          throw null;
        } 
        // The CLICK point is the last step in every case, after the click was recorded and
        // broadcast.
        pointUtils.sendAdPoint(MvpAdBehaviorEnum.CLICK.getState(), adType.getType(), null);
        break;
      }
    } 
  }
  
  /**
   * The holder is not read, so a closed event never casts the activity and cannot throw on a
   * mismatched screen.
   */
  @Override
  public void onAdClosed() {
    // Close events send no point and do not touch the click limiter.
    super.onAdClosed();
  }
  
  /**
   * loadAdError is not read; the point carries only the screen's ad type and the fixed
   * onAdLoadFailed label.
   */
  @Override
  public void onAdFailedToLoad(LoadAdError loadAdError) {
    // A load failure sends only the normal onAdLoadFailed point. It sends no AdPointManager event
    // and leaves the click count unchanged.
    AdRequestHolder callback = this.nativeAdCallBack;
    int screen = callback.index;
    AppCompatActivity activity = callback.activity;
    // Uses the same index map as onAdClicked, including the sign fallback for unknown indices.
    switch (screen) {
      // Each case casts and sends in one statement, so a wrong activity class throws before the
      // point is sent.
      case 0:
        ((FlowActivity)activity).getMvpAdNormalPointUtils().sendAdPointNormal(MvpAdFormatEnum.NATIVE.getType(), MvpAdTypeEnum.FLOW_NATIVE.getType(), "onAdLoadFailed");
        // Each break keeps the next case's cast from running on this activity.
        break;
      case 1:
        ((UserGradeActivity)activity).getMvpAdNormalPointUtils().sendAdPointNormal(MvpAdFormatEnum.NATIVE.getType(), MvpAdTypeEnum.GRADE_NATIVE.getType(), "onAdLoadFailed");
        break;
      case 2:
        ((RegionActivity)activity).getMvpAdNormalPointUtils().sendAdPointNormal(MvpAdFormatEnum.NATIVE.getType(), MvpAdTypeEnum.REGION_NATIVE.getType(), "onAdLoadFailed");
        break;
      case 3:
        ((HelpActivity)activity).getMvpAdNormalPointUtils().sendAdPointNormal(MvpAdFormatEnum.NATIVE.getType(), MvpAdTypeEnum.HELP_NATIVE.getType(), "onAdLoadFailed");
        break;
      case 4:
        ((SetActivity)activity).getMvpAdNormalPointUtils().sendAdPointNormal(MvpAdFormatEnum.NATIVE.getType(), MvpAdTypeEnum.SET_NATIVE.getType(), "onAdLoadFailed");
        break;
      case 5:
        ((GiftActivity)activity).getMvpAdNormalPointUtils().sendAdPointNormal(MvpAdFormatEnum.NATIVE.getType(), MvpAdTypeEnum.GIFT_NATIVE.getType(), "onAdLoadFailed");
        break;
      default:
        ((SignActivity)activity).getMvpAdNormalPointUtils().sendAdPointNormal(MvpAdFormatEnum.NATIVE.getType(), MvpAdTypeEnum.SIGN_NATIVE.getType(), "onAdLoadFailed");
        break;
    } 
  }
  
  @Override
  public void onAdImpression() {
    // The base handling runs first, as in onAdClicked.
    super.onAdImpression();
    // An impression sends the normal point and a SHOW_SUCCESS point, but never counts a click or
    // broadcasts.
    AdRequestHolder callback = this.nativeAdCallBack;
    // Same index map as onAdClicked: 0 flow through 5 gift, anything else sign.
    int screen = callback.index;
    // A null activity passes every cast and then throws NullPointerException at the first getter
    // call.
    AppCompatActivity activity = callback.activity;
    switch (screen) {
      case 0: {
        FlowActivity flowActivity = (FlowActivity)activity;
        // Unlike onAdClicked, this path reads no click limiter, so an unset mvpAdUtilsHelper
        // cannot make an impression throw.
        AdPointNormalManager normalPointUtils = flowActivity.getMvpAdNormalPointUtils();
        int type = MvpAdFormatEnum.NATIVE.getType();
        MvpAdTypeEnum adType = MvpAdTypeEnum.FLOW_NATIVE;
        // The normal point's label here is onAdShowSuccess; the SHOW_SUCCESS point below carries
        // the behaviour state instead of a label.
        normalPointUtils.sendAdPointNormal(type, adType.getType(), "onAdShowSuccess");
        // An unset mvpAdPointUtils throws after onAdShowSuccess was sent, so SHOW_SUCCESS is not
        // recorded.
        AdPointManager pointUtils = flowActivity.mvpAdPointUtils;
        if (pointUtils == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mvpAdPointUtils");
          throw null;
        } 
        // SHOW_SUCCESS is paired with the same ad type that the normal point used.
        pointUtils.sendAdPoint(MvpAdBehaviorEnum.SHOW_SUCCESS.getState(), adType.getType(), null);
        break;
      }
      case 1: {
        // Grade, region, help, set and gift repeat the flow steps; help keeps the normal-first
        // order here too, unlike its click case.
        UserGradeActivity gradeActivity = (UserGradeActivity)activity;
        AdPointNormalManager normalPointUtils = gradeActivity.getMvpAdNormalPointUtils();
        int type = MvpAdFormatEnum.NATIVE.getType();
        MvpAdTypeEnum adType = MvpAdTypeEnum.GRADE_NATIVE;
        normalPointUtils.sendAdPointNormal(type, adType.getType(), "onAdShowSuccess");
        // For grade, an unset mvpAdPointUtils likewise leaves onAdShowSuccess sent without its
        // SHOW_SUCCESS pair.
        AdPointManager pointUtils = gradeActivity.mvpAdPointUtils;
        if (pointUtils == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mvpAdPointUtils");
          throw null;
        } 
        pointUtils.sendAdPoint(MvpAdBehaviorEnum.SHOW_SUCCESS.getState(), adType.getType(), null);
        break;
      }
      case 2: {
        RegionActivity regionActivity = (RegionActivity)activity;
        AdPointNormalManager normalPointUtils = regionActivity.getMvpAdNormalPointUtils();
        int type = MvpAdFormatEnum.NATIVE.getType();
        MvpAdTypeEnum adType = MvpAdTypeEnum.REGION_NATIVE;
        normalPointUtils.sendAdPointNormal(type, adType.getType(), "onAdShowSuccess");
        AdPointManager pointUtils = regionActivity.mvpAdPointUtils;
        if (pointUtils == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mvpAdPointUtils");
          throw null;
        } 
        pointUtils.sendAdPoint(MvpAdBehaviorEnum.SHOW_SUCCESS.getState(), adType.getType(), null);
        break;
      }
      case 3: {
        HelpActivity helpActivity = (HelpActivity)activity;
        AdPointNormalManager normalPointUtils = helpActivity.getMvpAdNormalPointUtils();
        int type = MvpAdFormatEnum.NATIVE.getType();
        MvpAdTypeEnum adType = MvpAdTypeEnum.HELP_NATIVE;
        normalPointUtils.sendAdPointNormal(type, adType.getType(), "onAdShowSuccess");
        AdPointManager pointUtils = helpActivity.mvpAdPointUtils;
        if (pointUtils == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mvpAdPointUtils");
          throw null;
        } 
        pointUtils.sendAdPoint(MvpAdBehaviorEnum.SHOW_SUCCESS.getState(), adType.getType(), null);
        break;
      }
      case 4: {
        SetActivity setActivity = (SetActivity)activity;
        AdPointNormalManager normalPointUtils = setActivity.getMvpAdNormalPointUtils();
        int type = MvpAdFormatEnum.NATIVE.getType();
        MvpAdTypeEnum adType = MvpAdTypeEnum.SET_NATIVE;
        normalPointUtils.sendAdPointNormal(type, adType.getType(), "onAdShowSuccess");
        AdPointManager pointUtils = setActivity.mvpAdPointUtils;
        if (pointUtils == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mvpAdPointUtils");
          throw null;
        } 
        pointUtils.sendAdPoint(MvpAdBehaviorEnum.SHOW_SUCCESS.getState(), adType.getType(), null);
        break;
      }
      case 5: {
        GiftActivity giftActivity = (GiftActivity)activity;
        AdPointNormalManager normalPointUtils = giftActivity.getMvpAdNormalPointUtils();
        int type = MvpAdFormatEnum.NATIVE.getType();
        MvpAdTypeEnum adType = MvpAdTypeEnum.GIFT_NATIVE;
        normalPointUtils.sendAdPointNormal(type, adType.getType(), "onAdShowSuccess");
        AdPointManager pointUtils = giftActivity.mvpAdPointUtils;
        if (pointUtils == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mvpAdPointUtils");
          throw null;
        } 
        pointUtils.sendAdPoint(MvpAdBehaviorEnum.SHOW_SUCCESS.getState(), adType.getType(), null);
        break;
      }
      default: {
        // Example: index 8 reports SIGN_NATIVE for both the onAdShowSuccess and SHOW_SUCCESS
        // points, and needs a SignActivity.
        SignActivity signActivity = (SignActivity)activity;
        AdPointNormalManager normalPointUtils = signActivity.getMvpAdNormalPointUtils();
        int type = MvpAdFormatEnum.NATIVE.getType();
        MvpAdTypeEnum adType = MvpAdTypeEnum.SIGN_NATIVE;
        normalPointUtils.sendAdPointNormal(type, adType.getType(), "onAdShowSuccess");
        AdPointManager pointUtils = signActivity.mvpAdPointUtils;
        if (pointUtils == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mvpAdPointUtils");
          throw null;
        } 
        // SHOW_SUCCESS goes through the point manager, the same reporter that sends CLICK in
        // onAdClicked.
        pointUtils.sendAdPoint(MvpAdBehaviorEnum.SHOW_SUCCESS.getState(), adType.getType(), null);
        break;
      }
    } 
  }
}
