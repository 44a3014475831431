package com.elrelia.mobile.asimov.networking.mobileServer;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;
import com.elrelia.mobile.asimov.database.RealmUtils;
import com.elrelia.mobile.asimov.managers.accidentReportManager.AccidentReportsManager;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.mobileServer.MSAnalyticsMassage;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.mobileServer.MSDutyStateChange;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.mobileServer.MSDvirSubmitForm;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.mobileServer.MSMobileSensors;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.mobileServer.MobileServerBase;
import com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitForm;
import com.elrelia.mobile.asimov.utilities.NetworkUtils;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.exceptions.RealmFileException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

/**
 * Stores outgoing mobile-server messages as JSON in an encrypted Realm and sends them in batches.
 * Each save method builds a message and passes it to saveToDB, which writes a wrapper row with a
 * generated key and then calls getDataAndSend. That method runs on a single worker thread: it
 * reads up to 10 of the oldest rows that share one unit id, removes filtered ones, wraps the rest
 * in an envelope and hands it to MobileServerNetwork. It then acquires batchProcessLock, which
 * onNetworkSendingDone releases after deleting the sent rows on success. setDependencies must run
 * before any save or Dal update, because those paths use the injected objects.
 */
@Instrumented
public class MobileServerMessagesDB implements DalUpdatableInterface {

	public static final String REALM_NAME = "MobileServerMessagesDBEncrypted.realm";
	
	private static final String TAG = MobileServerMessagesDB.class.getSimpleName();
	/**
	 * Largest number of stored rows examined for one send.
	 */
	private static final int BATCH_SIZE_TO_SEND_TO_SERVER_THRESHOLD = 10;
	/**
	 * Smallest number of stored rows needed before a send is attempted, so a single row is enough.
	 */
	private static final int BATCH_SIZE_TO_PROCESS_THRESHOLD = 1;
	private AccidentReportsManager accidentReportsManager;
	private Semaphore batchProcessLock;
	private final Dal dal = Dal.getInstance();
	private MobileServerNetwork mobileServerNetwork;
	private NetworkUtils networkUtils;
	private RealmConfiguration config;
	private final Gson gson = new Gson();
	/**
	 * A single thread makes the read, send and lock steps of one batch finish before the next
	 * queued batch starts reading.
	 */
	private final ExecutorService executorService = Executors.newSingleThreadExecutor();
	/**
	 * Starts as true, so a first connectivity update that reports true counts as no change and
	 * sends nothing.
	 */
	private boolean networkConnectivity = true;
	/**
	 * Substrings checked against stored messages; any row containing one is deleted instead of
	 * being sent.
	 */
	private final List<String> listOfMessagesToFilter = Collections.synchronizedList(new ArrayList<>());
	private static final MobileServerMessagesDB instance = null;

	private MobileServerMessagesDB() {

		try {

			RealmConfiguration.Builder builder = new RealmConfiguration.Builder().
					name(REALM_NAME).
					compactOnLaunch().
					allowQueriesOnUiThread(true).
					allowWritesOnUiThread(true).
					schemaVersion(0).
					migration(new MobileServerMessagesDBMigration()).
					modules(new MobileServerMessagesDBModule());

			// The encrypted configuration is kept for every later getRealm call.
			config = RealmUtils.get().getEncryptedInstance(builder);

			// Set up primary key generator
			Realm temp = Realm.getInstance(config);
			// The key generator is set up with an open Realm before any message is saved; the
			// temporary instance is closed right after.
			PrimaryKeyGeneratorForRealm.init(REALM_NAME, temp);

			temp.close();

		}catch (RealmFileException e ) {
			RealmUtils.get().logKeyDiagnostics(REALM_NAME, e);

			Logger.log("Realm", "Failed to create Realm: " + REALM_NAME + " with exception: " + e.getMessage(), Logger.FILE_ONLY);
			String errorMessage = String.format(Locale.ENGLISH,"Failed to create Realm [%s] with exception [%s]",REALM_NAME,e.getMessage());
			// Failures are logged and reported, not thrown, so the singleton is still created.
			CrashReporter.reportCrash(new Exception(errorMessage));

		}catch (Exception e) {

			Logger.log("Realm", "Failed to create Realm: " + REALM_NAME + " with exception: " + e.getMessage(), Logger.FILE_ONLY);
			String errorMessage = String.format(Locale.ENGLISH,"Failed to create Realm [%s] with exception [%s]",REALM_NAME,e.getMessage());
			CrashReporter.reportCrash(new Exception(errorMessage));

		}
	}

