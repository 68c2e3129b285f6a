/*
 * Shows a list of items in a popup window placed next to an anchor view, with an optional
 * second-level popup for items that have a sub array. Each show path first calls configPopupValue.
 * That method picks the adapter, hands the anchor, offsets, margins and any bottom-sheet limit
 * rect to FollowHandManager, and measures every row off screen to size the window. Placement then
 * comes from FollowHandManager geometry, or from the anchor's centre and top for the above
 * variants. The private showAtLocation records the top-left corner and the anchor's screen
 * position. The enter scale pivot is computed from that corner and the click point, and a
 * root-view layout listener dismisses the popup when the layout or anchor moves. Dismissal fades
 * out, unless a custom animation style is set or a fade is already running, and then clears the
 * content view.
 */
package com.garberex.appcompat.poplist;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.core.view.ViewCompat;

import com.garberex.appcompat.contextutil.COUIContextUtil;
import com.garberex.appcompat.list.COUIForegroundListView;
import com.garberex.appcompat.uiutil.FollowHandManager;
import com.garberex.appcompat.uiutil.UIUtil;
import com.garberex.component.responsiveui.unit.Dp;
import com.garberex.component.responsiveui.window.WindowHeightSizeClass;
import com.garberex.component.responsiveui.window.WindowSizeClass;
import com.garberex.component.responsiveui.window.WindowWidthSizeClass;
import com.support.appcompat.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Also registered as a layout-change listener on the anchor's root view while configured, so that
 * a moved layout or anchor closes the popup.
 */
