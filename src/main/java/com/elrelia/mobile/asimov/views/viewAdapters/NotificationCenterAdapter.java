/*
 * Binds a sectioned notification list: header rows show a title, and item rows show the
 * notification's title, subtitle, relative time and image, plus a click that goes to the listener.
 * Row styling depends on the notification's category and on whether its ID contains "fb_". Every
 * branch sets its view state explicitly, so recycled holders never keep values from an earlier
 * item.
 */
package com.elrelia.mobile.asimov.views.viewAdapters;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.glide.GlideApp;
import com.elrelia.mobile.asimov.interfaces.NotificationCenterItemClickListener;
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener;
import com.elrelia.mobile.asimov.utilities.TimeAgo;

import java.util.List;

public class NotificationCenterAdapter extends BaseSectionQuickAdapter<NotificationCenterSection, BaseViewHolder> {

	private NotificationCenterItemClickListener listener;
	/**
	 * A single TimeAgo instance is reused for every row.
	 */
	private TimeAgo timeAgoUtil;

	public NotificationCenterAdapter(int layoutResId, int sectionHeadResId, List<NotificationCenterSection> data, NotificationCenterItemClickListener listener) {
		super(layoutResId, sectionHeadResId, data);
		this.listener = listener;
		timeAgoUtil = new TimeAgo();
	}

	@Override
	protected void convertHead(BaseViewHolder helper, NotificationCenterSection item) {
		helper.setText(R.id.groupHeader, item.header);
	}

	@Override
	protected void convert(BaseViewHolder holder, NotificationCenterSection item) {
		// Rebinds the click on every bind so it always targets this row's entity; a null listener
		// makes clicks do nothing.
		holder.getView(R.id.viewContainer).setOnClickListener(new SingleTapOnClickListener() {
			@Override
			public void onSingleClick(View v) {
				if (listener != null) {
					listener.onItemClicked(item.t);
				}
			}
		});

		// Highlights only category 1 items that are unread and whose ID lacks "fb_"; every other
		// case resets to transparent so recycled rows lose an old highlight.
		if (item.t.getCategory() == 1) {
			if (!item.t.isRead() && !item.t.getNotificationId().contains("fb_")) {
				holder.getView(R.id.viewContainer).setBackgroundColor(ContextCompat.getColor(mContext, R.color.notification_center_unread_bg_color));
			} else {
				holder.getView(R.id.viewContainer).setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
			}
		} else {
			holder.getView(R.id.viewContainer).setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
		}

		// Titles and subtitles are parsed as HTML, so markup in them renders as styled text.
		holder.setText(R.id.title, HtmlCompat.fromHtml(item.t.getNotificationTitle(), HtmlCompat.FROM_HTML_MODE_LEGACY));
		holder.setText(R.id.subTitle, HtmlCompat.fromHtml(item.t.getNotificationSubTitle(), HtmlCompat.FROM_HTML_MODE_LEGACY));

		// Category 0 and "fb_" items hide the time with INVISIBLE, which keeps its space in the
		// layout.
		if (item.t.getCategory() == 0) {
			holder.getView(R.id.timeText).setVisibility(View.INVISIBLE);
		} else if (!item.t.getNotificationId().contains("fb_")) {
			// The timestamp is in seconds and is multiplied by 1000L into milliseconds as a long,
			// so 90 becomes 90000.
			holder.setText(R.id.timeText, timeAgoUtil.getTimeAgo(holder.convertView.getContext(), item.t.getUnixTimestamp() * 1000L));
			holder.getView(R.id.timeText).setVisibility(View.VISIBLE);
		} else {
			holder.getView(R.id.timeText).setVisibility(View.INVISIBLE);
		}

		// Category 0 loads a local image resource; other categories load a URL, with a placeholder
		// drawable shown until it arrives.
		if (item.t.getCategory() == 0) {
			GlideApp.with(holder.convertView)
					.load(item.t.getCriticalConditionImageResId())
					.into((ImageView) holder.getView(R.id.image));
		} else {
			GlideApp.with(holder.convertView)
					.load(item.t.getInsightImageUrl())
					.placeholder(R.drawable.notif_insight_issue)
					.into((ImageView) holder.getView(R.id.image));
		}

	}
}
