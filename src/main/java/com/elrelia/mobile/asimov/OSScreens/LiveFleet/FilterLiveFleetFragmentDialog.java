/*
 * Shows a dialog that lists organisational units, loaded page by page from the data layer, each
 * with a checkbox, and reports the ticked unit ids through a listener. The load-more listener asks
 * for pages of ten under the unit id held in persistence. It appends each page to the adapter and
 * keeps its own page counter, and the constructor requests the first page before any view exists.
 * The adapter owns the selection list, which checkbox ticks, setSelectedOUs, cancel and apply all
 * share. newInstance sets the listener and user type, but the type reaches the adapter only in
 * onCreateDialog.
 */
package com.elrelia.mobile.asimov.OSScreens.LiveFleet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.SafetyColorResBucket;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.PaginatedListResponse;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserType;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.databinding.LiveFleetFilterScreenBinding;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import java.util.ArrayList;
import java.util.List;

import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;
import org.jdeferred.android.AndroidExecutionScope;

@Instrumented
public class FilterLiveFleetFragmentDialog extends DialogFragment implements TraceFieldInterface {
    public Trace _nr_trace;
    /**
     * Created along with the instance so that the constructor can start loading before the dialog
     * view is built; pages are appended here whether or not a RecyclerView is attached yet.
     */
    private OUEntityAdapter mQuickAdapter = new OUEntityAdapter(R.layout.live_fleet_filter_list_item,new ArrayList<OuEntity>());
    private final BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        // Zero-based page index sent with the next request. It advances only after a page with
        // non-null data is added, so a null result or a failure asks again for the same page.
        int nextPageNum = 0;
        public static final int PAGE_SIZE = 10;

