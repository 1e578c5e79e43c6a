/*
 * Shows the notes of four reward entries, looked up in the reward map under the string keys "1" to
 * "4", in four texts. setRewardMap stores the map, sets dirty bit 1 and requests a rebind; bit 2
 * means everything. executeBindings reads and clears the flags under the lock and re-sets all four
 * notes together whenever either bit is set. Nothing is observed, so only the setter or
 * invalidateAll causes a redraw.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrevel.android.R;
import com.talrevel.android.domain.entity.network.GiftItem;

import java.util.Map;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class GiftIntroBindingImpl extends GiftIntroBinding {

    /**
     * Maps layout ids to slots 5–17 of the bound-view array; slots 0–4 are the root and the four
     * note texts, found by binding tags.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.linTop, 5);
        viewIdMap.put(R.id.lin_back, 6);
        viewIdMap.put(R.id.tex_title, 7);
        viewIdMap.put(R.id.tv_content, 8);
        viewIdMap.put(R.id.lin_top, 9);
        viewIdMap.put(R.id.rel_left_top, 10);
        viewIdMap.put(R.id.rel_right_top, 11);
        viewIdMap.put(R.id.lin_bottom, 12);
        viewIdMap.put(R.id.rel_left_bottom, 13);
        viewIdMap.put(R.id.rel_right_bottom, 14);
        viewIdMap.put(R.id.btn_start, 15);
        viewIdMap.put(R.id.fl_ad_big, 16);
        viewIdMap.put(R.id.fl_ad_small, 17);
    }

    public final TextView noteOne;
    public final TextView noteTwo;
    public final TextView noteFour;
    public final TextView noteThree;
    public long dirtyFlags = -1L;

    public GiftIntroBindingImpl(View root) {
        // Eighteen slots: five tagged views plus thirteen mapped ids.
        this(root, mapBindings(null, root, 18, null, viewIdMap));
    }

    private GiftIntroBindingImpl(View root, Object[] boundSources) {
        super(root, (Button) boundSources[15], (FrameLayout) boundSources[16], (FrameLayout) boundSources[17], (LinearLayout) boundSources[6], (LinearLayout) boundSources[12], (RelativeLayout) boundSources[10], (RelativeLayout) boundSources[11], (RelativeLayout) boundSources[13], (RelativeLayout) boundSources[14], (TextView) boundSources[8]);
        RelativeLayout relativeLayout = (RelativeLayout) boundSources[0];
        relativeLayout.setTag(null);
        noteOne = (TextView) boundSources[1];
        noteOne.setTag(null);
        noteTwo = (TextView) boundSources[2];
        noteTwo.setTag(null);
        noteFour = (TextView) boundSources[3];
        noteFour.setTag(null);
        noteThree = (TextView) boundSources[4];
        noteThree.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 forces the first pass to write every note.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long mask;
        Map rewardMapValue;
        GiftItem levelThreeItem;
        GiftItem levelTwoItem;
        GiftItem levelFourItem;
        GiftItem levelOneItem;
        String levelTwoNote;
        String levelFourNote;
        String levelThreeNote;
        String levelOneNote;
        synchronized (this) {
            mask = dirtyFlags;
            // Zeroing under the lock keeps a setter call made during this pass for the next pass.
            dirtyFlags = 0;
        }
        rewardMapValue = rewardMap;
        levelThreeNote = null;
        levelTwoNote = null;
        levelFourNote = null;
        levelOneNote = null;
        // 3 is the map bit plus the full bit, so both setRewardMap and invalidateAll reach this
        // branch.
        long maskField = mask & 3L;
        if (maskField != 0L) {
            levelThreeItem = null;
            levelTwoItem = null;
            levelFourItem = null;
            levelOneItem = null;
            // With a null map all four notes stay null and the texts are emptied.
            if (rewardMapValue != null) {
                // Each value must be a GiftItem or the cast throws; a missing key gives a null
                // note. Whatever the local names suggest, key "1" ends in noteOne, "2" in noteTwo,
                // "3" in noteThree and "4" in noteFour.
                levelThreeItem = (GiftItem) rewardMapValue.get(String.valueOf(4));
                levelTwoItem = (GiftItem) rewardMapValue.get(String.valueOf(1));
                levelFourItem = (GiftItem) rewardMapValue.get(String.valueOf(2));
                levelOneItem = (GiftItem) rewardMapValue.get(String.valueOf(3));
            }
            levelThreeNote = (levelThreeItem != null) ? levelThreeItem.getNote() : null;
            levelTwoNote = (levelTwoItem != null) ? levelTwoItem.getNote() : null;
            levelFourNote = (levelFourItem != null) ? levelFourItem.getNote() : null;
            levelOneNote = (levelOneItem != null) ? levelOneItem.getNote() : null;
        }
        if ((mask & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.noteOne, levelTwoNote);
            TextViewBindingAdapter.setText(this.noteTwo, levelFourNote);
            TextViewBindingAdapter.setText(this.noteFour, levelThreeNote);
            TextViewBindingAdapter.setText(this.noteThree, levelOneNote);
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
        // No field is registered, so property callbacks never cause a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected; use setRewardMap.
        return false;
    }

    @Override
    public void setRewardMap(Map rewardMap) {
        // The map is kept by reference; edits to it afterwards appear only after another set or
        // invalidateAll.
        this.rewardMap = rewardMap;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }
}
