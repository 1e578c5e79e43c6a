/*
 * Binds a seven-day sign grid from a map of SignDayState onto a fixed layout. The public
 * constructor collects 45 view slots from the inflated root, stores itself on the root, sets dirty
 * bit 0x4 and requests a rebind; setLabelMap stores the map and sets bit 0x1, and invalidateAll
 * sets 0x4 again. Later, executeBindings takes and clears the flags under the lock on this. When
 * 0x1 or 0x4 was set, it reads days "1" to "7" and writes every derived background, color, string
 * and visibility. labelMap and the two flag words are the only state these calls share.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;


import androidx.databinding.adapters.TextViewBindingAdapter;
import app.sign.request.SignDayState;
import androidx.appcompat.content.res.AppCompatResources;

import com.talrevel.android.R;

import java.util.Map;

/**
 * Binds a map of SignDayState keyed by day onto a fixed layout. Each of seven days drives a status
 * view, a title, an icon, a companion text and a row background, and day 7 also drives the reward
 * views.
 */
public final class ActivitySignBindingImpl extends ActivitySignBinding  {

    /**
     * Filled once by the static block below and shared by every instance, read-only afterwards.
     * mapBindings puts each view whose id is listed here into the slot given, beside the views of
     * slots 0 to 38.
     */
    public static final SparseIntArray viewIndexMap;
    /**
     * Both words start with every bit set until the constructor narrows them.
     */
    public long dirtyFlags1 = -1L;
    /**
     * The constructor and every executeBindings pass set this to 0, and nothing else writes it, so
     * once constructed only dirtyFlags1 decides hasPendingBindings. In dirtyFlags1, 0x1 means a
     * new labelMap and 0x4 a full rebind.
     */
    public long dirtyFlags2 = -1L;

    // views
    public final TextView firstTitleText;
    /**
     * Day 3's icon (slot 13), visible only while day 3 is signed.
     */
    public final ImageView firstIcon;
    /**
     * Day 3's companion text (slot 14); only its color is bound: color_5 when signed, white
     * otherwise.
     */
    public final TextView secondTitleText;
    /**
     * Day 4's title (slot 17); its label, circle background, text color and visibility are all
     * bound.
     */
    public final TextView thirdTitleText;
    /**
     * Day 4's icon (slot 18).
     */
    public final ImageView thirdIcon;
    /**
     * Day 4's companion text (slot 19), recolored only.
     */
    public final TextView  fourthTitleText;

    /**
     * Day 5's title (slot 22).
     */
    public final TextView sixthTitleText;
    /**
     * Day 5's icon (slot 23).
     */
    public final ImageView sixthIcon;
    /**
     * Day 5's companion text (slot 24), recolored only.
     */
    public final TextView seventhTitleText;
    /**
     * Day 6's title (slot 27).
     */
    public final TextView eighthTitleText;
    /**
     * Day 6's icon (slot 28).
     */
    public final ImageView eighthIcon;
    public final TextView ninthTitleText;
    public final ImageView ninthIcon;
    /**
     * Day 7's title (slot 32), driven by signed and current like every other day's title.
     */
    public final TextView tenthTitleText;
    /**
     * Day 7's icon (slot 33).
     */
    public final ImageView tenthIcon;
    /**
     * Day 7's companion text (slot 34), recolored only.
     */
    public final TextView eleventhTitleText;
    /**
     * Day 7's gift icon (slot 37); its background and image follow only day 7's reward flag.
     */
    public final ImageView eleventhIcon;
    /**
     * Day 1's companion text (slot 4), recolored only.
     */
    public final TextView twelfthTitleText;
    /**
     * Day 2's title (slot 7).
     */
    public final TextView thirteenthTitleText;
    /**
     * Day 2's icon (slot 8).
     */
    public final ImageView thirteenthIcon;

    /**
     * Day 1's title.
     */
    public final TextView fifthTitleText;
    /**
     * Day 2's companion text (slot 9), recolored only.
     */
    public final TextView fourteenthTitleText;

    static
    {
        // Each view id gets a fixed slot. The constructor casts each slot to a fixed view type, so
        // renumbering a slot here means changing the matching cast below.
        viewIndexMap = new SparseIntArray();
        // With the constructor's casts, lin_top (slot 39) becomes llReward, lin_back (40) llFlow,
        // tv_content (42) tvRewardedName, fl_ad_big (43) flAdContainer and fl_ad_small (44)
        // flBanner.
        viewIndexMap.put( R.id.lin_top, 39);
        viewIndexMap.put( R.id.lin_back, 40);
        viewIndexMap.put( R.id.tex_title, 41);
        viewIndexMap.put( R.id.tv_content, 42);
        viewIndexMap.put( R.id.fl_ad_big, 43);
        viewIndexMap.put( R.id.fl_ad_small, 44);

    }

