/*
 * Lets the user set or change a numeric access code made of digits and "#" by typing on an
 * on-screen numeric keyboard instead of the system soft keyboard. Each edit to the entry field
 * reaches afterTextChanged, which runs validatePassword to pick the tip text and enable or disable
 * the toolbar's next item. Input is held to 18 characters: longer text is cut back through
 * setText, and the truncating flag keeps that second validation from overwriting the tip. Whenever
 * the window resizes, the keyboard is rebuilt and the margins are reapplied; the next item passes
 * the typed code on to the demo screen.
 */
package privacy.apphide.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.lock.AppProtectManager;
import app.protect.util.AppBarInsetUtils;
import app.protect.util.TextSizeUtils;
import app.safecenter.utils.ScreenHelper;
import app.protect.util.DeviceUtils;

import com.garberex.appcompat.edittext.COUIEditText;
import com.garberex.appcompat.edittext.COUIInputView;
import com.garberex.appcompat.lockview.COUINumericKeyboard;
import com.garberex.appcompat.toolbar.COUIToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.oplus.safecenter.privacy.R;
import com.oplus.safecenter.privacy.view.apphide.AppHidePwdDemoActivity;
import com.oplus.safecenter.privacy.view.password.BaseResizeFragment;
import com.oplus.safecenter.privacy.view.password.ResizeViewsWrapper;

public class AppHidePwdFragment extends BaseResizeFragment implements TextWatcher {

    private TextView headerTipView;
    private COUIInputView inputView;
    private TextView subTipView;
    private TextView summaryView;
    private COUIEditText passwordEditText;
    private COUINumericKeyboard numericKeyboard;
    private TextView errorTipView;
    private LinearLayout keyboardContainer;
    private MenuItem nextMenuItem;
    private View contentView;
    private LayoutInflater layoutInflater;
    // set while the input is being cut back to 18 characters
    private boolean truncating = false;

    /**
     * Must run after contentView is assigned, because updateContentMargins reads it. The header
     * reads "set password" when no deep protect password is stored and "change access number"
     * otherwise.
     */
    private void initViews(View view) {
        updateContentMargins();
        headerTipView = view.findViewById(R.id.header_tip);
        inputView = view.findViewById(R.id.password_entry);
        inputView.setEnableError(true);
        passwordEditText = inputView.getEditText();
        passwordEditText.setErrorState(false);
        passwordEditText.setFastDeletable(true);
        passwordEditText.addTextChangedListener(this);
        passwordEditText.requestFocus();
        // The system soft keyboard stays hidden on focus, so the numeric keyboard set up in
        // setupKeyboard is the only way to type.
        passwordEditText.setShowSoftInputOnFocus(false);
        subTipView = view.findViewById(R.id.sub_tip);
        errorTipView = inputView.findViewById(R.id.text_input_error);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the error tip is 10dp.
        errorTipView.setTextSize(1, 10.0f);
        summaryView = view.findViewById(R.id.privacy_resize_summary);
        String summary = String.format("%s%s",
                getString(R.string.privacy_app_hide_input_pwd_describe2),
                getString(R.string.privacy_deep_protect_input_passwd_describe_tip));
        subTipView.setText(summary);
        TextSizeUtils.setSuitableTextSize(summaryView, 2);
        boolean containsPwd = AppProtectManager.getDeepProtectPassword(context) != null;
        if (!containsPwd) {
            headerTipView.setText(R.string.privacy_deep_protect_set_passwd);
        } else {
            headerTipView.setText(R.string.privacy_app_hide_change_access_number);
        }
        keyboardContainer = view.findViewById(R.id.keyboard_container);
    }

    /**
     * Throws away any earlier keyboard and inflates a new one into the container on each resize,
     * then reapplies the key styles and listener to it.
     */
    private void updateKeyboard() {
        if (null == keyboardContainer) {
            return;
        }
        keyboardContainer.removeAllViews();
        View view = layoutInflater.inflate(R.layout.keyboard_numeric_privacy_deep_protect_pwd,
                keyboardContainer);
        numericKeyboard = view.findViewById(R.id.keyboard);
        // setupKeyboard checks numericKeyboard for null itself, so it can run before the null
        // check below.
        setupKeyboard();
        if (numericKeyboard == null) {
            return;
        }
        Configuration cfg = getResources().getConfiguration();
        int orientation = cfg.orientation;
        // The keyboard is scaled to 0.8 in a compact window or when a large screen is in
        // landscape, and to full size in every other case.
        boolean isLandscape = DeviceUtils.isLargeScreen() && orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (DeviceUtils.isCompactWindow(context)
                || isLandscape) {
            numericKeyboard.setScaleX(0.8f);
            numericKeyboard.setScaleY(0.8f);
        } else {
            numericKeyboard.setScaleX(1f);
            numericKeyboard.setScaleY(1f);
        }
    }

