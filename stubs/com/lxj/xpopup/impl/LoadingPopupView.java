// Stand-in for XPopup's LoadingPopupView (com.lxj.xpopup.impl): a spinner with an optional title, centred.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

/** A dark rounded box in the middle of the window with a progress spinner and, when set, a title. */
public class LoadingPopupView extends BasePopupView {

    private final TextView titleView;

    public LoadingPopupView(@NonNull Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(10 * density);
        box.setBackground(bg);
        box.addView(new ProgressBar(context));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(14);
        titleView.setPadding(0, (int) (10 * density), 0, 0);
        titleView.setVisibility(View.GONE);
        box.addView(titleView);
        contentContainer.addView(box);
    }

    /** Shows {@code title} under the spinner; null or empty hides it. */
    public LoadingPopupView setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }
}