	/**
	 * The holder class is loaded only on the first call, and class initialization runs the private
	 * constructor exactly once, even when several threads call at the same time.
	 */
	public static MobileServerMessagesDB getInstance() {
		return MobileServerMessagesDBLazyHolder.getInstance();
	}

	/**
	 * Fills messageJsonList and listOfIds in parallel as output lists. Rows are sorted by
	 * messageId and copied out of Realm so they can be read freely. The unit id of the first row
	 * fixes the batch: for rows 1–5 with unit 7 and rows 6–9 with unit 8, only rows 1–5 are taken.
	 * Filtered rows count toward the 10-row limit, so if 3 of 10 rows are filtered, 7 are sent.
	 */
	private void addDataMessagesList(Realm realm, List<MobileServerMessageWrapper> messageJsonList, List<Long> listOfIds) {

		MobileServerMessageWrapper wrapper;
		long currentUnitId;
		int loopSize;

		RealmResults<MobileServerMessageWrapper> sortedData = realm.where(MobileServerMessageWrapper.class).findAll().sort("messageId", Sort.ASCENDING);
		List<MobileServerMessageWrapper> copy = realm.copyFromRealm(sortedData);
		loopSize = Math.min(copy.size(), BATCH_SIZE_TO_SEND_TO_SERVER_THRESHOLD);
		// The caller has already checked that at least one row exists, so first() has a row to
		// return.
		wrapper = sortedData.first();
		if (wrapper != null) {
			List<Long> idsToDelete = new ArrayList<>();
			currentUnitId = wrapper.getUnitId();

			for (int i = 0; i < loopSize; i++) {

				wrapper = copy.get(i);
				if (wrapper.getUnitId() != currentUnitId)
					break;

				if (shouldFilterOutMessage(wrapper.getJsonString())) {
					idsToDelete.add(wrapper.getMessageId());
				} else {
					listOfIds.add(wrapper.getMessageId());
					messageJsonList.add(wrapper);
				}
			}

			if (!idsToDelete.isEmpty()) {
				// Filtered rows are deleted permanently through a separate Realm instance.
				deleteMessages(idsToDelete);
			}
		}
	}

	private boolean clearToProcessData(Realm realm) {
		return realm.where(MobileServerMessageWrapper.class).count() >= BATCH_SIZE_TO_PROCESS_THRESHOLD;
	}

	/**
	 * Opens its own Realm, deletes the given ids inside a transaction, and always closes the
	 * instance.
	 */
	private void deleteMessages(List<Long> listOfMessageIds) {
		Realm tempRealm = getRealm();
		try {
			tempRealm.executeTransaction(realm1 -> realm1.where(MobileServerMessageWrapper.class).
					in("messageId", listOfMessageIds.toArray(new Long[listOfMessageIds.size()])).findAll().deleteAllFromRealm());
		} finally {
			if (tempRealm != null) {
				tempRealm.close();
			}
		}
	}

