/*
 * Loads scoreboard entities page by page for one organisational unit and pushes each result to
 * registered listeners. A constructor sets the OU id and the starting sort, filter and search
 * term. The OU id comes from a parent entity or from the saved OuInfo, which is fetched first if
 * none is stored. The criteria setters store the new value, reset pageNo to 0 and call updateData.
 * updateData picks its source from term, replaces or appends to the list, and calls
 * notifyDataUpdated. That call tells listeners of the change and clears isDataLoading.
 */
package com.elrelia.mobile.asimov.OSScreens.ScoreBoard;

import android.util.Log;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.PaginatedListResponse;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.Paging;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserType;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.fe.dialogs.ScoreBoardFilterDialog;

import java.util.ArrayList;
import java.util.List;

import org.jdeferred.DoneCallback;
import org.jdeferred.DonePipe;
import org.jdeferred.FailCallback;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

public class ScoreBoardEntityProvider {

	public interface DataUpdatedNotificationInterface {
		void onDataUpdated(ScoreBoardEntityProvider provider);
	}

	private String title;                                                                  // Title shown when there is no parent entity.
	private SortingType type;                                                              // The sort type to use.
	private UserType userType;                                                             // The current user's type.
	private boolean descendingSort;                                                        // True: sorted in descending order. False: in ascending order.
	private boolean isActiveEntity;                                                        // True: active entities. False: inactive.
	private List<ScoreBoardEntity> scoreboardEntityList;                                   // List of entities.
	private Paging paging;                                                                 // Used to cache paging info received from Ou.Entities.
	private List<DataUpdatedNotificationInterface> dataUpdateListeners = new ArrayList<>();// Keep track of all the listeners.
	/**
	 * Page index sent with each request. loadMoreEntities advances it, and each criteria setter
	 * resets it to 0.
	 */
	private int pageNo = 0;                                                                // Page number
	private final int PAGE_SIZE = 25;                                                      // Size of the page (numbers of data entities)
	private boolean isLastPage = false;                                                    // Are we on the last page?
	private int ouId;                                                                      // The entity's ouID.
	private boolean isDataLoading = false;                                                 // As the name mentions, this boolean tells whether the data (pages, scoreboardEntityList...) is loading.
	private boolean includeVehicles;                                                       // Whether the search includes vehicles.
	private ScoreBoardFilterDialog.ScoreBoardFilter drivingDutyStatus = ScoreBoardFilterDialog.ScoreBoardFilter.All;     // Driving duty status filter.
	private ScoreBoardEntity entity;                                                       // Parent entity; null unless created for a specific entity.
	/**
	 * Search text that picks the source in updateData: null uses the filtered entity request, a
	 * non-empty string uses the search request, and an empty string uses the locally stored safety
	 * entities.
	 */
	private String term = null;

	// Search constructor
	public ScoreBoardEntityProvider (String term, boolean includeVehicles, UserType userType) {
		this.userType = userType;
		this.term = term;


		scoreboardEntityList = new ArrayList<>();

		// Starts sorted by name; the descending and active flags only reach a request when term is
		// null.
		type = SortingType.Name;
		descendingSort = true;
		isActiveEntity = true;
		this.includeVehicles = includeVehicles;

		// With no saved OuInfo, ouId keeps its default of 0 until the Dal fetch completes, so the
		// updateData call below may first run with 0. The callback then reads the id from
		// Persistence and reloads.
		OuInfo savedOuInfo = Persistence.get().getOuInfo();
		if (savedOuInfo == null){
			Dal.getInstance().getOuInfo().then(new DoneCallback<Void>() {
				@Override
				public void onDone(Void result) {
					OuInfo ouInfo = Persistence.get().getOuInfo();
					if (ouInfo != null){
						ouId = ouInfo.realmGet$ouId();
						updateData();
					}
				}
			});
		}else {
			ouId = savedOuInfo.realmGet$ouId();
		}

		updateData();
	}

	// For a specific OU group entity
	public ScoreBoardEntityProvider(ScoreBoardEntity parentEntity, SortingType type, ScoreBoardFilterDialog.ScoreBoardFilter filter, boolean isActiveEntity, UserType userType) {
		this.userType = userType;
		// Setting entity makes getTitle return the parent's display name instead of title.
		this.entity = parentEntity;

		scoreboardEntityList = new ArrayList<>();
		this.type = type;
		this.descendingSort = true;
		this.isActiveEntity = isActiveEntity;
		this.drivingDutyStatus = filter;
		// Requests are made with the parent entity's id rather than the saved OuInfo id.
		this.ouId = parentEntity.getId();
		updateData();
	}