    /**
     * Applies only on large screens: portrait uses the dp_160 dimension as the container's top
     * margin, and any other orientation uses dp_48. Other margins are kept.
     */
    private void updateContentMargins() {
        if (DeviceUtils.isLargeScreen()) {
            int resizeMargin = getResources().getDimensionPixelOffset(R.dimen.dp_160);
            int normalMargin = getResources().getDimensionPixelOffset(R.dimen.dp_48);
            View container = contentView.findViewById(R.id.content_container);
            int orientation = getResources().getConfiguration().orientation;
            ViewGroup.LayoutParams lp = container.getLayoutParams();
            int margin = orientation == Configuration.ORIENTATION_PORTRAIT ? resizeMargin : normalMargin;
            if (lp instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams ly = (RelativeLayout.LayoutParams) lp;
                ly.setMargins(ly.leftMargin, margin, ly.rightMargin, ly.bottomMargin);
            }
        }
    }

    /**
     * Sends the current entry text to the demo screen under the extra "key".
     */
    private void launchDemoWithPassword() {
        Intent intent = new Intent(getActivity(), AppHidePwdDemoActivity.class);
        intent.putExtra("key", passwordEditText.getText().toString());
        startActivity(intent);
    }

    /**
     * A neutral colour marks an informational hint, and the error colour marks a rule the input
     * breaks.
     */
    private void showTip(String tips, boolean smallTip) {
        if (null == errorTipView) {
            return;
        }
        errorTipView.setText(tips);
        if (smallTip) {
            errorTipView.setTextColor(context.getColor(R.color.coui_color_secondary_neutral));
        } else {
            errorTipView.setTextColor(context.getColor(R.color.coui_color_error));
        }
    }

    /**
     * Rules are checked in order: the code must start with "#", be at least 2 and at most 18
     * characters long, and also pass isPasswordFormat. For example, "12" fails the first rule and
     * "#" fails the length rule. When the input fails isPasswordFormat, a trailing "#" gets the
     * general description, an 18-character code not ending in "#" gets the too-long warning, and
     * anything else gets the ending warning.
     */
    private void validatePassword(String input) {
        boolean validPassword = AppProtectManager.isPasswordFormat(input);
        String tips = "";
        if (input == null || input.isEmpty()) {
            showTip("", false);
            if (null != nextMenuItem) {
                nextMenuItem.setEnabled(validPassword);
            }
        } else {
            if (!input.startsWith("#")) { // not start with "#"
                tips = getString(R.string.privacy_deep_protect_input_passwd_warning_start);
            } else if (input.length() < 2) { // less than 2 characters
                tips = getString(R.string.privacy_deep_protect_input_passwd_warning_less);
            } else if (input.length() > 18) {
                tips = getString(R.string.privacy_deep_protect_input_passwd_warning_more);
            } else if (!validPassword) {
                tips = input.endsWith("#")
                        ? getString(R.string.privacy_app_hide_input_pwd_describe2)
                        : ((input.length() == 18)
                        ? getString(R.string.privacy_deep_protect_input_passwd_warning_more)
                        : getString(R.string.privacy_deep_protect_input_passwd_warning_end));
            }
            // When the input is longer than 18 characters, the next item can still be enabled if
            // its first 18 characters form a valid code, and the hint quotes that prefix.
            if (!truncating) {
                if (null != nextMenuItem) {
                    nextMenuItem.setEnabled(validPassword);
                }
                String quoted = input;
                if (input.length() > 18) {
                    quoted = input.substring(0, 18);
                    if (AppProtectManager.isPasswordFormat(quoted)) {
                        if (null != nextMenuItem) {
                            nextMenuItem.setEnabled(true);
                        }
                    }
                }
                String hint = getString(R.string.privacy_deep_protect_input_passwd_tip, quoted);
                if (validPassword) {
                    showTip(hint, true);
                } else {
                    showTip(tips, false);
                }
            }
            // setText re-enters this method through afterTextChanged with the 18-character text.
            // The flag set first makes that call skip the tip and menu update, then clear the
            // flag, so the message from the over-long input stays on screen.
            if (input.length() > 18) {
                truncating = true;
                passwordEditText.setText(input.substring(0, 18));
            } else {
                truncating = false;
            }
        }
    }

