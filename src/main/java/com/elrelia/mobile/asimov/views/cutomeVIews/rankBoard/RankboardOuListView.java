/*
 * A RelativeLayout that shows the rankboard list for one ou id, loaded through the Dal singleton.
 * The constructor inflates the layout, shows the loading indicator, sets up the RecyclerView and
 * adapter, registers for RankboardUpdate and then asks the Dal for this id's data. The Dal later
 * calls update on the UI thread, as returnCallbackMethod asks. update hides the indicator and then
 * either appends the list or shows the no-network text when a DalOutcomes arrives. It then
 * unregisters, so only the first update is handled. Row clicks go to the listener given to
 * setClickListener.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews.rankBoard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes;
import com.elrelia.mobile.asimov.core.networking.responses.RankboardResponse;
import com.elrelia.mobile.asimov.views.viewAdapters.RankboardOuListItemAdapter;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class RankboardOuListView extends RelativeLayout implements DalUpdatableInterface {
    /**
     * The id passed to getDriverRankboardByOuId when the view is built.
     */
    private int ouIdForThisData;
    private RankboardOuListItemAdapter adapter;


    public interface RankboardViewCallback {
        void onOuInRankListClicked(RankboardResponse rankboardResponse);
    }

    private RankboardViewCallback listener;
    private RecyclerView recyclerView;
    private AVLoadingIndicatorView loadingIndicator;
    private TextView noNetwork;


    private String ouName;

    public String getOuName() {
        return ouName;
    }

    public RankboardOuListView(Context context, int ouIdForThisData) {
        this(context, null, ouIdForThisData);
    }

    public RankboardOuListView(Context context, AttributeSet attrs, int ouIdForThisData) {
        this(context, attrs, 0, ouIdForThisData);
    }

    public RankboardOuListView(Context context, AttributeSet attrs, int defStyle, int ouIdForThisData) {
        this(context, attrs, defStyle, 0, ouIdForThisData);
    }

    /**
     * The shorter constructors all end here, passing null attrs and 0 styles when not given. The
     * data request starts as soon as the view is built.
     */
    public RankboardOuListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int ouIdForThisData) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.ouIdForThisData = ouIdForThisData;

        View rootView = LayoutInflater.from(context).inflate(R.layout.rankboard_ou_list_view, this, true);
        loadingIndicator = findViewById(R.id.rankboard_loadingIndicator);
        noNetwork = findViewById(R.id.noNetwork);

        loadingIndicator.smoothToShow();
        loadingIndicator.setVisibility(View.VISIBLE);

        recyclerView = rootView.findViewById(R.id.ouList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        // The listener is read when a row is clicked, not at construction. setClickListener must
        // therefore be called before rows can be clicked, or this line throws a
        // NullPointerException.
        this.adapter = new RankboardOuListItemAdapter((response, position) -> {
            listener.onOuInRankListClicked(response);
        });
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(this.adapter);

        // Registering before the request means a response from getDriverRankboardByOuId reaches
        // update even if the Dal delivers it right away.
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.RankboardUpdate, this);
        Dal.getInstance().getDriverRankboardByOuId(ouIdForThisData);
    }

    public void setClickListener(RankboardViewCallback rankboardViewCallback) {
        listener = rankboardViewCallback;
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        return DalCallbackReturnMethod.UiThread;
    }

    /**
     * addData appends to the adapter's items, so calling this again adds rows instead of replacing
     * the existing ones.
     */
    public void setData(List<RankboardResponse> data) {
        this.adapter.addData(data);
    }


    /**
     * The name is only stored for getOuName; this view never displays it.
     */
    public void setRootOuName(String ouName) {
        this.ouName = ouName;
    }

    @Override
    public void update(DalDataTypeEnum type, Object data) {
        // The indicator is hidden for any update type, before the payload is checked.
        loadingIndicator.hide();
        loadingIndicator.setVisibility(View.GONE);
        switch (type) {
            case RankboardUpdate:
                // A DalOutcomes payload marks a failed load; any other payload is cast to the
                // rankboard list.
                if (!(data instanceof DalOutcomes)) {
                    noNetwork.setVisibility(View.GONE);
                    setData((List<RankboardResponse>) data);
                } else {
                    noNetwork.setVisibility(View.VISIBLE);
                }
                break;
        }
        // Unregistering after the first update stops later rankboard updates from being appended
        // to this list.
        Dal.getInstance().unregister(this);
    }
}