	private void getDataAndSend() {
		// Any failure in this task, including a parse error or an interrupted acquire, is caught
		// and logged. The log message mentions parsing either way.
		executorService.execute(() -> {
			try {
				Realm realm = getRealm();

				try {
					if (clearToProcessData(realm)) {

						List<MobileServerMessageWrapper> messageJsonList = new ArrayList<>();
						List<Long> listOfIds = new ArrayList<>();

						addDataMessagesList(realm, messageJsonList, listOfIds);
						String rawMessages = messagesAreAvailable(messageJsonList);
						// sendData is called even if filtering left the batch empty.
						mobileServerNetwork.sendData(listOfIds, rawMessages);
						// Acquired after the hand-off; onNetworkSendingDone releases one permit
						// for each outcome, pairing with this acquire.
						this.batchProcessLock.acquire();
					}
				} finally {
					if (realm != null)
						realm.close();
				}
			} catch (Exception e) {
				Logger.log(TAG, "Failed to parse raw messages into a final json object with exception: " + e.getMessage(),
					Logger.FILE_ONLY);
			}
		});
	}

	/**
	 * Opens a new Realm instance from the singleton's configuration on every call, so each caller
	 * must close it, as the finally blocks here do.
	 */
	private Realm getRealm() {
		return Realm.getInstance(getInstance().config);
	}

	private int getUnitId() {
		return dal.getCurrentUnitId();
	}

	/**
	 * Each stored string must parse to a JSON object, otherwise getAsJsonObject throws. The result
	 * has the form {"messages":[{…},{…}],"unitId":42}, where unitId comes from Dal's current unit
	 * rather than from the batched rows.
	 */
	private String messagesAreAvailable(List<MobileServerMessageWrapper> messageJsonList) {
		JsonParser parser = new JsonParser();
		JsonArray array = new JsonArray();
		for (MobileServerMessageWrapper wrapper : messageJsonList) {
			JsonObject jsonObject = parser.parse(wrapper.getJsonString()).getAsJsonObject();
			array.add(jsonObject);
		}
		JsonObject object = new JsonObject();
		object.add("messages", array);
		object.addProperty("unitId", getUnitId());
		// gson is a final, non-null field, so serialization always goes through
		// GsonInstrumentation.toJson.
		return gson == null ? gson.toJson(object) : GsonInstrumentation.toJson(gson,object);
	}

	private void saveToDB(MobileServerBase mobileServerMessage) {
		try {

			Realm realm = getRealm();

			try {
				// The unit id stored here decides which batch the row joins later.
				MobileServerMessageWrapper wrapper = new MobileServerMessageWrapper(getUnitId(),
						gson == null ? gson.toJson(mobileServerMessage) : GsonInstrumentation.toJson(gson, mobileServerMessage));
				wrapper.setMessageId(
						PrimaryKeyGeneratorForRealm.nextKey(REALM_NAME, MobileServerMessageWrapper.class));

				// insertOrUpdate replaces any existing row that has the same generated key.
				realm.executeTransaction(realm1 -> realm1.insertOrUpdate(wrapper));
			} finally {
				if (realm != null)
					realm.close();
			}

		} catch (Exception e) {
			Logger.log(TAG, "Failed to push item: " + mobileServerMessage.getClass().getName() + " into SJAdapterTable with exception: " +
					e.getMessage(), Logger.FILE_ONLY);
		}

		// A send is attempted even when storing failed, so rows saved earlier still get sent.
		getDataAndSend();
	}