    private void setupKeyboard() {
        if (numericKeyboard == null) {
            return;
        }
        // The left key is drawn with the keyboard's number colour and announced as "#". The right
        // key reuses the keyboard's own delete style.
        Drawable left = getResources().getDrawable(R.drawable.oplus_number_keyboard_left, context.getTheme());
        left.setTint(context.getResources().getColor(
                R.color.coui_numeric_keyboard_dark_number_color, context.getTheme()));
        COUINumericKeyboard.SideStyle leftStyle = new COUINumericKeyboard.
                SideStyle.Builder().
                drawable(left).
                description("#").
                build();
        numericKeyboard.setLeftStyle(leftStyle);
        numericKeyboard.setRightStyle(numericKeyboard.mDeleteStyle);
        numericKeyboard.setOnClickItemListener(new COUINumericKeyboard.OnClickItemListener() {
            @Override
            public void onClickLeft() {
                String newInput;
                // At 18 characters the "#" is not inserted. The 19-character text is only
                // validated, which shows the too-long warning and cuts the field back to its
                // current 18 characters.
                if (passwordEditText.length() >= 18) {
                    newInput = passwordEditText.getText().toString() + "#";
                    validatePassword(newInput);
                } else {
                    passwordEditText.getText().insert(passwordEditText.getSelectionStart(), "#");
                }
            }

            @Override
            public void onClickNumber(int i) {
                String newInput;
                // At 17 or more characters the digit is not inserted. For example, with 17
                // characters typed, the 18-character result is validated and shows the too-long
                // warning unless the format check accepts it, so the last place is left for "#".
                if (passwordEditText.length() >= 17) {
                    newInput = passwordEditText.getText().toString() + i;
                    validatePassword(newInput);
                } else {
                    passwordEditText.getText().insert(passwordEditText.getSelectionStart(), "" + i);
                }
            }

            @Override
            public void onClickRight() {
                int selectionStart = passwordEditText.getSelectionStart();
                // Deletes the character before the cursor, and does nothing when the cursor is at
                // the start.
                if (selectionStart > 0) {
                    passwordEditText.getText().delete(selectionStart - 1, selectionStart);
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        validatePassword(s.toString());
    }

    @Override
    protected void setupToolbar(COUIToolbar toolbar) {
        toolbar.inflateMenu(R.menu.privacy_deep_protect_menu);
        toolbar.setIsTitleCenterStyle(true);
        nextMenuItem = toolbar.getMenu().findItem(R.id.menu_next);
        // Next stays disabled until validatePassword accepts the input.
        nextMenuItem.setEnabled(false);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.menu_cancel
                        || menuItem.getItemId() == android.R.id.home) {
                    getActivity().finish();
                    return true;
                } else if (menuItem.getItemId() == R.id.menu_next) {
                    // Result code 201 is set on the host activity before the demo screen opens and
                    // the host finishes.
                    getActivity().setResult(201);
                    launchDemoWithPassword();
                    getActivity().finish();
                }
                return false;
            }
        });
    }

    @Override
    protected ResizeViewsWrapper createViewWrapper() {
        return new ResizeViewsWrapper.Builder()
                .addView(headerTipView, 15)
                .addView(subTipView, 1)
                .addView(passwordEditText, 1)
                .addView(keyboardContainer, 1)
                .addView(summaryView, 14)
                .build();
    }

    @Override
    protected View findHideableView(View view) {
        AppBarLayout appBarLayout = view.findViewById(R.id.appbar_layout);
        AppBarInsetUtils.setupAppBar(context, appBarLayout);
        // Only sets up the app bar insets, and reports no view to hide.
        return null;
    }

    @Override
    protected COUIToolbar findToolbar(View view) {
        return view.findViewById(R.id.toolbar);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;
        contentView = inflater.inflate(R.layout.privacy_deep_protect_password, container, false);
        initViews(contentView);
        return contentView;
    }

    @Override
    protected void onResize(float resizeRatio, int windowSize) {
        super.onResize(resizeRatio, windowSize);
        updateContentMargins();
        updateKeyboard();
        // With gesture navigation, the keyboard container gets the dp_24 dimension as its bottom
        // margin.
        final int margin = getResources().getDimensionPixelOffset(R.dimen.dp_24);
        if (keyboardContainer != null && ScreenHelper.isGestureNavigation(context)) {
            ViewGroup.LayoutParams lp = keyboardContainer.getLayoutParams();
            if (lp instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams ly = (RelativeLayout.LayoutParams) lp;
                ly.setMargins(ly.leftMargin, ly.topMargin, ly.rightMargin, margin);
            }
        }
        // On screens that are not large, a compact window removes the top margins of the header
        // and entry field. Otherwise they get the dp_18 and dp_40 dimensions.
        if (!DeviceUtils.isLargeScreen()) {
            int topMargin = 0;
            int editTopMargin = 0;
            if (!DeviceUtils.isCompactWindow(context)) {
                topMargin = getResources().getDimensionPixelOffset(R.dimen.dp_18);
                editTopMargin = getResources().getDimensionPixelOffset(R.dimen.dp_40);
            }
            if (null != headerTipView) {
                ViewGroup.LayoutParams lp = headerTipView.getLayoutParams();
                if (lp instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams ly = (RelativeLayout.LayoutParams) lp;
                    ly.setMargins(ly.leftMargin, topMargin, ly.rightMargin, ly.bottomMargin);
                }
            }
            if (null != passwordEditText) {
                ViewGroup.LayoutParams lp = passwordEditText.getLayoutParams();
                if (lp instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams ly = (RelativeLayout.LayoutParams) lp;
                    ly.setMargins(ly.leftMargin, editTopMargin, ly.rightMargin, ly.bottomMargin);
                }
            }
        }
    }
}