	// Default screen constructor
	public ScoreBoardEntityProvider(String title, SortingType type, boolean isActiveEntity, boolean descendingSort, UserType userType, ScoreBoardFilterDialog.ScoreBoardFilter filter) {
		this.userType = userType;
		this.title = title;
		scoreboardEntityList = new ArrayList<>();
		this.type = type;
		this.descendingSort = descendingSort;
		this.isActiveEntity = isActiveEntity;
		this.drivingDutyStatus = filter;
		OuInfo savedOuInfo = Persistence.get().getOuInfo();
		// If nothing is saved, the OU id is fetched through Dal, and the callback reloads once
		// Persistence holds it.
		if (savedOuInfo == null){
			Dal.getInstance().getOuInfo().then(new DoneCallback<Void>() {
				@Override
				public void onDone(Void result) {
					OuInfo ouInfo = Persistence.get().getOuInfo();
					if (ouInfo != null){
						ouId = ouInfo.realmGet$ouId();
						updateData();
					}
				}
			});
		}else {
			ouId = savedOuInfo.realmGet$ouId();
			updateData();
		}
		updateData();
	}

	/**
	 * Returns the listener passed in, so the caller can keep it for removeDataUpdateListener. The
	 * same listener added twice is stored twice and notified twice.
	 */
	public DataUpdatedNotificationInterface addDataUpdateListener(DataUpdatedNotificationInterface duni) {
		dataUpdateListeners.add(duni);
		return duni;
	}

	public UserType getCurrentUserType() {
		return userType;
	}

	/**
	 * Returns the live listener list held by this provider, not a copy.
	 */
	public List<DataUpdatedNotificationInterface> getDataUpdateListeners() {
		return dataUpdateListeners;
	}

	public ScoreBoardFilterDialog.ScoreBoardFilter getFilter() {
		return drivingDutyStatus;
	}

	public int getOuId() {
		return ouId;
	}

	/**
	 * Returns the current list object. updateData replaces it on page 0 and appends to it on later
	 * pages, so holders should re-read it after each notification.
	 */
	public List<ScoreBoardEntity> getScoreboardEntityList() {
		return scoreboardEntityList;
	}

	public String getTerm() {
		return term;
	}

	public String getTitle() {
		if (entity != null) {
			return entity.getDisplayName();
		} else {
			return title;
		}
	}

	public SortingType getType() {
		return type;
	}

	public boolean isActiveEntity() {
		return isActiveEntity;
	}

	public boolean isDataLoading() {
		return isDataLoading;
	}

	public boolean isDescendingSort() {
		return descendingSort;
	}

	public boolean isLastPage() {
		return isLastPage;
	}

	/**
	 * Asks for the next page, which onDone appends because pageNo is then above 0. It checks
	 * neither isLastPage nor isDataLoading; the caller decides when to call it.
	 */
	public void loadMoreEntities() {
		pageNo ++;
		updateData();
	}

	public boolean removeDataUpdateListener(DataUpdatedNotificationInterface duni) {
		return dataUpdateListeners.remove(duni);
	}

	public void setActiveEntity(boolean isActiveEntity) {
		// Controls whether active or inactive entities are requested
		this.isActiveEntity = isActiveEntity;
		pageNo = 0;
		updateData();
	}

	/**
	 * Changes both criteria with a single reload instead of two.
	 */
	public void setActiveEntityAndSortingType(boolean isActiveEntity, SortingType type) {
		this.type = type;
		this.isActiveEntity = isActiveEntity;
		pageNo = 0;
		updateData();
	}

	public void setDataLoading(boolean dataLoading) {
		isDataLoading = dataLoading;
	}

	public void setDescendingSort(boolean descendingSort) {
		this.descendingSort = descendingSort;
		pageNo = 0;
		updateData();
	}

	/**
	 * Like the other setters, this goes back to page 0.
	 */
	public void setDutyStatusFilter(ScoreBoardFilterDialog.ScoreBoardFilter drivingDutyStatus) {
		this.drivingDutyStatus = drivingDutyStatus;
		pageNo = 0;
		updateData();
	}

	/**
	 * Swaps the list without notifying listeners or touching paging.
	 */
	public void setScoreboardEntityList(List<ScoreBoardEntity> scoreboardEntityList) {
		this.scoreboardEntityList = scoreboardEntityList;
	}

	public void setTerm(String term) {
		this.term = term;
		pageNo = 0;
		updateData();
	}

	public void setType(SortingType type) {
		this.type = type;
		pageNo = 0;
		updateData();
	}

	/**
	 * Maps the sort type to the request's sort field name. HoursDriven shares the default branch,
	 * so any unlisted type also sorts by DrivingTime.
	 */
	private String chooseSortingMethod() {
		String sortingMethod = "";
		switch (type) {
			case HoursDriven:
			default:
				sortingMethod = "DrivingTime";
				break;
			case DistanceDriven:
				sortingMethod = "DrivingDistance";
				break;
			case Name:
				sortingMethod = "Name";
				break;
			case SafetyScore:
				sortingMethod = "Score";
				break;
			case IdlingRate:
				sortingMethod = "IdlingRate";
				break;
		}

		return sortingMethod;
	}

