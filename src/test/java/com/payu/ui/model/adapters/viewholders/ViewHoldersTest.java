/*
 * Builds bare LinearLayout rows holding views with the ids the view holders look up, then checks
 * what bind writes into them and which clicks reach the callback. LoginSectionViewHolder shows the
 * timer text when one is given, and otherwise the phone number with the settings icon visible.
 * OtmMessageViewHolder fills in the title and subtitle.
 */
package com.payu.ui.model.adapters.viewholders;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.payu.ui.R;
import com.payu.ui.model.models.AdapterViewSections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewHoldersTest {
    /**
     * The id is set before the view is added, so the holder's lookups by id inside the row find
     * it.
     */
    private static <T extends View> T add(LinearLayout row, T view, int id) {
        view.setId(id);
        row.addView(view);
        return view;
    }

    @Test
    public void loginRowBindsNumberTimerAndSettingsClicks() {
        LinearLayout row = new LinearLayout(RuntimeEnvironment.getApplication());
        TextView phone = add(row, new TextView(row.getContext()), R.id.tvGlobalVaultPhoneNumber);
        ImageView settings = add(row, new ImageView(row.getContext()), R.id.ivGvSettings);
        TextView timer = add(row, new TextView(row.getContext()), R.id.tvTimer);
        LoginSectionViewHolder holder = new LoginSectionViewHolder(row);
        int[] opened = {0};

        // With a timer and no number, the settings icon is hidden.
        holder.bind(new AdapterViewSections.LoginSection("00:30", null), () -> opened[0]++);
        assertEquals("00:30", timer.getText().toString());
        assertEquals(View.GONE, settings.getVisibility());
        // With a number and no timer, the number is shown and the settings icon becomes visible.
        holder.bind(new AdapterViewSections.LoginSection(null, "98765"), () -> opened[0]++);
        assertEquals("98765", phone.getText().toString());
        assertEquals(View.VISIBLE, settings.getVisibility());

        // Four clicks are made but the count ends at 3, so exactly one of these targets does not
        // reach the callback.
        phone.performClick();
        settings.performClick();
        holder.onClick(timer);
        holder.onClick(row);
        assertEquals(3, opened[0]);
    }

    @Test
    public void otmRowBindsTitleAndSubtitleWhenPresent() {
        LinearLayout row = new LinearLayout(RuntimeEnvironment.getApplication());
        TextView title = add(row, new TextView(row.getContext()), R.id.tv_otm_title);
        TextView subtitle = add(row, new TextView(row.getContext()), R.id.tv_otm_subtitle);
        new OtmMessageViewHolder(row).bind(new AdapterViewSections.OTMMessageView("Set up OTM", "Pay faster"));
        assertEquals("Set up OTM", title.getText().toString());
        assertEquals("Pay faster", subtitle.getText().toString());

        // A row lacking the title and subtitle views must still bind without throwing.
        new OtmMessageViewHolder(new FrameLayout(row.getContext())).bind(new AdapterViewSections.OTMMessageView("a", "b"));
    }
}
