/*
 * Dashboard card that shows one NotificationItem as a title, a description and a remotely loaded
 * icon, and opens the item's link when its container is tapped. init, which every constructor
 * runs, inflates the layout, binds the views and sets the tap handler. setItem then fills the
 * views and stores the item that the handler reads. The data-layer and lifecycle callbacks
 * required by its interfaces do nothing here.
 */
package com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.notification;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.ComponentInterface;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.glide.GlideApp;

public class NotificationView extends LinearLayout implements ComponentInterface, DalUpdatableInterface {
    /**
     * Log tag for launch failures in the tap handler.
     */
    public static final String CLASS_TAG = NotificationView.class.getCanonicalName();

    private TextView title;
    private TextView subtitle;
    private RelativeLayout relativeLayout;
    private ImageView image;
    /**
     * Set only by setItem; the tap handler reads it when the tap happens, so it always sees the
     * latest item.
     */
    private NotificationItem item;

    public NotificationView(Context context) {
        super(context);
        init();
    }

    public NotificationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NotificationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public View getView() {
        return this;
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.notification_item, this, true);
        title = view.findViewById(R.id.title);
        image = view.findViewById(R.id.image);
        subtitle = view.findViewById(R.id.subTitle);
        relativeLayout = view.findViewById(R.id.viewContainer);
        // The listener is attached to the inner container, not to this view, so only taps inside
        // that container open the link.
        relativeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before setItem finds item null; the exception that follows is caught and
                // logged, the same as any other launch failure, such as no app handling the URI.
                try {
                    // A null or empty link makes the tap do nothing.
                    if (!TextUtils.isEmpty(NotificationView.this.item.link)) {
                        Intent webPageIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(NotificationView.this.item.link));
                        // startActivity is called on the application context, which is not an
                        // activity, so FLAG_ACTIVITY_NEW_TASK is needed for the launch to succeed.
                        webPageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Application.getContextFromApplicationClass().startActivity(webPageIntent);
                    }
                } catch (Exception e) {
                    Logger.log(CLASS_TAG, "Failed to launch web browser intent with exception: " + e.getMessage(), Logger.ERROR);
                }
            }
        });
    }

    /**
     * Data-layer updates change nothing; the content comes only from setItem.
     */
    @Override
    public void update(DalDataTypeEnum dalDataType, Object data) {

    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        return DalCallbackReturnMethod.UiThread;
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    /**
     * The item must be non-null, because its fields are read at once. Glide is given the
     * application context, so the image load follows the application's lifecycle rather than this
     * screen's, and fitCenter scales the icon to fit inside the image view while keeping its
     * aspect ratio.
     */
    public void setItem(NotificationItem item) {
        this.item = item;
        title.setText(item.title);
        subtitle.setText(item.description);

        GlideApp.with(Application.getContextFromApplicationClass()).load(item.iconUrl).fitCenter().into(image);
    }
}
