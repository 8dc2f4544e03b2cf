/*
 * Replaces each tab's default label with an inflated TextView whose title carries a Calligraphy
 * typeface span, so tab titles use the app font. The work happens in setupWithViewPager after the
 * superclass call, because the tabs that getTabAt returns exist only once that call has built them
 * from the pager.
 */
package pl.velrabex.gomessenger.presentation.view.toolkit;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import pl.velrabex.gomessenger.presentation.R;

import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class CalligraphyTabLayout extends TabLayout {
    public CalligraphyTabLayout(Context context) {
        super(context);
    }

    public CalligraphyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalligraphyTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setupWithViewPager(@NonNull ViewPager viewPager) {
        super.setupWithViewPager(viewPager);


        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Requires the pager to have an adapter, with one tab per page. Otherwise getAdapter() or
        // getTabAt(i) would yield null.
        for (int i = 0; i < viewPager.getAdapter().getCount(); ++i) {

            TextView textView = (TextView) layoutInflater
                    .inflate(R.layout.common_calligraphy_tab, null);

            // The inflated view starts unselected, so the first tab is marked selected by hand to
            // match the initially shown page.
            if (i == 0) {
                textView.setSelected(true);
            }

            CharSequence currentSequence = viewPager.getAdapter().getPageTitle(i);

            // The font asset name comes from a string resource, and the typeface is loaded once
            // per tab.
            CalligraphyTypefaceSpan myTypefaceSpan = new CalligraphyTypefaceSpan(TypefaceUtils
                    .load(getContext().getAssets(), getContext().getString(R.string.font_ssfd_regular)));

            SpannableStringBuilder sBuilder = new SpannableStringBuilder(currentSequence);
            // The span covers the whole title, from 0 to its length. A null page title would throw
            // here.
            sBuilder.setSpan(myTypefaceSpan, 0, currentSequence.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(sBuilder);

            // Setting the custom view replaces the tab's default text view.
            getTabAt(i).setCustomView(textView);

        }
    }
}
