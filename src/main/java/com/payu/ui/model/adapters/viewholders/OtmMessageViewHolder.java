/*
 * Holds the title and subtitle views of a one-time-mandate message row and fills them from an
 * OTMMessageView in bind.
 */
package com.payu.ui.model.adapters.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.payu.ui.R;
import com.payu.ui.model.models.AdapterViewSections;

public final class OtmMessageViewHolder extends RecyclerView.ViewHolder {
    private TextView tvOtmTitle;
    private TextView tvOtmSubtitle;

    public OtmMessageViewHolder(View view) {
        super(view);
        this.tvOtmTitle = (TextView) view.findViewById(R.id.tv_otm_title);
        this.tvOtmSubtitle = (TextView) view.findViewById(R.id.tv_otm_subtitle);
    }

    public final void bind(AdapterViewSections.OTMMessageView messageView) {
        TextView titleView = this.tvOtmTitle;
        // findViewById returns null when the layout lacks an id, so each view is checked and a
        // missing one is skipped.
        if (titleView != null) {
            titleView.setText(messageView.getTitle());
        }
        TextView subtitleView = this.tvOtmSubtitle;
        if (subtitleView != null) {
            subtitleView.setText(messageView.getSubTitle());
        }
    }
}
