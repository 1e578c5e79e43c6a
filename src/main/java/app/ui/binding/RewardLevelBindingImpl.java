/*
 * Binds a seven-step reward ladder. Each of seven texts shows the reward stored under its step
 * number in the map and is tinted by whether the user's level has reached that step, while the
 * title shows the ad text. Each setter stores its value, sets its own dirty bit (1 map, 4 ad text,
 * 8 level) and requests a rebind; bit 16 means everything. executeBindings reads and clears the
 * flags under the lock and reworks only the outputs whose inputs changed, so a level change
 * recolours the texts without re-setting them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrevel.android.R;

import java.util.Map;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class RewardLevelBindingImpl extends RewardLevelBinding {

    /**
     * Maps layout ids to slots 9–27 of the bound-view array; slots 0–8 are the root, the title and
     * the seven reward texts, found by binding tags.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.linTop, 9);
        viewIdMap.put(R.id.lin_back, 10);
        viewIdMap.put(R.id.tex_title, 11);
        viewIdMap.put(R.id.tv_content, 12);
        viewIdMap.put(R.id.tex_lv, 13);
        viewIdMap.put(R.id.tex_ad, 14);
        viewIdMap.put(R.id.tv_user_reward_flow, 15);
        viewIdMap.put(R.id.iv_user_icon, 16);
        viewIdMap.put(R.id.tv_next_lv, 17);
        viewIdMap.put(R.id.progressBar, 18);
        viewIdMap.put(R.id.img_1, 19);
        viewIdMap.put(R.id.img_2, 20);
        viewIdMap.put(R.id.img_3, 21);
        viewIdMap.put(R.id.img_4, 22);
        viewIdMap.put(R.id.img_5, 23);
        viewIdMap.put(R.id.img_6, 24);
        viewIdMap.put(R.id.img_7, 25);
        viewIdMap.put(R.id.fl_ad_big, 26);
        viewIdMap.put(R.id.fl_ad_small, 27);
    }

    public final TextView rewardText1;
    public final TextView rewardText2;
    public final TextView rewardText3;
    public final TextView rewardText4;
    public final TextView rewardText5;
    public final TextView rewardText6;
    public final TextView rewardText7;
    public long dirtyFlags = -1L;

    public RewardLevelBindingImpl(View root) {
        // 28 slots: nine tagged views plus nineteen mapped ids.
        this(root, mapBindings(null, root, 28, null, viewIdMap));
    }

    private RewardLevelBindingImpl(View root, Object[] boundSources) {
        // The title passed up is slot 1, a tagged view, which is why the binding can write the ad
        // text into it.
        super(root, (FrameLayout) boundSources[26], (FrameLayout) boundSources[27], (ImageView) boundSources[19], (ImageView) boundSources[20], (ImageView) boundSources[21], (ImageView) boundSources[22], (ImageView) boundSources[23], (ImageView) boundSources[24], (ImageView) boundSources[25], (ImageView) boundSources[16], (LinearLayout) boundSources[10], (LinearLayout) boundSources[9], (ProgressBar) boundSources[18], (TextView) boundSources[1], (TextView) boundSources[13], (TextView) boundSources[12], (TextView) boundSources[17], (TextView) boundSources[15]);
        RelativeLayout relativeLayout = (RelativeLayout) boundSources[0];
        relativeLayout.setTag(null);
        rewardText1 = (TextView) boundSources[2];
        rewardText1.setTag(null);
        rewardText2 = (TextView) boundSources[3];
        rewardText2.setTag(null);
        rewardText3 = (TextView) boundSources[4];
        rewardText3.setTag(null);
        rewardText4 = (TextView) boundSources[5];
        rewardText4.setTag(null);
        rewardText5 = (TextView) boundSources[6];
        rewardText5.setTag(null);
        rewardText6 = (TextView) boundSources[7];
        rewardText6.setTag(null);
        rewardText7 = (TextView) boundSources[8];
        rewardText7.setTag(null);
        titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Bit 16 makes the first pass fill the texts, colours and title.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long mask;
        Integer levelValue;
        String rewardStr2;
        String rewardStr4; String rewardStr0; String rewardStr6; String rewardStr1; String rewardStr3; String rewardStr5;
        Map rewardMapValue;
        String adTextValue;
        boolean levelIs2; boolean levelIs6; boolean levelIs1; boolean levelIs7; boolean levelIs5; boolean levelIs3; boolean levelIs4;

        synchronized (this) {
            // Snapshotting and zeroing under the lock keeps setter calls made during this pass for
            // the next pass.
            mask = dirtyFlags;
            dirtyFlags = 0;
        }
        rewardStr2 = null;
        rewardStr4 = null;
        rewardStr0 = null;
        rewardStr6 = null;
        rewardStr1 = null;
        adTextValue = null;
        rewardStr3 = null;
        rewardStr5 = null;
        rewardMapValue = rewardMap;
        int colorRes = 0;
        int colorRes2 = 0;
        int colorRes3 = 0;
        int colorRes4 = 0;
        int colorRes5 = 0;
        int colorRes6 = 0;
        int colorRes7 = 0;
        levelValue = level;
        // 17 is the map bit plus the full bit; after setLevel alone the mask is 8, and 8 & 17 is
        // zero, so the reward texts are untouched.
        long maskField = mask & 17L;
        if (maskField != 0L) {
            if (rewardMapValue != null) {
                // Every value must be a String or the cast throws; a missing key leaves that text
                // empty. Keys "1" to "7" end in rewardText1 to rewardText7, with rewardStr0
                // holding key "6" and rewardStr6 holding key "7".
                rewardStr2 = (String) rewardMapValue.get(String.valueOf(2));
                rewardStr4 = (String) rewardMapValue.get(String.valueOf(4));
                rewardStr0 = (String) rewardMapValue.get(String.valueOf(6));
                rewardStr6 = (String) rewardMapValue.get(String.valueOf(7));
                rewardStr1 = (String) rewardMapValue.get(String.valueOf(1));
                rewardStr3 = (String) rewardMapValue.get(String.valueOf(3));
                rewardStr5 = (String) rewardMapValue.get(String.valueOf(5));
            }
        }
        // 24 is the level bit plus the full bit, so a new ad text or map does not recompute the
        // colours.
        long maskField1 = mask & 24L;
        if (maskField1 != 0L) {
            // A null level counts as 0, so no step is reached and all seven texts get color_5.
            int levelNum = (levelValue == null) ? 0 : levelValue;
            // Each flag is true once the level reaches one step. The digit in a name is not that
            // step: levelIs2 tests step 6 and tints rewardText6.
            levelIs2 = levelNum >= 6;
            levelIs6 = levelNum >= 2;
            levelIs1 = levelNum >= 5;
            levelIs7 = levelNum >= 1;
            levelIs5 = levelNum >= 4;
            levelIs3 = levelNum >= 7;
            levelIs4 = levelNum >= 3;
            if (maskField1 != 0L) {
                if (levelIs2) {
                    mask |= 0x40000L;
                } else {
                    mask |= 0x20000L;
                }
            }
            if ((mask & 24L) != 0L) {
                if (levelIs6) {
                    mask |= 0x4000L;
                } else {
                    mask |= 0x2000L;
                }
            }
            if ((mask & 24L) != 0L) {
                if (levelIs1) {
                    mask |= 0x100L;
                } else {
                    mask |= 0x80L;
                }
            }
            if ((mask & 24L) != 0L) {
                if (levelIs7) {
                    mask |= 0x10000L;
                } else {
                    mask |= 0x8000L;
                }
            }
            if ((mask & 24L) != 0L) {
                if (levelIs5) {
                    mask |= 0x40L;
                } else {
                    mask |= 0x20L;
                }
            }
            if ((mask & 24L) != 0L) {
                if (levelIs3) {
                    mask |= 0x1000L;
                } else {
                    mask |= 0x800L;
                }
            }
            if ((mask & 24L) != 0L) {
                if (levelIs4) {
                    mask |= 0x400L;
                } else {
                    mask |= 0x200L;
                }
            }
            // Text N takes color_1 once the level is at least N, else color_5. For level 3, texts
            // 1 to 3 get color_1 and texts 4 to 7 get color_5. getColorFromResource resolves each
            // colour through the view's context.
            colorRes = getColorFromResource(rewardText6, levelIs2 ? R.color.color_1 : R.color.color_5);
            colorRes2 = getColorFromResource(rewardText2, levelIs6 ? R.color.color_1 : R.color.color_5);
            colorRes3 = getColorFromResource(rewardText5, levelIs1 ? R.color.color_1 : R.color.color_5);
            colorRes4 = getColorFromResource(rewardText1, levelIs7 ? R.color.color_1 : R.color.color_5);
            colorRes5 = getColorFromResource(rewardText4, levelIs5 ? R.color.color_1 : R.color.color_5);
            colorRes6 = getColorFromResource(rewardText7, levelIs3 ? R.color.color_1 : R.color.color_5);
            colorRes7 = getColorFromResource(rewardText3, levelIs4 ? R.color.color_1 : R.color.color_5);
        }
        // 20 is the ad text bit plus the full bit.
        long maskField2 = mask & 20L;
        if (maskField2 != 0L) {
            adTextValue = adText;
        }
        if ((mask & 17L) != 0L) {
            TextViewBindingAdapter.setText(this.rewardText1, rewardStr1);
            TextViewBindingAdapter.setText(this.rewardText2, rewardStr2);
            TextViewBindingAdapter.setText(this.rewardText3, rewardStr3);
            TextViewBindingAdapter.setText(this.rewardText4, rewardStr4);
            TextViewBindingAdapter.setText(this.rewardText5, rewardStr5);
            TextViewBindingAdapter.setText(this.rewardText6, rewardStr0);
            TextViewBindingAdapter.setText(this.rewardText7, rewardStr6);
        }
        // Colours are applied only when the level or full bit was set, because otherwise the
        // colour locals still hold 0.
        if ((mask & 24L) != 0L) {
            this.rewardText1.setTextColor(colorRes4);
            this.rewardText2.setTextColor(colorRes2);
            this.rewardText3.setTextColor(colorRes7);
            this.rewardText4.setTextColor(colorRes5);
            this.rewardText5.setTextColor(colorRes3);
            this.rewardText6.setTextColor(colorRes);
            this.rewardText7.setTextColor(colorRes6);
        }
        if ((mask & 20L) != 0L) {
            // The ad text goes into the title view; a null ad text empties it.
            TextViewBindingAdapter.setText(this.titleText, adTextValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldID) {
        // Nothing is observed, so property callbacks never trigger a rebind; only the setters and
        // invalidateAll do.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full bit, which already covers them.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected; use the three typed setters.
        return false;
    }

    @Override
    public void setRewardMap(Map rewardMap) {
        // The map is kept by reference; later edits to it appear only after another set or
        // invalidateAll.
        this.rewardMap = rewardMap;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setAdText(String adText) {
        // The ad text affects only the title, since only the check on bit 4 or 16 reads it.
        this.adText = adText;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setLevel(Integer level) {
        // Setting the same level again still sets bit 8 and recolours all seven texts.
        this.level = level;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        requestRebind();
    }
}