	/**
	 * Copies the persisted safety entities into a fresh list for the empty-term branch of
	 * updateData.
	 */
	private ArrayList<OuEntity> getOuEntitiesFromDB() {
		ArrayList<OuEntity> ouEntities = new ArrayList<>();
		ouEntities.addAll(Persistence.get().getSafetyEntities());
		return ouEntities;
	}

	/**
	 * The loading flag is raised before any request, and both success and failure callbacks reach
	 * notifyDataUpdated to lower it. In the empty-term branch, notification happens before this
	 * method returns.
	 */
	public void updateData() {
		// Sorting field for the request
		final String dataType = chooseSortingMethod();
		setDataLoading(true);


		if (term == null) {
			// The call receives !descendingSort, so that argument is true when ascending order is
			// wanted. pageNo and PAGE_SIZE pick a slice of 25 records.
			Dal.getInstance().getEntities(ouId, dataType, isActiveEntity, drivingDutyStatus.getApiCallValue(), !descendingSort, pageNo, PAGE_SIZE)             // -> GET SCOREBOARD DATA FROM API
					.then(new DonePipe<PaginatedListResponse<OuEntity>, List<ScoreBoardEntity>, String, Void>() {
						@Override
						public Promise<List<ScoreBoardEntity>, String, Void> pipeDone(PaginatedListResponse<OuEntity> result) {
							List<ScoreBoardEntity> convertedEntities = new ArrayList<>();
							for (OuEntity ent: result.data) {
								convertedEntities.add(new ScoreBoardEntity(ent));
							}
							// The paging info is cached so the next step can compute isLastPage.
							paging = result.paging;
							return new DeferredObject().resolve(convertedEntities);
						}
					})
					.then(new DoneCallback<List<ScoreBoardEntity>>() {
						@Override
						public void onDone(List<ScoreBoardEntity> result) {
							// Initialize / update list of users with list fetched from backend
							if (!scoreboardEntityList.isEmpty() && scoreboardEntityList.size() > 0 && pageNo > 0) {
								scoreboardEntityList.addAll(result);
							} else {
								scoreboardEntityList = result;
							}
							// Example with pageCount 3: pageNo 2 gives false and pageNo 3 gives
							// true.
							isLastPage = pageNo >= paging.realmGet$pageCount();
							notifyDataUpdated();
						}
					}, new FailCallback<String>() {
						@Override
						public void onFail(String result) {
							// On failure the list, paging and isLastPage stay as they were.
							// Listeners are still notified, so loading is cleared.
							notifyDataUpdated();
						}
					});
		} else if (term.length() > 0) {

			// The search request passes only the sort field, not the active flag, duty filter or
			// sort direction.
			Dal.getInstance().searchEntities(ouId, term, dataType, pageNo, PAGE_SIZE)// -> GET DATA FROM A SEARCH TEXT FIELD QUERY
					.then(new DonePipe<PaginatedListResponse<OuEntity>, List<ScoreBoardEntity>, String, Void>() {
						@Override
						public Promise<List<ScoreBoardEntity>, String, Void> pipeDone(PaginatedListResponse<OuEntity> result) {
							List<ScoreBoardEntity> convertedEntities = new ArrayList<>();
							for (OuEntity ent: result.data) {
								convertedEntities.add(new ScoreBoardEntity(ent));
							}
							paging = result.paging;
							return new DeferredObject().resolve(convertedEntities);
						}
					})
					.then(new DoneCallback<List<ScoreBoardEntity>>() {
						@Override
						public void onDone(List<ScoreBoardEntity> result) {
							// Initialize / update list of users with list fetched from backend
							if (!scoreboardEntityList.isEmpty() && scoreboardEntityList.size() > 0 && pageNo > 0) {
								scoreboardEntityList.addAll(result);
							} else {
								scoreboardEntityList = result;
							}
							isLastPage = pageNo >= paging.realmGet$pageCount();
							notifyDataUpdated();
						}
					}, new FailCallback<String>() {
						@Override
						public void onFail(String result) {
							Log.e("ScoreBoardSearch", "fail");
							notifyDataUpdated();
						}
					});
		} else {

			// An empty term resets paging to all zeros and fills the list from the database
			// without a network call.
			scoreboardEntityList = new ArrayList<>();
			isLastPage = false;
			pageNo = 0;
			paging = new Paging();
			paging.setPageCount(0);
			paging.setPageNo(0);
			paging.setPageSize(0);
			paging.setTotalRecordCount(0);

			for (OuEntity ouEntity : getOuEntitiesFromDB()) {
				scoreboardEntityList.add(new ScoreBoardEntity(ouEntity));
			}

			notifyDataUpdated();
		}
	}

	/**
	 * Tells every listener that the data changed, then clears the loading flag.
	 */
	private void notifyDataUpdated() {
		// Listeners run in registration order while isDataLoading is still true. A listener that
		// adds or removes listeners during this loop makes the ArrayList iterator throw
		// ConcurrentModificationException.
		for (DataUpdatedNotificationInterface duni : dataUpdateListeners) {
			duni.onDataUpdated(this);
		}
		setDataLoading(false);
	}
}