        @Override
        public void onLoadMoreRequested() {
            // Without stored unit info there is no parent id to query, so nothing is requested and
            // the adapter's load-more state is left as it was.
            OuInfo organizationUnitObj = Persistence.get().getOuInfo();
            if (organizationUnitObj == null) {
                return;
            }
            Dal.getInstance().getOUs(organizationUnitObj.realmGet$ouId(), this.nextPageNum, PAGE_SIZE)
                    .done(new DoneCallback<PaginatedListResponse<OuEntity>>() {
                        @Override
                        public void onDone(PaginatedListResponse<OuEntity> result) {
                            if (result != null && result.data != null) {
                                // Only the first page tells the listener whether any units exist:
                                // an empty page 0 reports false and a non-empty one reports true.
                                if (nextPageNum == 0 && filterDialogListener != null) {
                                    filterDialogListener.hasData(!result.data.isEmpty());
                                }
                                mQuickAdapter.addData(result.data);
                                nextPageNum++;
                                mQuickAdapter.loadMoreComplete();
                                // An empty page ends paging after the counter has already moved
                                // on; for example, if pages 0 and 1 hold ten units each and page 2
                                // is empty, loading ends with nextPageNum at 3.
                                if (result.data.isEmpty()) {
                                    mQuickAdapter.loadMoreEnd(true);
                                }
                                return;
                            }

                            // A null result marks the load as failed so the same page can be asked
                            // for again, while a non-null result with null data ends paging
                            // instead.
                            if (result == null) {
                                mQuickAdapter.loadMoreFail();
                                return;
                            }

                            mQuickAdapter.loadMoreComplete();
                            mQuickAdapter.loadMoreEnd(true);

                        }

                        public AndroidExecutionScope getExecutionScope() {
                            return AndroidExecutionScope.UI;
                        }
                    })
                    .fail(new FailCallback<String>() {
                        @Override
                        public void onFail(String result) {
                            // Any failure string puts the adapter in its failed state and leaves
                            // the page counter unchanged.
                            mQuickAdapter.loadMoreFail();
                        }

                        public AndroidExecutionScope getExecutionScope() {
                            return AndroidExecutionScope.UI;
                        }
                    });
        }
    };
    private FilterDialogListener filterDialogListener;
    private LiveFleetFilterScreenBinding binding;
    private UserType userType;

    /**
     * Paging is enabled and the first page is requested at once, so the request may already be
     * running when newInstance sets the listener; the first-page hasData call reaches the listener
     * only if the response arrives after that.
     */
    public FilterLiveFleetFragmentDialog() {
        mQuickAdapter.setEnableLoadMore(true);
        this.mQuickAdapter.setOnLoadMoreListener(loadMoreListener);
        loadMoreListener.onLoadMoreRequested();
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        this._nr_trace = trace;
    }

    /**
     * Building the dialog starts the first page load, and only then are the listener and user type
     * stored on it.
     */
    public static FilterLiveFleetFragmentDialog newInstance(UserType userType, FilterDialogListener listener) {
        FilterLiveFleetFragmentDialog filterLiveFleetFragmentDialog = new FilterLiveFleetFragmentDialog();
        filterLiveFleetFragmentDialog.setFilterDialogListener(listener);
        filterLiveFleetFragmentDialog.setUserType(userType);
        return filterLiveFleetFragmentDialog;
    }

    private void setFilterDialogListener(FilterDialogListener listener) {
        this.filterDialogListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // This is the only place the user type reaches the adapter, so it decides here whether
        // rows show a score.
        mQuickAdapter.setUserType(userType);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.live_fleet_filter_screen, null, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(mQuickAdapter);
        // Apply closes the dialog and hands the adapter's own selection list, not a copy, to the
        // listener.
        binding.applyBtn.setOnClickListener(v -> {
            dismiss();
            if (filterDialogListener != null) {
                filterDialogListener.filteringCompleted(mQuickAdapter.getResultList());
            }
        });

        // Cancel clears the adapter's selection without calling the listener, so the caller keeps
        // the ids it last received.
        binding.cancelBtn.setOnClickListener(v -> {
            dismiss();
            mQuickAdapter.clearSelections();
        });

        return new AlertDialog.Builder(getActivity())
                .setView(binding.getRoot())
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Replaces the adapter's selection with the given ids, or with none if the list is null, so
     * rows bound afterwards show these ticks.
     */
    public void setSelectedOUs(List<Integer> selectOUs) {
        mQuickAdapter.init(selectOUs);
    }

    public void setUserType(UserType type) {
        this.userType = type;
    }

    /**
     * Receives the dialog's outcomes: the selected unit ids when apply is pressed, and whether the
     * first page held any units.
     */
    public interface FilterDialogListener {

        void filteringCompleted(List<Integer> selectedOuIds);


        void hasData(boolean hasData);
    }

    /**
     * Binds units to checkbox rows and keeps the ticked unit ids in mResultList, which rows read
     * on every bind so ticks survive row recycling.
     */
    private static class OUEntityAdapter extends BaseQuickAdapter<OuEntity, OUEntityVH> {
        private List<Integer> mResultList = new ArrayList<>();
        private UserType userType;

        public OUEntityAdapter(int layoutResId, @Nullable List<OuEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(OUEntityVH vh, OuEntity item) {
            vh.checkBox.setText(item.realmGet$displayName());
            // QuickLocator users get no score area; other users see the score, or a dash
            // placeholder when the score is null.
            if (userType == UserType.QuickLocator){
                vh.scoreContainer.setVisibility(View.GONE);
            }else{
            vh.scoreNum.setText(item.realmGet$safetyScore() != null ? item.realmGet$safetyScore().toString() : "- -");
                vh.scoreContainer.setVisibility(View.VISIBLE);
            }


            vh.levelDash.setBackgroundColor(ContextCompat.getColor(vh.itemView.getContext(), SafetyColorResBucket.getColorRedIsByEnumOrdinal(item.realmGet$safetyLevel())));
            // The old listener is removed before the checked state is set; otherwise a recycled
            // row's listener for its previous unit would fire and change that unit's id in the
            // selection.
            vh.checkBox.setOnCheckedChangeListener(null);
            vh.checkBox.setChecked(mResultList != null ? mResultList.contains(item.realmGet$id()) : false);
            vh.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // The listener is attached after setChecked, so it fires only on a user's
                        // change and a rebind does not add the id again.
                        mResultList.add(item.realmGet$id());
                    } else {
                        mResultList.remove(item.realmGet$id());
                    }
                }
            });

        }

        @Override
        protected OUEntityVH createBaseViewHolder(View view) {
            return new OUEntityVH(view);
        }

        public OUEntityAdapter(@Nullable List<OuEntity> data) {
            super(data);
        }

        /**
         * Copies the ids into the existing list rather than keeping the caller's list, then
         * rebinds all rows.
         */
        public void init(List<Integer> selectOUs) {
            mResultList.clear();
            if (selectOUs != null) {
                mResultList.addAll(selectOUs);
            }
            notifyDataSetChanged();
        }

        public void clearSelections() {
            mResultList.clear();
            notifyDataSetChanged();
        }

        /**
         * Returns the internal list itself, so the caller sees later changes and any changes it
         * makes alter the selection.
         */
        public List<Integer> getResultList() {
            return mResultList;
        }

        public void setUserType(UserType type) {
            this.userType = type;
        }
    }

    /**
     * Looks up the four row views once per holder, so that convert does not search the layout on
     * each bind.
     */
    private static class OUEntityVH extends BaseViewHolder {

        public final AppCompatCheckBox checkBox;

        public final TextView scoreNum;

        public final View levelDash;


        public final RelativeLayout scoreContainer;

        public OUEntityVH(View view) {
            super(view);
            this.checkBox = view.findViewById(R.id.ouNameCheckBox);
            this.scoreNum = view.findViewById(R.id.scoreNum);
            this.levelDash = view.findViewById(R.id.levelDash);
            this.scoreContainer = view.findViewById(R.id.scoreContainer);
        }
    }
}