public class COUIPopupListWindow extends COUIPopupWindow
        implements View.OnLayoutChangeListener {

    private static final float POINT_FIVE = 0.5f; // 0.5f是百分之五十
    private static final float ZERO_FLOAT = 0; // 0.0f
    private Context mContext;
    /**
     * Rows of the default adapter, and the list consulted for sub-menu clicks and the icon width
     * allowance; replaced only by a non-null list from setItemList.
     */
    private List<PopupListItem> mItemList;
    private BaseAdapter mDefaultAdapter;
    /**
     * When non-null, takes precedence over mDefaultAdapter in configListView.
     */
    private BaseAdapter mCustomAdapter;
    /**
     * The adapter actually attached to mListView and measured in measurePopupWindow; null until
     * configPopupValue has run.
     */
    private BaseAdapter mAdapter;
    private ListView mListView;
    private ViewGroup mContentView;
    private COUISubMenuClickListener mSubMenuClickListener;
    private AdapterView.OnItemClickListener mOnItemClickListener;
    /**
     * Extra space around the list for the compat shadow and margins; stays all zero in elevation
     * mode and is added to the measured width and height.
     */
    private Rect mBackgroundPaddingRect = new Rect(0, 0, 0, 0);
    private View mAnchorView;
    /**
     * Left, top, right and bottom offsets. In this class only the first two feed
     * FollowHandManager.init, negated; all four are copied to a sub popup that is shown in place
     * of this one.
     */
    private int[] mPopupWindowOffset = new int[4];
    /**
     * When true, the measured height is capped to the space between the anchor's bottom and the
     * boundary bottom.
     */
    private boolean mIsBelowAnchor = false;
    /**
     * Built lazily by configSubWindow and reused while the clicked item's sub array is the same
     * list instance.
     */
    private COUIPopupListWindow mSubPopupWindow;
    /**
     * Added to both candidate x positions of the sub popup; mSubPopupOffsetY is added to its y.
     */
    private int mSubPopupOffsetX = 0;
    private int mSubPopupOffsetY = 0;

    /**
     * Top-left corner passed to the last private showAtLocation call; calculatePivot reads it to
     * place the scale pivot.
     */
    private Point mCoordinate = new Point();

    // 弹窗与可用区域边界之间的间距，传给FollowHandManager.setMargin
    private int mMarginHorizontal;
    private int mMarginBottom;
    private int mMarginTop;
    /**
     * Corner radius applied to the list view; read from resources in both shadow modes.
     */
    private int mRadius;

    /**
     * Drives the exit fade: the flag is raised when the fade starts, so a dismiss call during the
     * fade goes straight to superDismiss; the real dismissal happens when it ends.
     */
    private Animation.AnimationListener mAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationEnd(Animation animation) {
            // The window is dismissed before the flag is cleared, so no nested dismiss can start a
            // second fade.
            superDismiss();
            mIsDismissing = false;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
            mIsDismissing = true;
        }
    };
    private int mScaleAnimationDuration;
    private int mAlphaAnimationDuration;
    private Interpolator mScaleAnimationInterpolator;
    private Interpolator mAlphaAnimationInterpolator;
    /**
     * Fractions of the popup's own size used as the enter-scale pivot; set by calculatePivot
     * before animateEnter.
     */
    private float mPivotX;
    private float mPivotY;
    private boolean mIsDismissing;
    /**
     * Lower bound for the content width before padding and icon allowance; setContentWidth
     * overwrites it.
     */
    private int mPopupListWindowMinWidth;
    private int mIconExtraMarginStart;
    /**
     * Detached list passed as parent to adapter.getView while measuring rows, so rows get list
     * layout params without touching the visible list.
     */
    private ListView mListViewUsedToMeasure;
    /**
     * Global visible rect of a bottom sheet found in the anchor's root; kept null when no sheet is
     * present or bottom-sheet mode is off.
     */
    private Rect mLimitRectInWindow;
    /**
     * Fixed content height set by setContentHeight; zero means the summed row heights are used
     * instead.
     */
    private int mPopupHeight;
    /**
     * mAnchorViewLocationInScreen 记录弹出POPUP时的anchor view在屏幕坐标的位置，
     * 监听到Layout变化且位置改变时，正在显示的POPUP会消失
     */
    private int[] mAnchorViewLocationInScreen = new int[2];

    /**
     * isShowInBottomSheetDialog 是否在BottomSheetDialog中展示
     */
    private boolean mShowInBottomSheetDialog = true;

    // 是否使用窗口elevation展示阴影
    private boolean mWindowElevationMode = false;
    /**
     * 没有icon的情况下，当标题字数超过该值后要增加左端空白
     */
    private static final int TITLE_LENTH_ADD_EXTRA_WIDTH = 5;

    /**
     * Resources are read once here. The content view is inflated after the shadow mode is chosen,
     * because createContentView picks its layout and padding from mWindowElevationMode.
     */
    public COUIPopupListWindow(Context context) {
        super(context);
        mContext = context;
        mItemList = new ArrayList<>();
        mPopupListWindowMinWidth = context.getResources().
                getDimensionPixelSize(R.dimen.coui_popup_list_window_min_width);
        mIconExtraMarginStart = mContext.getResources().
                getDimensionPixelSize(R.dimen.coui_popup_list_window_item_icon_extra_width);
        mListViewUsedToMeasure = new ListView(context);
        //测量用的ListView不需要分割线
        mListViewUsedToMeasure.setDivider(null);
        mListViewUsedToMeasure.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // From API 28 the shadow comes from window elevation; below that a drawn shadow and
        // padding rect are used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mWindowElevationMode = true;
        }
        mContentView = createContentView(context);

        // Framework transitions are cleared so that only the view animations from animateEnter and
        // animateExit play.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            setExitTransition(null);
            setEnterTransition(null);
        }

        mScaleAnimationDuration = mContext.getResources().
                getInteger(R.integer.coui_animation_time_move_veryfast);
        mAlphaAnimationDuration = mContext.getResources().
                getInteger(R.integer.coui_animation_time_move_veryfast);

        mScaleAnimationInterpolator = AnimationUtils.loadInterpolator(mContext,
                R.anim.coui_curve_opacity_inout);
        mAlphaAnimationInterpolator = AnimationUtils.loadInterpolator(mContext,
                R.anim.coui_curve_opacity_inout);

        // Style 0 means isCustomerAnimation is false, so the built-in scale and fade animations
        // run until a caller sets another style.
        setAnimationStyle(0);

        // In compat mode the window background is made transparent so that only the list's own
        // background and drawn shadow show.
        if (!mWindowElevationMode) {
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            setElevationInPopupwindow(true);
        }
    }

    private void setShowLocation(int x, int y) {
        mCoordinate.set(x, y);
    }

    /**
     * Must run before any placement, because it sets mAnchorView and the window width and height
     * that the show methods read. It returns without changes when the anchor is null or neither
     * adapter exists. isShowAtAbove only changes the height cap in measurePopupWindow.
     */
    public void configPopupValue(View anchorView, boolean isShowAtAbove) {
        if (anchorView == null || (mDefaultAdapter == null && mCustomAdapter == null)) {
            return;
        }
        mAnchorView = anchorView;
        configListView();
        // Removing before adding keeps one registration on the root, however many times the popup
        // is configured.
        mAnchorView.getRootView().removeOnLayoutChangeListener(this);
        mAnchorView.getRootView().addOnLayoutChangeListener(this);
        // Anchor and offsets go to FollowHandManager first, and the margins and bottom-sheet limit
        // next, before measurePopupWindow queries its boundary and anchor getters.
        FollowHandManager.init(anchorView,
                -mPopupWindowOffset[0],
                -mPopupWindowOffset[1]);
        setLimitRect();
        measurePopupWindow(isShowAtAbove);
        // Content is set again on every configure because superDismiss clears it.
        setContentView(mContentView);
    }

    public void setAdapter(BaseAdapter adapter) {
        mCustomAdapter = adapter;
    }

    /**
     * mItemClickListener is attached on every call, whichever adapter is chosen.
     */
    private void configListView() {
        // 设置使用默认的adapter
        if (mCustomAdapter == null) {
            mAdapter = mDefaultAdapter;
        } else {
            mAdapter = mCustomAdapter;
        }
        mListView.setAdapter(mAdapter);

        // The internal listener is always attached, so sub menus open with no caller listener; it
        // calls mOnItemClickListener only while one is set.
        mListView.setOnItemClickListener(mItemClickListener);
    }

    /**
     * 设置边距，并在BottomSheet中展示时把BottomSheet的区域设为可用区域
     */
    private void setLimitRect() {
        // Margins are passed only in elevation mode; compat mode keeps its spacing in
        // mBackgroundPaddingRect instead.
        if (mWindowElevationMode) {
            FollowHandManager.setMargin(new Rect(mMarginHorizontal, mMarginTop,
                    mMarginHorizontal, mMarginBottom));
        }
        // Only a view with the bottom-sheet id in the anchor's root view sets a limit rect, and it
        // uses that view's global visible bounds.
        if (mShowInBottomSheetDialog) {
            View dialog = mAnchorView.getRootView().findViewById(R.id.design_bottom_sheet);
            if (dialog != null) {
                mLimitRectInWindow = new Rect();
                dialog.getGlobalVisibleRect(mLimitRectInWindow);
                FollowHandManager.setLimitRectInWindow(mLimitRectInWindow);
            }
        }
    }

    /**
     * 设置一些参数
     *
     * @param isAbove 是否在上方展示。
     */
    public void measurePopupWindow(boolean isAbove) {
        // Precondition: mAdapter must be set by configListView first, and every row it returns
        // must carry AbsListView.LayoutParams, since they are cast below.
        ListAdapter adapter = mAdapter;
        int widthSpec, heightSpec;
        // 其含义是指可用的最大宽度
        widthSpec = View.MeasureSpec.makeMeasureSpec(getPopupWindowMaxWidth(), View.MeasureSpec.AT_MOST);
        // 无限定高度，因为要知道ListView的所需总高度
        heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        View listItem;
        int totalHeight = 0;
        int itemHeight;
        int itemWidth;
        int maxItemWidth = 0;
        // Sums every row's height and keeps the widest row width. Each row is built from scratch
        // with a null convertView, so cost grows with the item count.
        int itemCount = adapter.getCount();
        for (int i = 0; i < itemCount; i++) {
            listItem = adapter.getView(i, null, mListViewUsedToMeasure);
            // 如果Item要设置高度，需要拿到其LayoutParams，据此确定高度传入的值
            int heightMode = ((AbsListView.LayoutParams)
                    listItem.getLayoutParams()).height;
            // The spec is reset on each pass, so an exact height from one row does not carry over
            // to the next.
            heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            // A non-negative layout height is a fixed pixel size and is measured EXACTLY.
            // MATCH_PARENT and WRAP_CONTENT are negative and stay unspecified.
            if (heightMode >= 0) {
                heightSpec = View.MeasureSpec.makeMeasureSpec(heightMode,
                        View.MeasureSpec.EXACTLY);
            }
            listItem.measure(widthSpec, heightSpec);

            itemWidth = listItem.getMeasuredWidth();
            itemHeight = listItem.getMeasuredHeight();
            if (itemWidth > maxItemWidth) {
                maxItemWidth = itemWidth;
            }
            totalHeight += itemHeight;
        }
        int finalPopupWindowHeight;
        int finalPopupWindowWidth;

        //如果设置了高度，则用设置的高度
        int maxHeight = mPopupHeight != 0 ? mPopupHeight : totalHeight;

        // 最大可用高度
        int availableHeight = getMaxAvailableHeight();
        // Space from the anchor's bottom edge to the boundary bottom; it only matters when the
        // popup is forced below the anchor.
        int spaceBelowAnchor = FollowHandManager.getBoundaryBottomInWindow()
                - FollowHandManager.getAnchorRectInWindow().bottom;
        // 如果需要在下方显示，并且剩余可用高度小于可用高度，需要改变最大可用高度
        if (mIsBelowAnchor && availableHeight > spaceBelowAnchor) {
            availableHeight = spaceBelowAnchor;
        }

        // Example: widest row 180, minimum width 200 and compat padding 12 on each side give 224
        // before the icon allowance.
        finalPopupWindowWidth = Math.max(maxItemWidth, mPopupListWindowMinWidth)
                + mBackgroundPaddingRect.left + mBackgroundPaddingRect.right;

        // Example: three 48-pixel rows plus 8 pixels of padding above and below give 160, kept
        // when the available height is larger.
        finalPopupWindowHeight = Math.min(availableHeight,
                maxHeight + mBackgroundPaddingRect.top + mBackgroundPaddingRect.bottom);

        if (isAbove) {
            int clickPositionYInWindow;
            // With an offset set, the popup is measured against the click point; otherwise against
            // the anchor's top edge.
            if (ifSetOffset()) {
                clickPositionYInWindow = FollowHandManager.getClickPositionYInWindow();

            } else {
                clickPositionYInWindow = FollowHandManager.getAnchorRectInWindow().top;
            }
            //只有dialog内，clickPointYInWindow为dialog内的点击事件消费的y点，因此需要在加上dialog所在的y位置。
            clickPositionYInWindow = isDialogScene() ?
                    clickPositionYInWindow + FollowHandManager.getWindowLocationOnScreen()[1] :
                    clickPositionYInWindow;
            // The height above is capped to the room between the status bar and that y. For
            // example, a click y of 400 with a 60-pixel status bar limits the height to 340.
            finalPopupWindowHeight = Math.min(clickPositionYInWindow - UIUtil.getStatusBarHeight(mContext), finalPopupWindowHeight);
        }


        // The icon allowance is added after the height work and the sum is capped to the boundary
        // width, so a wide list never exceeds the usable area.
        finalPopupWindowWidth = Math.min(finalPopupWindowWidth + getIconExtraWidth(),
                FollowHandManager.getBoundaryRightInWindow()  - FollowHandManager.getBoundaryLeftInWindow());

        // The position is updated before the new size is stored, so updatePosition can compare
        // against the old getWidth and getHeight.
        updatePosition(isAbove, finalPopupWindowWidth, finalPopupWindowHeight);
        setWidth(finalPopupWindowWidth);
        setHeight(finalPopupWindowHeight);
    }

    /**
     * 以便于PopupWindow显示更多数据的时候，内部进行位置的手动修正。
     */
    private void updatePosition(boolean isAbove, int width, int height) {
        // Has effect only on a showing popup whose size changed; otherwise the next show call
        // places it.
        if (!isShowing()) {
            return;
        }
        if (height != getHeight() || width != getWidth()) {
            if (isAbove) {
                Point point = calculatePostionAtAbove(width, height);
                update(point.x, point.y, width, height);
            } else {
                // Below placement asks FollowHandManager for a position, as showAsMeasure does.
                Point point = FollowHandManager.calculatePosition(mAnchorView.getContext(), width, height, false);
                update(point.x, point.y, width, height);

            }
        }
    }

    /**
     * 主要是用来处理在Popupwindow内部有显示额外的图标导致popupwindow实际显示范围增加的情况。
     */
    private int getIconExtraWidth() {
        // The first item that has an icon, or a title longer than TITLE_LENTH_ADD_EXTRA_WIDTH,
        // decides the result, and the loop stops there. Example: an icon 24 wide with an extra
        // margin of 8 returns 32. A first item titled "Share" with no icon is skipped, since five
        // characters is not more than the limit.
        int res = 0;
        for (PopupListItem item : mItemList) {
            if ((item.getIconId() != 0) || (item.getIcon() != null)) {
                Drawable icon = item.getIcon();
                if (null == icon) {
                    // With only a resource id, the drawable is loaded just to read its intrinsic
                    // width.
                    icon = mContext.getResources().getDrawable(item.getIconId());
                }
                res = icon.getIntrinsicWidth() + mIconExtraMarginStart;
                break;
            } else {
                if (item.getTitle().length() > TITLE_LENTH_ADD_EXTRA_WIDTH) {
                    res = mIconExtraMarginStart;
                    break;
                }
            }

        }
        return res;
    }

    /**
     * 检测是否是小屏幕
     */
    public static boolean isSmallScreen(Context context, int displayWidth, int displayHeight) {
        // Absolute values guard against negative sizes, for example a width taken from an inverted
        // rect.
        displayWidth = Math.abs(displayWidth);
        displayHeight = Math.abs(displayHeight);
        WindowSizeClass wsc = WindowSizeClass.Companion.calculateFromSize(
                Dp.Companion.pixel2Dp(context, displayWidth),
                Dp.Companion.pixel2Dp(context, displayHeight));

        // Either dimension being compact counts as a small screen. The sub-menu code then replaces
        // this popup with the sub popup instead of showing them side by side.
        if (wsc.getWindowWidthSizeClass() == WindowWidthSizeClass.Compact
                || wsc.getWindowHeightSizeClass() == WindowHeightSizeClass.Compact) {
            return true;
        }

        return false;
    }

    /**
     * 计算PopupWindow在窗口内可用的最大高度。
     *
     * @return PopupWindow可用的最大高度。
     */
    private int getMaxAvailableHeight() {
        // Full height between the boundary's top and bottom, before any anchor- or click-based
        // cap.
        int maxHeight = FollowHandManager.getBoundaryBottomInWindow()
                - FollowHandManager.getBoundaryTopInWindow();
        return maxHeight;
    }

    /**
     * 得到PopupWindow最大宽度，
     */
    private int getPopupWindowMaxWidth() {
        // The decor view's width, less the horizontal background padding, is the AT_MOST limit
        // used to measure each row.
        int mPopupWindowMaxWidth = FollowHandManager.getDecorViewRectInWindow().right
                - FollowHandManager.getDecorViewRectInWindow().left;
        mPopupWindowMaxWidth = mPopupWindowMaxWidth - mBackgroundPaddingRect.left
                - mBackgroundPaddingRect.right;
        return mPopupWindowMaxWidth;
    }

    /**
     * 设置PopupWindow偏移值
     */
    public void setOffset(int leftOffset, int topOffset, int rightOffset, int bottomOffset) {
        // Takes effect at the next configPopupValue, where the left and top values are passed to
        // FollowHandManager.init.
        mPopupWindowOffset[0] = leftOffset;
        mPopupWindowOffset[1] = topOffset;
        mPopupWindowOffset[2] = rightOffset;
        mPopupWindowOffset[3] = bottomOffset;
    }

    /**
     * 重置PopupWindow偏移值
     */
    public void resetOffset() {
        setOffset(0, 0, 0, 0);
    }

    /**
     * 给View设置ItemClickListener
     */
    public void setOnItemClickListener(
            AdapterView.OnItemClickListener onItemClickListener) {
        // Called by mItemClickListener before any sub-menu handling.
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * 设置SubItemClickListener
     */
    public void setSubMenuClickListener(COUISubMenuClickListener subItemClickListener) {
        // Receives clicks inside the sub popup that configSubWindow builds.
        mSubMenuClickListener = subItemClickListener;
    }

    /**
     * 设置是否总是位于Anchor控件下方
     */
    public void setAlwaysBelowAnchor(boolean isAlwaysBelowAnchor) {
        mIsBelowAnchor = isAlwaysBelowAnchor;
    }

    /**
     * 给View设置要显示的ItemList
     */
    public void setItemList(List<PopupListItem> subArrayList) {
        // A null list is ignored and the previous items stay. A custom adapter set with setAdapter
        // still wins over the one built here.
        if (subArrayList != null) {
            mItemList = subArrayList;
            mDefaultAdapter = new DefaultAdapter(mContext, subArrayList);
        }
    }

    /**
     * 设置anchor view
     */
    public void setAnchorView(View view) {
        mAnchorView = view;
    }

    public View getAnchorView() {
        return mAnchorView;
    }

    /**
     * 布局或anchor view在屏幕上的位置发生变化时，正在显示的弹窗消失。
     *
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right,
                               int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The rects compare the root view's bounds before and after the layout pass.
        Rect newRect = new Rect(left, top, right, bottom);
        Rect oldRect = new Rect(oldLeft, oldTop, oldRight, oldBottom);
        int[] currentLocation = new int[2];
        // With no anchor the location stays {0, 0}, which only matches a stored location that is
        // also {0, 0}.
        if (mAnchorView != null) {
            mAnchorView.getLocationOnScreen(currentLocation);
        }
        if (isShowing()) {
            // A showing popup stays open only if the root bounds are unchanged and the anchor has
            // not moved on screen since the last show or layout pass.
            if (newRect.equals(oldRect) &&
                    Arrays.equals(mAnchorViewLocationInScreen, currentLocation)) {
                mAnchorViewLocationInScreen = currentLocation;
                return;
            }
            dismiss();
        } else {
            // While hidden, the latest anchor position is stored as the baseline for the next
            // comparison.
            mAnchorViewLocationInScreen = currentLocation;
            return;
        }
    }

    /**
     * 点击Item时回调监听，若该Item有子菜单则显示子菜单
     */
    private final AdapterView.OnItemClickListener mItemClickListener
            = new AdapterView.OnItemClickListener() {
        // Rows come from mItemList by position, so a custom adapter whose rows do not line up with
        // mItemList can open the wrong item's sub menu.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The caller's listener, if any, runs first. The size check covers a custom adapter
            // with more rows than mItemList; such rows never open a sub menu.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(parent, view, position, id);
            }

            if (!mItemList.isEmpty() && mItemList.size() > position) {
                if (mItemList.get(position) != null
                        && mItemList.get(position).hasSubArray()) {
                    // The sub popup is created with the anchor's context, not mContext.
                    Context viewContext = getAnchorView().getContext();
                    configSubWindow(position, viewContext);

                    // On a compact window the parent closes and the sub popup opens in its place
                    // at the anchor, using the parent's offsets.
                    if (isSmallScreen(mContext,
                            FollowHandManager.getDecorViewRectInWindow().width(),
                            FollowHandManager.getDecorViewRectInWindow().height())) {
                        dismiss();
                        mSubPopupWindow.setOffset(mPopupWindowOffset[0],
                                mPopupWindowOffset[1],
                                mPopupWindowOffset[2],
                                mPopupWindowOffset[3]);
                        mSubPopupWindow.show(getAnchorView());
                    } else {
                        // 按下Item后，显示出一个选中的效果
                        view.setBackgroundColor(COUIContextUtil.getAttrColor(viewContext,
                                R.attr.couiColorCardPressed));
                        // Horizontal gap between the list and the sub popup; subPopOffsetY shifts
                        // the sub popup's top upward from the row.
                        int dimensionPixelOffset
                                = viewContext.getResources().getDimensionPixelOffset(
                                R.dimen.coui_sub_action_menu_rtl_offset);
                        int subPopOffsetY = viewContext.getResources().getDimensionPixelOffset(
                                R.dimen.coui_sub_action_menu_offset_top);

                        //获取点击的item距离Window左上角的距离
                        int cureentItemRect[] = new int[2];
                        // The row's screen position minus the window's screen position gives the
                        // row's coordinates inside the window.
                        view.getLocationOnScreen(cureentItemRect);
                        int[] amountOffset = FollowHandManager.getWindowLocationOnScreen();
                        cureentItemRect[0] -= amountOffset[0];
                        cureentItemRect[1] -= amountOffset[1];

                        //默认显示在ListView左侧
                        int subPopOffsetX = cureentItemRect[0] - mSubPopupWindow.getWidth()
                                - dimensionPixelOffset + mSubPopupOffsetX;


                        //计算sub_position 在相对窗口的范围
                        int subPopPositionX = cureentItemRect[0] + parent.getWidth()
                                + dimensionPixelOffset + mSubPopupOffsetX;

                        // By default the sub popup opens to the left: row x 40, sub width 300 and
                        // gap 8 give -268. That is negative, so the right side is tried: 40 plus
                        // list width 400 plus 8 is 448, and 448 + 300 = 748 fits a right edge of
                        // 1080. In RTL layouts the right side is chosen whenever it fits.
                        boolean isRtl = ViewCompat.getLayoutDirection(getAnchorView()) == View.LAYOUT_DIRECTION_RTL;
                        //如果显示在ListView左侧的空间不够，则显示在右侧
                        if ((subPopOffsetX < 0 || isRtl)
                                && subPopPositionX + mSubPopupWindow.getWidth()
                                <= (FollowHandManager.getDecorViewRectInWindow().right)) {
                            subPopOffsetX = subPopPositionX;
                        }

                        // The sub popup's top follows the clicked row, raised by the top offset
                        // and shifted by mSubPopupOffsetY.
                        int subSubPopupOffsetY = cureentItemRect[1] - subPopOffsetY
                                + mSubPopupOffsetY;


                        //下面判断是向上顶起SubPopup还是向下显示SubPopup
                        int maxAvailableHeight = getMaxAvailableHeight();
                        // This is the room from the sub popup's top to the bottom of the usable
                        // height. If it is not larger than the sub popup's height, the parent
                        // closes and the sub popup shows at the anchor instead.
                        int subPopupHeightAvailable = maxAvailableHeight - subSubPopupOffsetY;
                        if (subPopupHeightAvailable > mSubPopupWindow.getHeight()) {
                            // The sub popup is measured again so that its size matches the current
                            // boundaries before showing.
                            mSubPopupWindow.configPopupValue(getAnchorView(), false);
                            // This is the inherited showAtLocation that takes a parent view, not
                            // this class's private overload, so mCoordinate and the pivot of the
                            // sub popup are not updated on this path.
                            mSubPopupWindow.showAtLocation(getAnchorView(), Gravity.NO_GRAVITY, subPopOffsetX,
                                    subSubPopupOffsetY);
                        } else {
                            dismiss();
                            mSubPopupWindow.setOffset(mPopupWindowOffset[0],
                                    mPopupWindowOffset[1],
                                    mPopupWindowOffset[2],
                                    mPopupWindowOffset[3]);
                            mSubPopupWindow.show(getAnchorView());
                        }
                    }
                }
            }
        }
    };

    /**
     * Must run before the placement math in the click handler, since it reads the sub popup's
     * width and height, which only configPopupValue sets.
     */
    private void configSubWindow(final int position, final Context context) {
        // The sub popup is built again whenever the clicked item's sub array is not the one it
        // shows. configPopupValue at the end gives it a width and height before the placement
        // math reads them.
        if (mSubPopupWindow == null
                || mSubPopupWindow.getItemList() != mItemList.get(position).getSubArray()) {
            // The list identity check uses reference comparison, so an equal but separate list
            // still causes a rebuild.
            mSubPopupWindow =
                    new COUIPopupListWindow(context);
            // The sub popup does not need the soft keyboard and closes on an outside touch.
            mSubPopupWindow.setInputMethodMode(INPUT_METHOD_NOT_NEEDED);
            mSubPopupWindow.setDismissTouchOutside(true);
            mSubPopupWindow.setItemList(mItemList.get(position).getSubArray());
            mSubPopupWindow.setOnItemClickListener(
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent,
                                                View view, int position, long id) {
                            // A sub-item click closes both levels: the sub popup first, then this
                            // one.
                            if (mSubMenuClickListener != null) {
                                mSubMenuClickListener.onItemClick(parent, view, position, id);
                            }
                            mSubPopupWindow.dismiss();
                            //二级菜单点击后，一级菜单消失
                            dismiss();
                        }
                    });
            // The listener captures the position and context from the build that created it.
            mSubPopupWindow.setOnDismissListener(
                    new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Restores the row background set on click, if the row is still
                            // visible; getChildAt counts only visible rows.
                            View row = getListView().getChildAt(
                                    position - getListView().getFirstVisiblePosition());
                            // The row is null when scrolled out of view, and then no background is
                            // restored.
                            if (row != null) row.setBackgroundColor(
                                    COUIContextUtil.getAttrColor(context,
                                            R.attr.couiColorSurfaceTop)
                            );
                        }
                    });
            mSubPopupWindow.configPopupValue(getAnchorView(), false);
        }
    }

    /**
     * 更新item的文字颜色
     *
     * @param state
     */
    public void setItemTextColor(ColorStateList state) {
        // Has no effect until setItemList has created the default adapter; custom adapters are not
        // touched.
        if (mDefaultAdapter instanceof DefaultAdapter) {
            ((DefaultAdapter) mDefaultAdapter).setItemTextColor(state);
        }
    }

    /**
     * 给View设置Item被选中时的Color
     */
    public void setSelectItemColor(int color) {
        // Same condition as setItemTextColor: only the built-in adapter receives the colour.
        if (mDefaultAdapter instanceof DefaultAdapter) {
            ((DefaultAdapter) mDefaultAdapter).setSelectItemColor(color);
        }
    }

    /**
     * 设置给SubView的偏移
     *
     * @param offsetX offset x
     * @param offsetY offset y
     */
    public void setSubMenuOffset(int offsetX, int offsetY) {
        // Read when the next sub popup is placed in the click handler.
        mSubPopupOffsetX = offsetX;
        mSubPopupOffsetY = offsetY;
    }

    /**
     * Must be called after mWindowElevationMode is set, because the layout choice, margins and
     * padding all depend on it. The layout's list must be a COUIForegroundListView, since it is
     * cast for setRadius.
     */
    private ViewGroup createContentView(Context context) {
        ViewGroup contentView = (FrameLayout) LayoutInflater.from(context).inflate(
                mWindowElevationMode ? R.layout.coui_popup_list_window_layout :
                        R.layout.coui_popup_list_window_layout_compat, null);
        mListView = contentView.findViewById(R.id.coui_popup_list_view);

        // The theme attribute wins; the bundled drawable is used only when the attribute yields no
        // drawable.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                new int[] { R.attr.couiPopupWindowBackground });
        Drawable backgroundDrawable = typedArray.getDrawable(0);
        if (backgroundDrawable == null) {
            backgroundDrawable = context.getResources()
                    .getDrawable(R.drawable.coui_popup_window_background);
        }
        mListView.setBackground(backgroundDrawable);
        // The array is recycled after the drawable has been taken from it.
        typedArray.recycle();

        // Margins are stored only in elevation mode and sent to FollowHandManager in setLimitRect;
        // in compat mode they stay zero.
        if (mWindowElevationMode) {
            mMarginBottom = context.getResources().
                    getDimensionPixelOffset(R.dimen.coui_popup_list_window_margin_bottom_new);
            mMarginTop = context.getResources().
                    getDimensionPixelOffset(R.dimen.coui_popup_list_window_margin_top);
            mMarginHorizontal = context.getResources().
                    getDimensionPixelOffset(R.dimen.coui_popup_list_window_margin_horizontal);
        }
        mRadius = context.getResources().
                getDimensionPixelOffset(R.dimen.coui_popup_list_window_content_radius);
        if (!mWindowElevationMode) {
            int size = context.getResources().
                    getDimensionPixelOffset(R.dimen.support_shadow_size_level_three);
            int marginBottom = context.getResources().
                    getDimensionPixelOffset(R.dimen.coui_popup_list_window_margin_bottom);
            int marginTop = context.getResources().
                    getDimensionPixelOffset(R.dimen.coui_popup_list_window_margin_top);
            // In compat mode the shadow size pads left and right and the margins pad top and
            // bottom. The popup is sized larger by these amounts so the drawn shadow is not
            // clipped.
            mBackgroundPaddingRect.set(size, marginTop, size, marginBottom);
            UIUtil.setElevationToView(mListView,
                    context.getResources().
                            getDimensionPixelOffset(R.dimen.support_shadow_size_level_three),
                    context.getResources().getColor(R.color.coui_popup_outline_spot_shadow_color));
        }

        ((COUIForegroundListView) mListView).setRadius(mRadius);
        // The returned view becomes mContentView, which is the target of the enter and exit
        // animations.
        return contentView;
    }

    public ListView getListView() {
        return mListView;
    }

    public ListAdapter getAdapter() {
        return mListView != null ? mListView.getAdapter() : null;
    }

    public List<PopupListItem> getItemList() {
        return mItemList;
    }


    @Override
    public void dismiss() {

        // The first dismiss starts the fade, and the real dismissal follows when it ends. A second
        // call during the fade, or any call with a custom style, dismisses at once.
        if (!mIsDismissing && !isCustomerAnimation()) {
            animateExit();
        } else {
            superDismiss();
        }
    }

    /**
     * Public so the exit animation listener can close the window without starting another fade.
     */
    public void superDismiss() {
        if(mAnchorView!=null) {
            mAnchorView.getRootView().removeOnLayoutChangeListener(this);
        }
        // The content view is detached so the next configPopupValue can set it again.
        super.setContentView(null);

        super.dismiss();
    }

    public void show() {
        if (mAnchorView != null) {
            show(mAnchorView);
        }
    }

    public void show(View v) {
        // Shows nothing for a finishing activity or an anchor without a window token, that is, one
        // not attached to a window.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }

        if (v.getWindowToken() == null) {
            return;
        }

        // Order matters: configure and measure, then position, then compute the pivot from the
        // recorded corner, then animate.
        configPopupValue(v, false);

        showAsMeasure();
        calculatePivot();
        animateEnter();
    }

    /**
     * 在以anchor为基准的位置显示
     *
     */
    public void showAtAboveOrBelow(View v) {
        // No checks for a finishing activity or window token here, unlike show.
        configPopupValue(v, false);

        //x需要-getWidth()/2才能与anchor的中心对齐。
        int x = Math.min(FollowHandManager.getAnchorRectInWindow().centerX() - getWidth() / 2,
                FollowHandManager.getBoundaryRightInWindow()  - getWidth());

        // x is centred on the anchor, then clamped to the right boundary and finally to the left.
        // Example: anchor centre 500 and width 300 give 350, and a right boundary of 600 reduces
        // it to 300.
        x = Math.max(FollowHandManager.getBoundaryLeftInWindow(), x);

        // Room between the boundary top and the anchor's top decides above or below.
        int heightSpace = FollowHandManager.getAnchorRectInWindow().top -
                FollowHandManager.getBoundaryTopInWindow();

        // Below placement starts at the click y when an offset is set, otherwise at the anchor's
        // bottom; above placement uses the click y or the anchor's top.
        int startYForGlobalPopup = ifSetOffset() ?
                FollowHandManager.getClickPositionYInWindow() :
                FollowHandManager.getAnchorRectInWindow().bottom;

        int y = ifSetOffset() ?
                FollowHandManager.getClickPositionYInWindow() :
                FollowHandManager.getAnchorRectInWindow().top;
        // 上方空间足够时显示在上方，否则显示在下方
        if (heightSpace >= getHeight()) {
            // Above, the popup's bottom sits mMarginBottom pixels above the reference y; below,
            // its top sits mMarginTop pixels under it.
            showAtLocation(Gravity.NO_GRAVITY, x, y - getHeight() - mMarginBottom, true);
        } else {
            showAtLocation(Gravity.NO_GRAVITY, x, startYForGlobalPopup + mMarginTop, true);
        }
        calculatePivot();
        animateEnter();

    }

    /**
     * 在以anchor为基准的位置显示
     *
     */
    public void showEndOfAnchorViewStart(View v) {
        //activity 已经结束时，不再显示PopupWindow
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            // Same early exits as show: a finishing activity or a detached anchor shows nothing.
            return;
        }
        if (v.getWindowToken() == null) {
            return;
        }

        configPopupValue(v, false);

        // FollowHandManager's limit rect is used when set; otherwise the decor view rect is used.
        // The rect is changed in place before showAsMeasure runs.
        Rect limitRectInWindow = FollowHandManager.getLimitRectInWindow();
        if (null == limitRectInWindow) {
            limitRectInWindow = FollowHandManager.getDecorViewRectInWindow();
        }

        boolean isRtl = ViewCompat.getLayoutDirection(getAnchorView())
                == View.LAYOUT_DIRECTION_RTL;
        // In RTL the right edge moves to the anchor's right plus the margin; otherwise the left
        // edge moves to the anchor's left minus the margin. This holds the popup's start edge near
        // the anchor's start.
        if (isRtl) {
            limitRectInWindow.set(limitRectInWindow.left,
                    limitRectInWindow.top,
                    FollowHandManager.getAnchorRectInWindow().right + mMarginHorizontal,
                    limitRectInWindow.bottom);
        } else {
            limitRectInWindow.set(FollowHandManager.getAnchorRectInWindow().left - mMarginHorizontal,
                    limitRectInWindow.top,
                    limitRectInWindow.right,
                    limitRectInWindow.bottom);
        }

        showAsMeasure();
        calculatePivot();
        animateEnter();
    }

    /**
     * Pivots are fractions of the popup size. Example: corner x 100 and width 200 put the centre
     * at 200, and a click x of 250 gives 50 / 200 + 0.5 = 0.75. A click outside the popup yields a
     * pivot below 0 or above 1.
     */
    private void calculatePivot() {
        int popupCenterX = mCoordinate.x + getWidth() / 2;
        if (popupCenterX == FollowHandManager.getClickPositionXInWindow()) {
            mPivotX = POINT_FIVE;
        } else {
            mPivotX = (float) (FollowHandManager.getClickPositionXInWindow() - popupCenterX)
                    / getWidth() + POINT_FIVE;
        }
        // A popup whose top is at or below the click y scales from its top edge. Otherwise, for
        // example top 300, click 500 and height 400, the pivot is 200 / 400 = 0.5.
        if (mCoordinate.y >= FollowHandManager.getClickPositionYInWindow()) {
            mPivotY = ZERO_FLOAT;
        } else {
            mPivotY = (float) (FollowHandManager.getClickPositionYInWindow() - mCoordinate.y)
                    / getHeight();
        }
    }

    /**
     * y puts the popup's bottom mMarginBottom above the anchor's top, with no clamp here. x is
     * centred on the anchor and clamped to the boundary, right side first and then left, so the
     * left edge wins when the popup is wider than the boundary.
     */
    private Point calculatePostionAtAbove(int popTextViewWidth, int popTextViewHeight) {
        //x需要-popTextViewWidth/2才能与anchor的中心对齐。
        int x = FollowHandManager.getAnchorRectInWindow().centerX() - popTextViewWidth / 2;

        int y = FollowHandManager.getAnchorRectInWindow().top - mMarginBottom -
                popTextViewHeight;


        x = Math.min(x, FollowHandManager.getBoundaryRightInWindow()
                - popTextViewWidth);
        x = Math.max(FollowHandManager.getBoundaryLeftInWindow(), x);
        return new Point(x, y);

    }


    /**
     * 在以anchor为基准的位置显示
     */
    public void showAtAbove(View v) {
        if (v == null || v.getWindowToken() == null) return;

        // Passing true caps the height to the room above the click or anchor top, less the status
        // bar.
        configPopupValue(v, true);

        // The size used here comes from the measurement just done in configPopupValue.
        Point point = calculatePostionAtAbove(getWidth(), getHeight());
        // dialog场景传入false, 不用再去做Y轴的限制了。
        showAtLocation(Gravity.NO_GRAVITY, point.x, point.y, !isDialogScene());

        calculatePivot();

        animateEnter();
    }

    //判断是否是dialog场景
    private boolean isDialogScene() {
        // A view with the parentPanel id in the anchor's root marks a dialog scene; the check
        // dereferences mAnchorView, so an anchor must be set.
        return mAnchorView.getRootView()
                .findViewById(R.id.parentPanel) != null;
    }

    /**
     * 传入true，限制Y轴不能小于可用区域的上边界
     */
    private void showAtLocation(final int gravity,
                                final int x,
                                final int y,
                                boolean limitTopByStatusBar) {
        // Requires mAnchorView to be set, since the show call and the location record both use it.
        int locationY = y;
        if (limitTopByStatusBar) {
            //限定Y轴，不能够超出可用区域的上边界
            locationY = Math.max(FollowHandManager.getBoundaryTopInWindow(), y);
        }
        // The corner is recorded after any clamp, so calculatePivot sees the popup's actual top.
        setShowLocation(x, locationY);
        // The anchor's screen position at show time is the baseline onLayoutChange compares
        // against.
        mAnchorView.getLocationOnScreen(mAnchorViewLocationInScreen);

        super.showAtLocation(mAnchorView, gravity, x, locationY);
    }

    private void showAsMeasure() {
        // Width and height must already come from measurePopupWindow; FollowHandManager turns them
        // into the corner.
        Point point = FollowHandManager.calculatePosition(mAnchorView.getContext(),
                getWidth(), getHeight(), false);
        showAtLocation(Gravity.NO_GRAVITY, point.x, point.y, true);
    }

    private void animateEnter() {
        // With a custom animation style the window's own animation is used and nothing is started
        // here.
        if (isCustomerAnimation()) return;

        // Scale from 90 percent to full size around the pivot from calculatePivot, together with a
        // fade in.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1f, 0.9f, 1f, Animation.RELATIVE_TO_SELF, mPivotX,
                Animation.RELATIVE_TO_SELF, mPivotY);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);

        scaleAnimation.setDuration(mScaleAnimationDuration);
        scaleAnimation.setInterpolator(mScaleAnimationInterpolator);
        alphaAnimation.setDuration(mAlphaAnimationDuration);
        alphaAnimation.setInterpolator(mAlphaAnimationInterpolator);

        // False keeps each child's own interpolator instead of sharing the set's.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);

        mContentView.startAnimation(animationSet);
    }

    private void animateExit() {
        // The exit only fades; the listener closes the window once the fade ends.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);

        alphaAnimation.setDuration(mAlphaAnimationDuration);
        alphaAnimation.setInterpolator(mAlphaAnimationInterpolator);
        alphaAnimation.setAnimationListener(mAnimationListener);

        mContentView.startAnimation(alphaAnimation);
    }

    private boolean isCustomerAnimation() {
        // Any non-zero animation style counts as custom and turns off the built-in enter and exit
        // animations.
        return getAnimationStyle() != 0;
    }

    private boolean ifSetOffset() {
        return FollowHandManager.ifSetOffset();
    }

    /**
     * Zero restores the summed-row height; any other value replaces it before padding and the
     * availability caps.
     */
    public void setContentHeight(int popHeight) {
        mPopupHeight = popHeight;
    }

    /**
     * Sets the minimum content width used in measurePopupWindow, not a fixed width; wider rows
     * still widen the popup.
     */
    public void setContentWidth(int width) {
        mPopupListWindowMinWidth = width;
    }

    /**
     * Default true; when false, no bottom-sheet limit rect is looked up.
     */
    public void setShowInBottomSheetDialog(boolean showInBottomSheetDialog) {
        mShowInBottomSheetDialog = showInBottomSheetDialog;
    }

    /**
     * The theme background is re-read and set on the list, falling back to
     * coui_popup_window_bg when the attribute is unset.
     */
    public void refresh() {
        TypedArray typedArray = mContext.getTheme().obtainStyledAttributes(
                new int[] { R.attr.couiPopupWindowBackground });
        Drawable backgroundDrawable = typedArray.getDrawable(0);
        if (backgroundDrawable == null) {
            backgroundDrawable = mContext.getResources()
                    .getDrawable(R.drawable.coui_popup_window_bg);
        }

        // Only the list's background changes; the window is not measured or moved again.
        mListView.setBackground(backgroundDrawable);
        typedArray.recycle();
    }
}