	private boolean shouldFilterOutMessage(String message) {
		// Iterating the synchronized list is not covered by its own locking, so the loop holds the
		// list's monitor.
		synchronized (listOfMessagesToFilter) {
			for (String s : listOfMessagesToFilter) {
				if (message.contains(s)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Duplicates are kept; the same string added twice must be removed twice.
	 */
	public void addMessageToFilterList(String messageContent) {
		synchronized (listOfMessagesToFilter) {
			listOfMessagesToFilter.add(messageContent);
		}
	}

	/**
	 * On success, the processed ids are deleted. On failure, the rows are kept for the next
	 * attempt. Either way exactly one permit is released.
	 */
	public void onNetworkSendingDone(boolean isResuccedd, List<Long> listOfProcessedIds) {

		if (isResuccedd) {

			try {
				Realm realm = getRealm();

				try {
					realm.executeTransaction(realm1 -> realm1.where(MobileServerMessageWrapper.class).
							in("messageId", listOfProcessedIds.toArray(new Long[listOfProcessedIds.size()])).findAll().deleteAllFromRealm());
				} finally {
					if (realm != null)
						realm.close();
				}

			} catch (Exception e) {

				Logger.log(TAG, "Failed to delete data from tables with exception: " + e.getMessage(), Logger.FILE_ONLY);

			} finally {
				// Released in finally so a failed delete still frees the worker waiting on the
				// lock.
				batchProcessLock.release();
			}

		} else {
			batchProcessLock.release();
		}
	}

	public void removeMessageFromFilterList(String messageContent) {
		synchronized (listOfMessagesToFilter) {
			listOfMessagesToFilter.remove(messageContent);
		}
	}

	@Override
	public DalCallbackReturnMethod returnCallbackMethod() {
		return DalCallbackReturnMethod.WorkerThread;
	}

	public void saveAnalyticsMessage(String name, Map<String, Object> eventAttributes, Map<String, Object> agentAttributes) {
		saveToDB(new MSAnalyticsMassage(new Date(), getUnitId(), eventAttributes, name, agentAttributes));
	}

	/**
	 * Stores a record on every call; the device internal id from Configurator is passed as a
	 * string.
	 */
	public void saveDutyStateChangedIfNeeded(int triggerType, int dutyStatus) {
		int internalId = Configurator.get().getInteger("mobileDeviceInternalId");
		saveToDB(new MSDutyStateChange(new Date(), getUnitId(), triggerType, dutyStatus, String.valueOf(internalId)));
	}

	public void saveDvirSubmitForm(DvirSubmitForm dvirSubmitForm) {
		saveToDB(new MSDvirSubmitForm(new Date(), getUnitId(), dvirSubmitForm));
	}

	/**
	 * A null or empty list is ignored and triggers no send.
	 */
	public void saveForcesDataToDb(List<String> sensorData) {
		if (sensorData != null && !sensorData.isEmpty()) {
			saveToDB(new MSMobileSensors(new Date(), getUnitId(), sensorData));
		}
	}

	/**
	 * Must run before update or getDataAndSend, which use networkUtils, mobileServerNetwork and
	 * batchProcessLock.
	 */
	public void setDependencies(MobileServerNetwork mobileServerNetwork, AccidentReportsManager accidentReportsManager, Semaphore batchProcessLock, NetworkUtils networkUtils) {

		this.mobileServerNetwork = mobileServerNetwork;
		this.accidentReportsManager = accidentReportsManager;
		this.batchProcessLock = batchProcessLock;
		this.networkUtils = networkUtils;
	}

	/**
	 * Registers for the two keys that update handles; stopComponent removes both registrations.
	 */
	public void startComponent() {
		if (dal != null) {
			dal.registerForUpdates(DalDataTypeEnum.NetworkConnectivityChangedState, this);
			dal.registerForUpdates(DalDataTypeEnum.SjAdapterSendingMessages, this);
		}
	}

	public void stopComponent() {
		if (dal != null) {
			dal.unregister(this);
		}
	}

	@Override
	public void update(final DalDataTypeEnum key, final Object object) {

		if (key == DalDataTypeEnum.SjAdapterSendingMessages) {

			// A send request is acted on only when networkUtils reports that networking is
			// available.
			if (networkUtils.isNetworkingAvailable()) {
				getDataAndSend();
			}
		} else if (key == DalDataTypeEnum.NetworkConnectivityChangedState) {
			boolean newNetworkingState = (boolean) object;
			// Only a change counts: with the state at true, false just stores false, and a later
			// true sends the pending rows.
			if (newNetworkingState != networkConnectivity) {
				networkConnectivity = newNetworkingState;
				if (networkConnectivity) {
					getDataAndSend();
				}
			}
		}
	}

	private static class MobileServerMessagesDBLazyHolder {

		private static final MobileServerMessagesDB INSTANCE = new MobileServerMessagesDB();

		static MobileServerMessagesDB getInstance() {
			return INSTANCE;
		}
	}
}
