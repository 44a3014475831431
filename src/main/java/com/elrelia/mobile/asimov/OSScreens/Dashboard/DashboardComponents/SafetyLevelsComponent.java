/*
 * Inflates the safety levels layout into this LinearLayout and makes itself the click listener of
 * its root view. While resumed it subscribes to SafetyLevels updates from the Dal singleton and
 * asks the Dal for that data type; onPause unsubscribes.
 */
package com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.R;

public class SafetyLevelsComponent extends LinearLayout implements ComponentInterface, DalUpdatableInterface, View.OnClickListener {

    private final Context context;
    private View view;
    LinearLayout rootView;

    public SafetyLevelsComponent(Context context) {
        super(context);
        this.context = context;
        onCreateView();
    }

    /**
     * Narrows the return type to this class, which the raw ComponentInterface allows.
     */
    @Override
    public SafetyLevelsComponent getView() {
        return this;
    }

    public SafetyLevelsComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // In the layout editor preview it stops before inflating, so the view stays empty there
        // and rootView stays null.
        if (isInEditMode()) {
            return;
        }

        getAttributes(context, attrs);
        onCreateView();
    }

    private void getAttributes(Context context,AttributeSet attrs) {

    }

    /**
     * With attachToRoot true, the inflated view returned is this component itself, and rootView is
     * looked up inside it.
     */
    private View onCreateView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.safty_levels_component,this,true);
        rootView = view.findViewById(R.id.rootView);
        rootView.setOnClickListener(this);
        return this.view;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onPause() {
        Dal.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.SafetyLevels,this);
        // Unlike the other widgets, this one also requests SafetyLevels data on each resume, after
        // registering.
        Dal.getInstance().getUpdateForDataType(DalDataTypeEnum.SafetyLevels);
    }

    @Override
    public  DalCallbackReturnMethod returnCallbackMethod() {
        return DalCallbackReturnMethod.UiThread;
    }

    @Override
    public void update(DalDataTypeEnum ddte, Object data) {

    }


}
