/*
 * Resolves the 37 views of the home header in one layout pass and hands them to MainHeaderBinding.
 * setMainModel registers the model in observed slot 0, and the model's property callbacks arrive
 * in onFieldChange, which turns each field id into a dirty bit. executeBindings then clears the
 * flags under the lock and writes only the views whose masks match. Bit 32 stands for a full
 * redraw and is set on construction and by invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.home.HomeModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talrevel.android.R;

/**
 * Binds four text fields of a HomeModel into the home header. Each observed property has its own
 * dirty bit, so a change to one property rewrites only its view.
 */
public final class HomeBinding extends MainHeaderBinding {
    /**
     * Maps each view id to its slot in the bindings array; slots 1 to 4 are absent because those
     * text views are found by binding tag instead.
     */
    public static final SparseIntArray viewIds;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.ll_title, 5);
        sparseIntArray.put(R.id.iv_menu, 6);
        sparseIntArray.put(R.id.iv_grade, 7);
        sparseIntArray.put(R.id.gl_main1, 8);
        sparseIntArray.put(R.id.ll_node, 9);
        sparseIntArray.put(R.id.iv_node_icon, 10);
        sparseIntArray.put(R.id.tv_node_name, 11);
        sparseIntArray.put(R.id.iv_next, 12);
        sparseIntArray.put(R.id.gl_main2, 13);
        sparseIntArray.put(R.id.rl_connect, 14);
        sparseIntArray.put(R.id.gl_connect1, 15);
        sparseIntArray.put(R.id.iv_connect, 16);
        sparseIntArray.put(R.id.tv_connect, 17);
        sparseIntArray.put(R.id.view_connecting, 18);
        sparseIntArray.put(R.id.gl_main8, 19);
        sparseIntArray.put(R.id.tv_sign_num, 20);
        sparseIntArray.put(R.id.iv_sign_icon2, 21);
        sparseIntArray.put(R.id.iv_sign_icon, 22);
        sparseIntArray.put(R.id.gl_main3, 23);
        sparseIntArray.put(R.id.gl_main7, 24);
        sparseIntArray.put(R.id.cl_flow, 25);
        sparseIntArray.put(R.id.iv_flow, 26);
        sparseIntArray.put(R.id.iv_help, 27);
        sparseIntArray.put(R.id.iv_use, 28);
        sparseIntArray.put(R.id.tv_use2, 29);
        sparseIntArray.put(R.id.gl_main4, 30);
        sparseIntArray.put(R.id.cl_reward, 31);
        sparseIntArray.put(R.id.iv_help1, 32);
        sparseIntArray.put(R.id.tv_rewarded_name, 33);
        sparseIntArray.put(R.id.gl_main5, 34);
        sparseIntArray.put(R.id.fl_banner_container, 35);
        sparseIntArray.put(R.id.iv_first_open, 36);
    }

    public HomeBinding(View root) {
        // 37 slots: the root at 0, four tagged texts at 1 to 4 and the 32 ids above at 5 to 36.
        this(root, mapBindings(null, root, 37, null, viewIds));
    }

    private HomeBinding(View root, Object[] bindings) {
        super(root, (ConstraintLayout) bindings[25], (ConstraintLayout) bindings[31], (FrameLayout) bindings[35], (ImageView) bindings[16], (ImageView) bindings[36], (ImageView) bindings[7], (ImageView) bindings[6], (ImageView) bindings[10], (ImageView) bindings[22], (ImageView) bindings[21], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[14], (TextView) bindings[17], (TextView) bindings[1], (TextView) bindings[11], (TextView) bindings[3], (TextView) bindings[33], (TextView) bindings[4], (TextView) bindings[20], (TextView) bindings[2], (View) bindings[18]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subtitleText.setTag(null);
        this.valueTwoText.setTag(null);
        this.valueFourText.setTag(null);
        this.valueSixText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // 32 is the full-redraw bit and is part of every view mask in executeBindings, so the
            // first pass writes all four texts.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the model, is observed; any other slot returns false so no rebind is
        // scheduled.
        if (localFieldId != 0) {
            return false;
        }
        HomeModel mainModel = (HomeModel) object;
        // Field 0 sets bit 1, which every view mask includes, so it redraws all four texts; fields
        // 3, 2, 10 and 11 each set one bit that reaches a single view.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
        } else if (fieldId == 3) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
        } else if (fieldId == 2) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
        } else if (fieldId == 10) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
        } else {
            // An unrecognised field id returns false and leaves the flags untouched.
            if (fieldId != 11) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        String subTitle;
        String detail;
        String rightTitle;
        String leftTitle;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HomeModel mainModel = this.mainModel;
        // Mask 63 is every bit this class sets; if none is set, all four texts stay null and no
        // view below is written.
        if ((63 & dirtyFlags) != 0) {
            // Each mask is bit 32 plus bit 1 plus one property bit: 35 adds 2 (field 3, flowText),
            // 37 adds 4 (field 2, sumFlowText), 49 adds 16 (field 11, rewardCount), 41 adds 8
            // (field 10, rewardText).
            subTitle = ((dirtyFlags & 35) == 0 || mainModel == null) ? null : mainModel.flowText;
            detail = ((dirtyFlags & 37) == 0 || mainModel == null) ? null : mainModel.sumFlowText;
            rightTitle = ((dirtyFlags & 49) == 0 || mainModel == null) ? null : mainModel.rewardCount;
            leftTitle = ((dirtyFlags & 41) == 0 || mainModel == null) ? null : mainModel.rewardText;
        } else {
            subTitle = null;
            detail = null;
            rightTitle = null;
            leftTitle = null;
        }
        // Example: a change to field 10 sets only bit 8; 8 & 41 is nonzero but 8 & 35, 8 & 49 and
        // 8 & 37 are zero, so only valueTwoText is rewritten, with rewardText.
        if ((dirtyFlags & 35) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subTitle);
        }
        if ((dirtyFlags & 41) != 0) {
            TextViewBindingAdapter.setText(this.valueTwoText, leftTitle);
        }
        if ((dirtyFlags & 49) != 0) {
            TextViewBindingAdapter.setText(this.valueFourText, rightTitle);
        }
        if ((dirtyFlags & 37) != 0) {
            TextViewBindingAdapter.setText(this.valueSixText, detail);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setMainModel(HomeModel mainModel) {
        // Registering slot 0 moves the property listener to the new model, so onFieldChange hears
        // its changes from now on.
        updateRegistration(0, mainModel);
        this.mainModel = mainModel;
        synchronized (this) {
            // Bit 1 is in every view mask, so a new model rewrites all four texts; a null model
            // blanks them.
            this.mDirtyFlags |= 1;
        }
        requestRebind();
    }
}