    /**
     * Build the binding through this constructor from an inflated sign layout. A view of the wrong
     * type in any slot read below fails its cast, and a null in any slot whose view gets
     * setTag(null) throws there.
     */
    public ActivitySignBindingImpl(final View root)
    {
        // The array is read at indexes 0 to 44, so it needs 45 slots. viewIndexMap supplies slots
        // 39 to 44.
        this(root, mapBindings(null, root, 45, null, viewIndexMap));
    }
    /**
     * Slots 1 to 35 come in blocks of five per day, starting at 1 + 5 × (day − 1), in the order
     * row, title, icon, companion text, status view. Day 3, for example, is 1 + 10 = 11 to 15:
     * llNode, firstTitleText, firstIcon, secondTitleText, tvSpeed. Day 7 adds llFooter at 36,
     * eleventhIcon at 37 and tvLatency at 38, and slots 39 to 44 hold the views found by id.
     */
    private ActivitySignBindingImpl( final View root, final Object[] bindings)
    {
        // Arguments are positional. Each index must match both the cast's view type and the
        // parameter order of ActivitySignBinding, or construction fails on a bad cast. Slot 0 is
        // the RelativeLayout root and is not passed up.
        super( root, (TextView) bindings[ 5 ], (TextView) bindings[ 10 ], (TextView) bindings[ 15 ],
        (TextView) bindings[ 20 ], (TextView) bindings[ 25 ], (TextView) bindings[ 30 ],
        (TextView) bindings[ 35 ], (TextView) bindings[ 38 ],(FrameLayout) bindings[43],(FrameLayout) bindings[44],
        (LinearLayout) bindings[ 40 ],(LinearLayout) bindings[ 39 ],(LinearLayout) bindings[ 1 ],
        (LinearLayout) bindings[ 6 ],(LinearLayout) bindings[ 11 ],
        (LinearLayout) bindings[ 16 ], (LinearLayout) bindings[ 21 ],
        (LinearLayout) bindings[ 26 ], (LinearLayout) bindings[ 31 ], (LinearLayout) bindings[ 36 ],(TextView) bindings[42]);

        // Tags are cleared on every bound view before the binding stores itself on the root below.
        this.tvStatus.setTag( null );
        this.tvNodeCount.setTag( null );
        this.tvSpeed.setTag( null );
        this.tvTraffic.setTag( null );
        this.tvTime.setTag( null );
        this.tvIp.setTag( null );
        this.tvRegion.setTag( null );
        this.tvLatency.setTag( null );
        // The seven day rows and llFooter are cleared too; llFlow, llReward, tvRewardedName and
        // the two ad frames, which come from viewIndexMap, are not.
        this.llHelp.setTag( null );
        this.llConnect.setTag( null );
        this.llNode.setTag( null );
        this.llSign.setTag( null );
        this.llUse.setTag( null );
        this.llGround.setTag( null);
        this.llTitle.setTag( null);
        this.llFooter.setTag( null);
        ((RelativeLayout) bindings[ 0 ]).setTag( null);
        // Slots do not follow field names. For example, slot 2 holds fifthTitleText and slot 3
        // holds ninthIcon.
        firstTitleText = ((TextView) bindings[ 12 ] );
        firstTitleText.setTag( null);
        firstIcon = ((ImageView) bindings[ 13 ] );
        firstIcon.setTag( null);
        secondTitleText = (TextView) bindings[ 14 ];
        secondTitleText.setTag( null);
        thirdTitleText = (TextView) bindings[ 17 ];
        thirdTitleText.setTag( null);
        thirdIcon = (ImageView) bindings[ 18 ];
        thirdIcon.setTag( null);
        fourthTitleText = (TextView) bindings[ 19 ];
        fourthTitleText.setTag( null);
        fifthTitleText = (TextView) bindings[ 2 ];
        this.fifthTitleText.setTag( null);
        sixthTitleText = (TextView) bindings[ 22 ];
        sixthTitleText.setTag( null);
        sixthIcon = (ImageView) bindings[ 23 ];
        sixthIcon.setTag( null);
        seventhTitleText = (TextView) bindings[ 24 ];
        seventhTitleText.setTag( null);
        eighthTitleText = (TextView) bindings[ 27 ];
        eighthTitleText.setTag( null);
        eighthIcon = (ImageView) bindings[ 28 ];
        eighthIcon.setTag( null);
        ninthTitleText = (TextView) bindings[ 29 ];
        ninthTitleText.setTag( null);
        ninthIcon = (ImageView) bindings[ 3 ];
        ninthIcon.setTag( null);
        tenthTitleText = (TextView) bindings[ 32 ];
        tenthTitleText.setTag( null);
        tenthIcon = (ImageView) bindings[ 33 ];
        tenthIcon.setTag( null);
        eleventhTitleText = (TextView) bindings[ 34 ];
        eleventhTitleText.setTag( null);
        eleventhIcon = (ImageView) bindings[ 37 ];
        eleventhIcon.setTag( null);
        twelfthTitleText = (TextView) bindings[ 4 ];
        twelfthTitleText.setTag( null);
        thirteenthTitleText = (TextView) bindings[ 7 ];
        thirteenthTitleText.setTag( null);
        thirteenthIcon = (ImageView) bindings[ 8 ];
        thirteenthIcon.setTag( null);

        fourteenthTitleText = (TextView) bindings[ 9 ];
        fourteenthTitleText.setTag( null);

        // Stored under the library's dataBinding id, so the binding can be looked up from its root
        // view.
        root.setTag( androidx.databinding.library.R.id.dataBinding, this);
        synchronized( this) {
            // Replaces the -1L start values, so d() reports only this pending request. 0x4 lies
            // inside the 0x5 mask that a() tests.
            dirtyFlags1 = 0x4L;
            dirtyFlags2 = 0x0L;
        }
        // Schedules executeBindings rather than running it here, so a setLabelMap call made right
        // after construction is already seen by the first pass.
        requestRebind();
    }
    /**
     * Recomputes every day-driven view property from labelMap and applies it. All seven days are
     * handled together in one pass, never one day at a time.
     */
    @Override
    protected final void executeBindings()
    {
        // This local shadows the field, so below, dirtyFlags1 without this. is the snapshot, and
        // only this.dirtyFlags1 reaches the field.
        long dirtyFlags1;
        // Snapshot and clear under the same lock that d() and the constructor use. Bits set by
        // another thread after this point are kept for the next pass instead of being lost.
        synchronized( this) {
            dirtyFlags1 = this.dirtyFlags1;
            this.dirtyFlags1 = 0L;
            this.dirtyFlags2 = 0L;
        }


        // Read once, so the whole pass works from one map even if labelMap is replaced while it
        // runs.
        Map<String, SignDayState> extr = labelMap;

        // Every derived value starts at null or 0, where 0 is View.VISIBLE, and the compute block
        // replaces each one; the write block runs only after it, so these starting values never
        // reach a view.
        Drawable tvStatusBack=null;
        String tvStatusstr=null;
        int tvstatusstrcolor=0;
        Drawable tvNodeCountBack=null;
        String tvNodeCountstr=null;
        int tvNodeCountcolor=0;
        Drawable tvSpeedBack=null;
        String tvSpeedstr=null;
        int tvspeedcolor=0;
        Drawable tvTrafficBack=null;
        String tvTrafficstr=null;
        int tvtrafficcolor=0;
        Drawable tvTimeBack=null;
        String tvtimestr=null;
        int tvtimecolor=0;
        Drawable tvIpBack=null;
        String tvipstr=null;
        int tipcolor=0;
        Drawable tvRegionBack=null;
        String tvregionstr=null;
        int tvregioncolor=0;
        Drawable tvLatencyBack=null;
        int latencycolor=0;
        // llFooter's background, picked by day 7's reward flag.
        Drawable llFooterstr =null;

        Drawable firstTitleTextBackstr=null;
        Drawable thirdTitleTextBackstr=null;
        Drawable fifthTitleTextBackstr=null;
        Drawable sixthTitleTextBackstr=null;
        Drawable eighthTitleTextBackstr=null;
        Drawable tenthTitleTextBackstr=null;
        Drawable eleventhIcondaystr=null;
        Drawable eleventhIconstr=null;
        Drawable thirteenthTitleTextBackstr=null;

        // Colors hold resolved color values from getColorFromResource, not resource ids, so
        // setTextColor takes them as they are.
        int firstTitleTextColor=0;
        int secondTitleTextColor=0;
        int thirdTitleTextColor=0;
        // Visibility values are only ever View.VISIBLE or View.GONE, never INVISIBLE, so a hidden
        // title or icon gives up its space in the row.
        int thirdTitleTextVisibility=0;
        int thirdIconVisibility=0;
        int fourthTitleTextColor=0;
        int fifthTitleTextColor=0;
        int fifthTitleTextVisibility=0;
        int sixthTitleTextColor=0;
        int sixthTitleTextVisibility=0;
        int sixthIconVisibility=0;
        int seventhTitleTextColor=0;
        int eighthTitleTextColor=0;
        int eighthTitleTextVisibility=0;
        int eighthIconVisibility=0;
        int ninthTitleTextColor=0;
        int ninthIconVisibility=0;
        int tenthTitleTextColor=0;
        int tenthTitleTextVisibility=0;
        int tenthIconVisibility=0;
        int eleventhTitleTextColor=0;
        int twelfthTitleTextColor=0;
        int thirteenthTitleTextColor=0;
        int thirteenthTitleTextVisibility=0;
        int thirteenthIconVisibility=0;
        int fourteenthTitleTextColor=0;
        int firstTitleTextVisibility=0;
        int firstIconVisibility=0;

        // Each day's flags are read as given and drawn independently; several days may be current
        // at once, and each one is then drawn in blue.
        boolean tag7_current=false;
        boolean tag6_current=false;
        boolean tag5_current=false;
        boolean tag4_current=false;
        boolean tag3_current=false;
        boolean tag2_current=false;
        boolean tag1_current=false;
        boolean tag7_signed=false;
        boolean tag6_signed=false;
        boolean tag5_signed=false;
        boolean tag4_signed=false;
        boolean tag3_signed=false;
        boolean tag2_signed=false;
        boolean tag1_signed=false;

        // Only day 7's reward flag is read; the reward field of days 1 to 6 never affects this
        // binding.
        boolean tag7_reward=false;

        SignDayState tag6=null;
        SignDayState tag3=null;
        SignDayState tag7=null;
        SignDayState tag2=null;
        SignDayState tag4=null;
        SignDayState tag1=null;
        SignDayState tag5=null;

        // Day labels, written as title text; null for a missing day.
        String tag1str=null;
        String tag2str=null;
        String tag3str=null;
        String tag4str=null;
        String tag5str=null;
        String tag6str=null;
        String tag7str=null;

        // Each day's icon from its SignDayState, null for a missing day.
        Drawable tag1Daydng=null;
        Drawable tag2Daydng=null;
        Drawable tag3Daydng=null;
        Drawable tag4Daydng=null;
        Drawable tag5Daydng=null;
        Drawable tag6Daydng=null;
        Drawable tag7Daydng=null;



        // Either 0x1 or 0x4 leads here (0x5 = 0x1 | 0x4). The constructor sets 0x4, so the first
        // pass always rebuilds every view. A pass with neither bit set leaves all views untouched.
        if( (dirtyFlags1 & 0x5L) != 0) {

            // labelMap is a raw Map, so a map keyed by Integer compiles, but every String lookup
            // below misses and all days render empty; a value that is not a SignDayState throws
            // ClassCastException when it is assigned.
            if (extr != null) {

                  // Keys are the decimal strings "1" to "7", one per day. A null map or an absent
                  // key leaves that day's flags false and its label and icon null, so the day
                  // shows as not signed, not current and with no reward.
                  tag6 = extr.get(java.lang.String.valueOf(6));
                  tag3 = extr.get(java.lang.String.valueOf(3));
                  tag7 = extr.get(java.lang.String.valueOf(7));
                  tag2 = extr.get(java.lang.String.valueOf(2));
                  tag4 = extr.get(java.lang.String.valueOf(4));
                  tag1 = extr.get(java.lang.String.valueOf(1));
                  tag5 = extr.get(java.lang.String.valueOf(5));
            }

            // Each day's entry is copied into locals the same way, in the order 6, 3, 7, 2, 4, 1,
            // 5; the order does not change the result, since each day reads only its own entry.
            if( tag6 != null)
            {
                tag6_current = tag6.current;
                tag6_signed = tag6.signed;
                tag6str = tag6.label;
                tag6Daydng = tag6.icon;
            }

            // dirty-flag bookkeeping of the generated binding; only the local copy is changed
            if((dirtyFlags1 & 0x5L) != 0)
            {
                dirtyFlags1 |= (tag6_signed) ? 0x4000000000000L : 0x2000000000000L;
            }

            if( tag3 != null)
            {
                tag3_signed = tag3.signed;
                tag3_current = tag3.current;
                tag3str = tag3.label;
                tag3Daydng = tag3.icon;
            }

            if((dirtyFlags1 & 0x5L) != 0)
            {
                dirtyFlags1 |= (tag3_signed) ? (0x100L | 0x1000L) : (0x80L | 0x800L);
            }

            if( tag7 != null)
            {
                tag7_current = tag7.current;
                tag7_signed = tag7.signed;
                tag7Daydng = tag7.icon;
                tag7_reward=tag7.reward;
                tag7str = tag7.label;
            }

            if((dirtyFlags1 & 0x5L) != 0)
            {
                dirtyFlags1 |= (tag7_signed) ? 0x1000000000000000L : 0x800000000000000L;
            }

            if( tag2 != null)
            {
                tag2Daydng = tag2.icon;
                tag2_signed = tag2.signed;
                tag2str = tag2.label;
                tag2_current = tag2.current;
            }

            if((dirtyFlags1 & 0x5L) != 0)
            {
                dirtyFlags1 |= (tag2_signed) ? 0x1000000L : 0x800000L;
            }

            if( tag4 != null)
            {
                tag4str = tag4.label;
                tag4Daydng = tag4.icon;
                tag4_signed = tag4.signed;
                tag4_current = tag4.current;
            }

            if((dirtyFlags1 & 0x5L) != 0)
            {
                dirtyFlags1 |= (tag4_signed) ? 0x4000000000000000L : 0x2000000000000000L;
            }

            if( tag1 != null)
            {
                tag1_current = tag1.current;
                tag1_signed = tag1.signed;
                tag1str = tag1.label;
                tag1Daydng = tag1.icon;
            }

            if( tag5 != null)
            {
                tag5_current = tag5.current;
                tag5str = tag5.label;
                tag5Daydng = tag5.icon;
                tag5_signed = tag5.signed;
            }

            if((dirtyFlags1 & 0x5L) != 0)
            {
                dirtyFlags1 |= (tag5_signed) ? 0x10000000000L : 0x8000000000L;
            }

            // Current and signed are read separately, so a day can be both current and signed. It
            // then shows blue and white colors together with the signed text and icon.
            boolean tag6_notCurrent = !tag6_current;
            // Each day's flags are negated once and reused by its status view, title and icon, so
            // the views of one day always agree with each other.
            boolean tag6_notSigned = !tag6_signed;
            // The numbers in these names are not day numbers. ninthTitleText follows day 6, while
            // ninthIcon follows day 1.
            ninthTitleTextColor = (tag6_signed) ? getColorFromResource( ninthTitleText, R.color.color_5) :getColorFromResource( ninthTitleText, R.color.white);
            // Rule for every day: a signed day hides its title text and shows its icon. Its
            // companion text turns color_5 instead of white.
            eighthTitleTextVisibility = (tag6_signed) ? View.GONE : View.VISIBLE;

            // Day 3's companion color; firstTitleText, its title, hides when day 3 is signed.
            secondTitleTextColor = (tag3_signed) ? getColorFromResource( secondTitleText, R.color.color_5) :getColorFromResource( secondTitleText, R.color.white);
            firstTitleTextVisibility = (tag3_signed) ? View.GONE : View.VISIBLE;
            boolean tag3_notSigned = !tag3_signed;
            boolean tag3_notCurrent = !tag3_current;
            boolean tag7_notCurrent = !tag7_current;
            boolean tag7_notSigned = !tag7_signed;
            tenthTitleTextVisibility = (tag7_signed) ? View.GONE : View.VISIBLE;
            eleventhTitleTextColor = (tag7_signed) ? getColorFromResource( eleventhTitleText, R.color.color_5) :getColorFromResource( eleventhTitleText, R.color.white);
            // Worked case for day 7 with signed true and reward false: tenthTitleText is GONE,
            // tenthIcon visible, eleventhTitleText color_5 and tvRegion shows sign_002, while
            // tvLatency keeps the gray circle, eleventhIcon shows icon_gift2 and llFooter the
            // color6/color3 box.
            boolean tag7_notReward = !tag7_reward;
            // Day 2: thirteenthTitleText hides when signed, and fourteenthTitleText, its
            // companion, turns color_5.
            thirteenthTitleTextVisibility = (tag2_signed) ? View.GONE : View.VISIBLE;
            boolean tag2_notSigned = !tag2_signed;
            fourteenthTitleTextColor = (tag2_signed) ? getColorFromResource( fourteenthTitleText, R.color.color_5) :getColorFromResource( fourteenthTitleText, R.color.white);
            boolean tag2_notCurrent = !tag2_current;
            boolean tag4_notSigned = !tag4_signed;
            // Day 4: thirdTitleText hides when signed, and fourthTitleText, its companion, turns
            // color_5.
            thirdTitleTextVisibility = (tag4_signed) ? View.GONE : View.VISIBLE;
            fourthTitleTextColor = (tag4_signed) ? getColorFromResource( fourthTitleText, R.color.color_5) :getColorFromResource( fourthTitleText, R.color.white);
            boolean tag4_notCurrent = !tag4_current;
            boolean tag1_notCurrent = !tag1_current;
            boolean tag1_notSigned = !tag1_signed;
            // Day 1: fifthTitleText hides when signed, and twelfthTitleText, its companion, turns
            // color_5.
            fifthTitleTextVisibility = (tag1_signed) ? View.GONE : View.VISIBLE;
            twelfthTitleTextColor = (tag1_signed) ? getColorFromResource( twelfthTitleText, R.color.color_5) :getColorFromResource( twelfthTitleText, R.color.white);
            boolean tag5_notCurrent = !tag5_current;
            seventhTitleTextColor = (tag5_signed) ? getColorFromResource( seventhTitleText, R.color.color_5) :getColorFromResource( seventhTitleText, R.color.white);
            boolean tag5_notSigned = !tag5_signed;
            // Day 5: sixthTitleText hides when signed; seventhTitleText above is its companion.
            sixthTitleTextVisibility = (tag5_signed) ? View.GONE : View.VISIBLE;

            if (( dirtyFlags1 & 0x5L) != 0)
            {
                dirtyFlags1 |= (tag6_notCurrent) ? (0x4000000L | 0x40000000L | 0x400000000000L) : (0x2000000L | 0x20000000L | 0x200000000000L);
            }
            if (( dirtyFlags1 & 0x5L) != 0)
            {
                dirtyFlags1 |= (tag6_notSigned) ? 0x40000000000L : 0x20000000000L;
            }
            if (( dirtyFlags1 & 0x5L) != 0)
            {
                dirtyFlags1 |= (tag3_notSigned) ? (0x10L | 0x100000000000000L) : (0x8L | 0x80000000000000L);
            }
            if (( dirtyFlags1 & 0x5L) != 0)
            {
                dirtyFlags1 |= (tag3_notCurrent) ? (0x4000L | 0x1000000000L) : (0x2000L | 0x800000000L);
            }
            if (( dirtyFlags1 & 0x5L) != 0)
            {
                dirtyFlags1 |= (tag7_notCurrent) ? (0x100000L | 0x100000000000L) : (0x80000L | 0x80000000000L);
            }
            if (( dirtyFlags1 & 0x5L) != 0)
            {
                dirtyFlags1 |= (tag7_notSigned) ? 0x40L : 0x20L;
            }
            if (( dirtyFlags1 & 0x5L) != 0)
            {
                dirtyFlags1 |= (tag7_notReward) ? (0x4000000000L | 0x40000000000000L) : (0x2000000000L | 0x20000000000000L);
            }
            if (( dirtyFlags1 & 0x5L) != 0)
            {
                dirtyFlags1 |= (tag2_notSigned) ? 0x400000L : 0x200000L;
            }
            if (( dirtyFlags1 & 0x5L) != 0)
            {
                dirtyFlags1 |= (tag2_notCurrent) ? (0x40000L | 0x400000000L) : (0x20000L | 0x200000000L);
            }
            if (( dirtyFlags1 & 0x5L) != 0)
            {
                dirtyFlags1 |= (tag4_notSigned) ? 0x10000L : 0x8000L;
            }
            if (( dirtyFlags1 & 0x5L) != 0)
            {
                dirtyFlags1 |= (tag4_notCurrent) ? (0x400L | 0x400000000000000L) : (0x200L | 0x200000000000000L);
            }
            if (( dirtyFlags1 & 0x5L) != 0)
            {
                dirtyFlags1 |= (tag1_notCurrent) ? (0x100000000L | 0x1000000000000L) : (0x80000000L | 0x800000000000L | Long.MIN_VALUE);
            }
            if (( dirtyFlags1 & 0x5L) != 0)
            {
                dirtyFlags1 |= (tag5_notCurrent) ? 0x10000000000000L : 0x8000000000000L;
            }
            if (( dirtyFlags1 & 0x5L) != 0)
            {
                dirtyFlags1 |= (tag5_notSigned) ? 0x10000000L : 0x8000000L;
            }

            //tvIp / eighthTitleText
            tvIpBack = AppCompatResources.getDrawable( this.tvIp.getContext(), tag6_notCurrent ? R.drawable.bg_gray_circle : R.drawable.bg_blue_circle);
            // Rule for every day's current flag. Not current gives the status view a gray circle
            // with color_5 text and the title a color3 circle with white text. Current gives a
            // blue circle with white text and a white circle with color_1 text.
            eighthTitleTextBackstr = AppCompatResources.getDrawable( this.eighthTitleText.getContext(), tag6_notCurrent ? R.drawable.bg_color3_circle : R.drawable.bg_white_circle);
            tipcolor =  tag6_notCurrent ? getColorFromResource( this.tvIp, R.color.color_5) :getColorFromResource( this.tvIp, R.color.white);
            eighthTitleTextColor =   tag6_notCurrent ? getColorFromResource( this.eighthTitleText, R.color.white) :getColorFromResource( this.eighthTitleText, R.color.color_1);
            eighthIconVisibility = tag6_notSigned ? View.GONE : View.VISIBLE;
            // Rule for every day: sign_001 when not signed, sign_002 when signed.
            tvipstr = tag6_notSigned ? this.tvIp.getResources().getString(R.string.sign_001) :this.tvIp.getResources().getString(R.string.sign_002);

            //tvSpeed / firstTitleText
            tvSpeedstr = tag3_notSigned ? this.tvSpeed.getResources().getString(R.string.sign_001) :this.tvSpeed.getResources().getString(R.string.sign_002);
            // Day 3 follows the same rules as day 6 above.
            firstIconVisibility = tag3_notSigned ? View.GONE : View.VISIBLE;
            tvspeedcolor =  tag3_notCurrent ? getColorFromResource( this.tvSpeed, R.color.color_5) :getColorFromResource( this.tvSpeed, R.color.white);
            tvSpeedBack = tag3_notCurrent ? AppCompatResources.getDrawable( this.tvSpeed.getContext(), R.drawable.bg_gray_circle) : AppCompatResources.getDrawable( this.tvSpeed.getContext(), R.drawable.bg_blue_circle);
            firstTitleTextColor =   tag3_notCurrent ? getColorFromResource( this.firstTitleText, R.color.white) :getColorFromResource( this.firstTitleText, R.color.color_1);
            firstTitleTextBackstr =   tag3_notCurrent ?  AppCompatResources.getDrawable( this.firstTitleText.getContext(), R.drawable.bg_color3_circle) : AppCompatResources.getDrawable( this.firstTitleText.getContext(), R.drawable.bg_white_circle) ;

            //tvRegion / tenthTitleText
            tenthTitleTextBackstr =   tag7_notCurrent ?  AppCompatResources.getDrawable( this.tenthTitleText.getContext(), R.drawable.bg_color3_circle) : AppCompatResources.getDrawable( this.tenthTitleText.getContext(), R.drawable.bg_white_circle) ;
            // Day 7 follows the same rules for its current and signed flags.
            tvRegionBack = tag7_notCurrent ? AppCompatResources.getDrawable( this.tvRegion.getContext(), R.drawable.bg_gray_circle) : AppCompatResources.getDrawable( this.tvRegion.getContext(), R.drawable.bg_blue_circle);
            tvregioncolor =  tag7_notCurrent ? getColorFromResource( this.tvRegion, R.color.color_5) :getColorFromResource( this.tvRegion, R.color.white);
            tenthTitleTextColor =   tag7_notCurrent ? getColorFromResource( this.tenthTitleText, R.color.white) :getColorFromResource( this.tenthTitleText, R.color.color_1);
            tenthIconVisibility = tag7_notSigned ? View.GONE : View.VISIBLE;
            tvregionstr = tag7_notSigned ? this.tvRegion.getResources().getString(R.string.sign_001) :this.tvRegion.getResources().getString(R.string.sign_002);

            //tvLatency / eleventhIcon / llFooter
            tvLatencyBack = tag7_notReward ? AppCompatResources.getDrawable( this.tvLatency.getContext(), R.drawable.bg_gray_circle) : AppCompatResources.getDrawable( this.tvLatency.getContext(), R.drawable.bg_blue_circle);
            // tvLatency, eleventhIcon and llFooter follow day 7's reward flag, not its signed or
            // current flags. With no reward they get a gray circle, color_5 text, a blue icon
            // background, icon_gift2 and the color6/color3 box.
            latencycolor =  tag7_notReward ? getColorFromResource( this.tvLatency, R.color.color_5) :getColorFromResource( this.tvLatency, R.color.white);
            // With day 7's reward taken, the three switch together: tvLatency gets bg_blue_circle
            // and white text, eleventhIcon a bg_white_circle behind icon_gift1, and llFooter
            // background_color1_6.
            eleventhIcondaystr =   tag7_notReward ?  AppCompatResources.getDrawable( this.eleventhIcon.getContext(), R.drawable.bg_blue_circle) : AppCompatResources.getDrawable( this.eleventhIcon.getContext(), R.drawable.bg_white_circle) ;
            eleventhIconstr = tag7_notReward ? AppCompatResources.getDrawable( this.eleventhIcon.getContext(), R.drawable.icon_gift2) : AppCompatResources.getDrawable( this.eleventhIcon.getContext(), R.drawable.icon_gift1);
            llFooterstr = AppCompatResources.getDrawable( this.llFooter.getContext(), tag7_notReward ? R.drawable.background_color6_box_color3_6 : R.drawable.background_color1_6);

            //tvNodeCount / thirteenthTitleText
            tvNodeCountstr = tag2_notSigned ? this.tvNodeCount.getResources().getString(R.string.sign_001) :this.tvNodeCount.getResources().getString(R.string.sign_002);
            // Day 2 follows the same rules.
            thirteenthIconVisibility = tag2_notSigned ? View.GONE : View.VISIBLE;
            thirteenthTitleTextColor =   tag2_notCurrent ? getColorFromResource( this.thirteenthTitleText, R.color.white) :getColorFromResource( this.thirteenthTitleText, R.color.color_1);
            tvNodeCountBack = tag2_notCurrent ? AppCompatResources.getDrawable( this.tvNodeCount.getContext(), R.drawable.bg_gray_circle) : AppCompatResources.getDrawable( this.tvNodeCount.getContext(), R.drawable.bg_blue_circle);
            thirteenthTitleTextBackstr =   tag2_notCurrent ?  AppCompatResources.getDrawable( this.thirteenthTitleText.getContext(), R.drawable.bg_color3_circle) : AppCompatResources.getDrawable( this.thirteenthTitleText.getContext(), R.drawable.bg_white_circle) ;
            tvNodeCountcolor =  tag2_notCurrent ? getColorFromResource( this.tvNodeCount, R.color.color_5) :getColorFromResource( this.tvNodeCount, R.color.white);

            //tvTraffic / thirdTitleText
            tvTrafficstr = tag4_notSigned ? this.tvTraffic.getResources().getString(R.string.sign_001) :this.tvTraffic.getResources().getString(R.string.sign_002);
            // Day 4 follows the same rules.
            thirdIconVisibility = tag4_notSigned ? View.GONE : View.VISIBLE;
            tvtrafficcolor =  tag4_notCurrent ? getColorFromResource( this.tvTraffic, R.color.color_5) :getColorFromResource( this.tvTraffic, R.color.white);
            tvTrafficBack = tag4_notCurrent ? AppCompatResources.getDrawable( this.tvTraffic.getContext(), R.drawable.bg_gray_circle) : AppCompatResources.getDrawable( this.tvTraffic.getContext(), R.drawable.bg_blue_circle);
            thirdTitleTextColor =   tag4_notCurrent ? getColorFromResource( this.thirdTitleText, R.color.white) :getColorFromResource( this.thirdTitleText, R.color.color_1);
            thirdTitleTextBackstr = AppCompatResources.getDrawable( this.thirdTitleText.getContext(), tag4_notCurrent ? R.drawable.bg_color3_circle : R.drawable.bg_white_circle);

            //tvStatus / fifthTitleText
            fifthTitleTextBackstr =   tag1_notCurrent ?  AppCompatResources.getDrawable( this.fifthTitleText.getContext(), R.drawable.bg_color3_circle) : AppCompatResources.getDrawable( this.fifthTitleText.getContext(), R.drawable.bg_white_circle) ;
            // Day 1 follows the same rules.
            tvstatusstrcolor =   tag1_notCurrent ? getColorFromResource( this.tvStatus, R.color.color_5) :getColorFromResource( this.tvStatus, R.color.white);
            tvStatusBack = tag1_notCurrent ? AppCompatResources.getDrawable( this.tvStatus.getContext(), R.drawable.bg_gray_circle) : AppCompatResources.getDrawable( this.tvStatus.getContext(), R.drawable.bg_blue_circle);
            fifthTitleTextColor =   tag1_notCurrent ? getColorFromResource( this.fifthTitleText, R.color.white) :getColorFromResource( this.fifthTitleText, R.color.color_1);
            ninthIconVisibility = tag1_notSigned ? View.GONE : View.VISIBLE;
            tvStatusstr = tag1_notSigned ? this.tvStatus.getResources().getString(R.string.sign_001) :this.tvStatus.getResources().getString(R.string.sign_002);

            //tvTime / sixthTitleText
            sixthTitleTextBackstr =   tag5_notCurrent ?  AppCompatResources.getDrawable( this.sixthTitleText.getContext(), R.drawable.bg_color3_circle) : AppCompatResources.getDrawable( this.sixthTitleText.getContext(), R.drawable.bg_white_circle) ;
            // Day 5 follows the same rules.
            sixthTitleTextColor =   tag5_notCurrent ? getColorFromResource( this.sixthTitleText, R.color.white) :getColorFromResource( this.sixthTitleText, R.color.color_1);
            tvtimecolor =  tag5_notCurrent ? getColorFromResource( this.tvTime, R.color.color_5) :getColorFromResource( this.tvTime, R.color.white);
            tvTimeBack = AppCompatResources.getDrawable( this.tvTime.getContext(), tag5_notCurrent ? R.drawable.bg_gray_circle : R.drawable.bg_blue_circle);
            sixthIconVisibility = tag5_notSigned ? View.GONE : View.VISIBLE;
            tvtimestr = tag5_notSigned ? this.tvTime.getResources().getString(R.string.sign_001) :this.tvTime.getResources().getString(R.string.sign_002);
        }

        // Same 0x5 test as the compute block, and none of the bits ORed in between contain 0x1 or
        // 0x4. So views are written only when every value above was computed in this pass;
        // otherwise they keep what the last pass set.
        if( (dirtyFlags1 & 0x5L) != 0)
        {
            // Status views by day: tvStatus 1, tvNodeCount 2, tvSpeed 3, tvTraffic 4, tvTime 5,
            // tvIp 6, tvRegion 7; each gets its background, then its text, then its color.
            this.tvStatus.setBackground( tvStatusBack );
            TextViewBindingAdapter.setText( this.tvStatus, tvStatusstr);
            this.tvStatus.setTextColor( tvstatusstrcolor );

            this.tvNodeCount.setBackground( tvNodeCountBack );
            TextViewBindingAdapter.setText( this.tvNodeCount, tvNodeCountstr);
            this.tvNodeCount.setTextColor( tvNodeCountcolor );

            this.tvSpeed.setBackground( tvSpeedBack );
            TextViewBindingAdapter.setText( this.tvSpeed, tvSpeedstr);
            this.tvSpeed.setTextColor( tvspeedcolor );

            this.tvTraffic.setBackground( tvTrafficBack );
            TextViewBindingAdapter.setText( this.tvTraffic, tvTrafficstr);
            this.tvTraffic.setTextColor( tvtrafficcolor );

            this.tvTime.setBackground( tvTimeBack );
            TextViewBindingAdapter.setText( this.tvTime, tvtimestr);
            this.tvTime.setTextColor( tvtimecolor );

            // tvIp, like the other status views, has its layout text replaced by sign_001 or
            // sign_002 from the first pass on, since the constructor's 0x4 bit always leads to a
            // write.
            this.tvIp.setBackground( tvIpBack );
            TextViewBindingAdapter.setText( this.tvIp, tvipstr);
            this.tvIp.setTextColor( tipcolor );

            this.tvRegion.setBackground( tvRegionBack );
            TextViewBindingAdapter.setText( this.tvRegion, tvregionstr);
            this.tvRegion.setTextColor( tvregioncolor );

            // tvLatency gets only a background and a color here; its text is never set by this
            // binding.
            this.tvLatency.setBackground( tvLatencyBack );
            this.tvLatency.setTextColor( latencycolor );

            //icon
            this.llHelp.setBackground( tag1Daydng );
            // Each day's icon becomes the background of one row, from llHelp for day 1 to llTitle
            // for day 7. A missing day passes null, which removes the row's background.
            this.llConnect.setBackground( tag2Daydng);
            this.llNode.setBackground( tag3Daydng);
            this.llSign.setBackground( tag4Daydng);
            this.llUse.setBackground( tag5Daydng);
            this.llGround.setBackground( tag6Daydng);
            this.llTitle.setBackground( tag7Daydng);

            // Written on every pass like the rest; a missing day 7 counts as no reward and gives
            // the color6/color3 box.
            this.llFooter.setBackground( llFooterstr);

            //firstTitleText
            this.firstTitleText.setBackground( firstTitleTextBackstr);
            // Titles carry the day label: firstTitleText shows day 3, thirdTitleText day 4,
            // fifthTitleText day 1, sixthTitleText day 5, eighthTitleText day 6, tenthTitleText
            // day 7 and thirteenthTitleText day 2.
            TextViewBindingAdapter.setText( this.firstTitleText, tag3str);
            this.firstTitleText.setTextColor( firstTitleTextColor );
            this.firstTitleText.setVisibility( firstTitleTextVisibility );

            // Title and icon visibility are always opposite, so for each day exactly one of the
            // two shows: the title while unsigned, the icon once signed.
            this.firstIcon.setVisibility( firstIconVisibility );

            // Companion texts change color only; their text comes from the layout.
            this.secondTitleText.setTextColor( secondTitleTextColor);

            //thirdTitleText
            this.thirdTitleText.setBackground( thirdTitleTextBackstr);
            TextViewBindingAdapter.setText( this.thirdTitleText, tag4str);
            this.thirdTitleText.setTextColor( thirdTitleTextColor );
            this.thirdTitleText.setVisibility( thirdTitleTextVisibility );

            this.thirdIcon.setVisibility( thirdIconVisibility );

            // Companion colors are written on every pass, so a day missing from the map turns its
            // companion white.
            this.fourthTitleText.setTextColor( fourthTitleTextColor);

            //fifthTitleText
            this.fifthTitleText.setBackground( fifthTitleTextBackstr);
            // A hidden title still gets its label, so the right text is already in place when the
            // day's title is shown again.
            TextViewBindingAdapter.setText( this.fifthTitleText, tag1str);
            this.fifthTitleText.setTextColor( fifthTitleTextColor );
            this.fifthTitleText.setVisibility( fifthTitleTextVisibility );

            //sixthTitleText
            this.sixthTitleText.setBackground( sixthTitleTextBackstr);
            TextViewBindingAdapter.setText( this.sixthTitleText, tag5str);
            this.sixthTitleText.setTextColor( sixthTitleTextColor );
            this.sixthTitleText.setVisibility( sixthTitleTextVisibility );

            this.sixthIcon.setVisibility( sixthIconVisibility );

            this.seventhTitleText.setTextColor( seventhTitleTextColor);

            //eighthTitleText
            this.eighthTitleText.setBackground( eighthTitleTextBackstr);
            TextViewBindingAdapter.setText( this.eighthTitleText, tag6str);
            this.eighthTitleText.setTextColor( eighthTitleTextColor );
            this.eighthTitleText.setVisibility( eighthTitleTextVisibility );

            this.eighthIcon.setVisibility( eighthIconVisibility );

            this.ninthTitleText.setTextColor( ninthTitleTextColor);

            this.ninthIcon.setVisibility( ninthIconVisibility );

            //tenthTitleText
            this.tenthTitleText.setBackground( tenthTitleTextBackstr);
            TextViewBindingAdapter.setText( this.tenthTitleText, tag7str);
            this.tenthTitleText.setTextColor( tenthTitleTextColor );
            this.tenthTitleText.setVisibility( tenthTitleTextVisibility );

            this.tenthIcon.setVisibility( tenthIconVisibility );

            this.eleventhTitleText.setTextColor( eleventhTitleTextColor);

            //eleventhIcon
            this.eleventhIcon.setBackground( eleventhIcondaystr);
            // Both the background and the image are replaced from the first pass on, so the image
            // set in the layout is gone after that pass.
            this.eleventhIcon.setImageDrawable( eleventhIconstr);

            this.twelfthTitleText.setTextColor( twelfthTitleTextColor);

            //thirteenthTitleText
            this.thirteenthTitleText.setBackground( thirteenthTitleTextBackstr);
            TextViewBindingAdapter.setText( this.thirteenthTitleText, tag2str);
            this.thirteenthTitleText.setTextColor( thirteenthTitleTextColor );
            this.thirteenthTitleText.setVisibility( thirteenthTitleTextVisibility);

            this.thirteenthIcon.setVisibility( thirteenthIconVisibility );

            // After this last write, the views match the map read at the start of the pass; a map
            // set while the pass ran is shown by the next one.
            this.fourteenthTitleText.setTextColor( fourteenthTitleTextColor);
        }
    }
    /**
     * Either word being nonzero counts as pending work. The read takes the same lock as the writes
     * in a() and the constructor.
     */
    @Override
    public final boolean hasPendingBindings()
    {
        synchronized( this) {
            // Example: right after construction dirtyFlags1 is 0x4, so this returns true until the
            // first executeBindings clears both words; setLabelMap or invalidateAll makes it true
            // again.
            if( dirtyFlags1 != 0
                || dirtyFlags2 != 0
                ) {
                return true;
            }
        }
        // Reached only when both words are 0, meaning no setLabelMap or invalidateAll call since
        // the last pass took its snapshot.
        return false;
    }
    /**
     * Always returns false, whatever the ids, so no field-change callback marks this binding
     * dirty.
     */
    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId)
    {
        return false;
    }

    /**
     * Assigns 0x4 instead of ORing it, so a pending 0x1 is overwritten; 0x4 alone still makes the
     * next pass rebuild every view from whatever labelMap holds then. dirtyFlags2 is left as it
     * is.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags1 = 0x4L;
        }
        // As in setLabelMap, nothing on screen changes until the scheduled pass runs.
        requestRebind();
    }

    /**
     * Returns false for every id and stores nothing, so the map reaches this binding only through
     * setLabelMap.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** The days to show, keyed "1" to "7". */
    @Override
    public void setLabelMap(Map labelMap) {
        // Stored before bit 0x1 is set, so the pass that takes the bit reads this map or a later
        // one; null is accepted and draws every day empty.
        this.labelMap = labelMap;
        synchronized (this) {
            // ORed in, so a pending 0x4 survives.
            dirtyFlags1 |= 0x1L;
        }
        // If several calls come before the scheduled pass runs, the screen shows only the latest
        // map, since executeBindings reads labelMap when it runs.
        requestRebind();
    }
}
