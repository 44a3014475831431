/*
 * Queues JSON log messages in an encrypted Realm file and sends them to the log server in batches.
 * pushToDb stores a message on the caller's thread and then enqueues getDataAndSend on a
 * single-thread executor. Once the device is registered and enough rows are stored, that task
 * packs the oldest messages of one unit into a single JSON payload and hands it to
 * LogServerNetwork. The task then waits on the shared semaphore, which onNetworkSendingDone
 * releases; on success it first deletes the sent rows. setDependencies must run before sending can
 * work, and startComponent makes a regained connection trigger another send attempt.
 */
package com.elrelia.mobile.asimov.managers.logs;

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
import com.elrelia.mobile.asimov.networking.mobileServer.PrimaryKeyGeneratorForRealm;
import com.elrelia.mobile.asimov.utilities.NetworkUtils;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.exceptions.RealmFileException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

@Instrumented
public class LogServerMessagesDB implements DalUpdatableInterface {

    private static final String TAG = LogServerMessagesDB.class.getSimpleName();
    /**
     * Minimum stored row count before any batch is attempted.
     */
    private static final int BATCH_SIZE_TO_PROCESS_THRESHOLD = 5;
    /**
     * Upper bound on messages per payload; with 23 stored rows of one unit, a send takes only the
     * ten oldest.
     */
    private static final int BATCH_SIZE_TO_SEND_TO_SERVER_THRESHOLD = 10;
    public static final String REALM_NAME = "LogServerMessagesDBEncrypted.realm";
    /**
     * One worker thread runs the queued send attempts strictly one after another.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Last known connectivity, starting as connected; update reacts only when the state changes.
     */
    private boolean networkConnectivity = true;
    private RealmConfiguration config;
    private Dal dal;
    private LogServerNetwork logServerNetwork;
    private Gson gson;
    private Semaphore batchProcessLock;
    private NetworkUtils networkUtils;

    /**
     * Builds the encrypted configuration and opens the file once to initialise the primary-key
     * generator for this Realm name. Failures are logged and reported instead of thrown; if one
     * happens before config is assigned, config stays null.
     */
    private LogServerMessagesDB() {
        try {
            RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder()
                    .name(REALM_NAME)
                    .compactOnLaunch()
                    .schemaVersion(0)
                    .migration(new LogServerMessagesDBMigration())
                    .modules(new LogServerMessagesDBModule());

            config = RealmUtils.get().getEncryptedInstance(configBuilder);

            // The generator is initialised with an open instance, which is closed right away
            // because only config is kept.
            Realm realm = Realm.getInstance(config);
            PrimaryKeyGeneratorForRealm.init(REALM_NAME, realm);
            realm.close();

        } catch (RealmFileException exception) {
            RealmUtils.get().logKeyDiagnostics(REALM_NAME, exception);
            Logger.log("Realm", "Failed to create Realm: LogServerMessagesDBEncrypted.realm with exception: " + exception.getMessage(), Logger.FILE_ONLY);
            String crashMsg = String.format(Locale.ENGLISH, "Failed to create Realm [%s] with exception [%s]", REALM_NAME, exception.getMessage());
            CrashReporter.reportCrash(new Exception(crashMsg));
        } catch (Exception e) {
            Logger.log("Realm", "Failed to create Realm: LogServerMessagesDBEncrypted.realm with exception: " + e.getMessage(), Logger.FILE_ONLY);
            String crashMsg = String.format(Locale.ENGLISH, "Failed to create Realm [%s] with exception [%s]", REALM_NAME, e.getMessage());
            CrashReporter.reportCrash(new Exception(crashMsg));
        }
    }

    /**
     * Lazy-holder idiom: the instance, and with it the Realm setup, is created on the first call,
     * and class loading makes that creation thread-safe.
     */
    public static LogServerMessagesDB getInstance() {
        return LogServerMessagesDBLazyHolder.getInstance();
    }

    /**
     * True only when the "registered" flag is set and at least BATCH_SIZE_TO_PROCESS_THRESHOLD
     * rows are stored; for example, 5 rows pass and 4 do not.
     */
    private boolean clearToProcessData(Realm currentRealm) {
        if(!Configurator.get().getBoolean("registered")) {
            return false;
        }
        return currentRealm.where(LogServerMessageWrapper.class).count() >= BATCH_SIZE_TO_PROCESS_THRESHOLD;
    }

    private void getDataAndSend() {
        // Each call enqueues one attempt, so many pushes enqueue many attempts, and each one
        // rechecks the threshold when it runs.
        executorService.execute(() -> {
            try(Realm currentRealm = getRealm()) {
                if (clearToProcessData(currentRealm)) {
                    List<LogServerMessageWrapper> rawMessagesList = new ArrayList<>();
                    List<Long> indexesList = new ArrayList<>();
                    long unitId = addDataMessagesList(currentRealm, rawMessagesList, indexesList);
                    String finalJsonMessage = messagesAreAvailable(rawMessagesList, unitId);
                    // The message ids travel with the payload so the completion callback knows
                    // exactly which rows to delete.
                    logServerNetwork.sendData(indexesList, finalJsonMessage);
                    // This blocks the single worker until a permit is available, and
                    // onNetworkSendingDone returns a permit whether or not the send succeeded.
                    // Until then the next queued attempt cannot start.
                    batchProcessLock.acquire();
                }
            } catch (Exception e) {
                Logger.log(TAG, "Failed to parse raw messages into a final json object with exception: " + e.getMessage(), Logger.FILE_ONLY);
            }
        });
    }

    private static class LogServerMessagesDBLazyHolder {
        private static final LogServerMessagesDB INSTANCE = new LogServerMessagesDB();

        static LogServerMessagesDB getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Opens a new instance on the calling thread from the singleton's config, and callers close it
     * with try-with-resources.
     */
    private Realm getRealm() {
        return Realm.getInstance(getInstance().config);
    }

    /**
     * Builds {"messages":[...],"unitId":n} by parsing each stored string as a JSON object, keeping
     * list order. A string that is not a JSON object throws and aborts the whole batch. Without an
     * injected Gson, plain toString is used.
     */
    private String messagesAreAvailable(List<LogServerMessageWrapper> rawMessagesList, long unitId) {
        JsonParser parser = new JsonParser();
        JsonArray jsonArray = new JsonArray();
        JsonObject mainObject = new JsonObject();

        for (LogServerMessageWrapper rawData : rawMessagesList) {
            JsonObject objectInList = parser.parse(rawData.getJsonString()).getAsJsonObject();
            jsonArray.add(objectInList);
        }
        mainObject.add("messages", jsonArray);
        mainObject.addProperty("unitId", unitId);

        if (gson == null) {
            return mainObject.toString();
        }

        return GsonInstrumentation.toJson(gson, mainObject);
    }

    /**
     * Fills both output lists with the oldest messages by ascending messageId, up to ten. It stops
     * at the first message whose unitId differs from the oldest one's and returns that unitId. For
     * example, unit ids 7, 7, 9, 7 give a batch of two messages for unit 7. It relies on at least
     * one stored row, which clearToProcessData ensures, since first() throws on empty results.
     */
    private long addDataMessagesList(Realm currentRealm, List<LogServerMessageWrapper> rawMessagesList, List<Long> indexesList) {
        RealmResults<LogServerMessageWrapper> realmListMessages = currentRealm.where(LogServerMessageWrapper.class).findAll().sort("messageId", Sort.ASCENDING);
        // Unmanaged copies, so the collected messages do not depend on the open Realm instance.
        List<LogServerMessageWrapper> listMessages = currentRealm.copyFromRealm(realmListMessages);
        LogServerMessageWrapper firstMessages = realmListMessages.first();
        long unitId = firstMessages.getUnitId();

        int maxMessagesToSendInChunk = Math.min(listMessages.size(), BATCH_SIZE_TO_SEND_TO_SERVER_THRESHOLD);
        for (int i = 0; i < maxMessagesToSendInChunk; i++) {
            LogServerMessageWrapper message = listMessages.get(i);
            if (message.getUnitId() != unitId) {
                break;
            }
            indexesList.add(message.getMessageId());
            rawMessagesList.add(message);
        }
        return unitId;
    }

    /**
     * Completion callback for a send. On success it deletes exactly the sent message ids in one
     * transaction. Either way it releases one semaphore permit so the waiting worker can continue,
     * and the finally block releases it even if the deletion fails. After a failed send the rows
     * remain and are picked up again by a later attempt.
     */
    public void onNetworkSendingDone(boolean success, List<Long> indexesList) {
        if (success) {
            try (Realm currentRealm = getRealm()) {
                currentRealm.executeTransaction(realm -> {
                    realm.where(LogServerMessageWrapper.class).in("messageId", indexesList.toArray(new Long[indexesList.size()])).findAll().deleteAllFromRealm();
                });
            } catch (Exception e) {
                Logger.log(TAG, "Failed to delete data from LogServerMessagesDB with exception: " + e.getMessage(), Logger.FILE_ONLY);
            } finally {
                batchProcessLock.release();
            }
        } else {
            batchProcessLock.release();
        }
    }

    /**
     * Stores synchronously, then schedules a send attempt even if the insert failed. Since
     * copyToRealm is used, a message whose messageId matches an existing row throws, and the error
     * is only logged.
     */
    public void pushToDb(LogServerMessageWrapper message) {
        try (Realm currentRealm = getRealm()) {
            currentRealm.executeTransaction(realm -> {
                realm.copyToRealm(message);
            });
        } catch (Exception e) {
            Logger.log(TAG, "Failed to push item: " + message.getClass().getName() + " into LogServerMessageDB with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
        getDataAndSend();
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        return DalCallbackReturnMethod.CallingThread;
    }

    /**
     * Injects the collaborators and returns this for chaining. The send path reads the network and
     * the semaphore, and falls back to toString when gson is null.
     */
    public LogServerMessagesDB setDependencies(Dal dal, Gson gson, LogServerNetwork network, Semaphore batchProcessLock, NetworkUtils networkUtils) {
        this.dal = dal;
        this.gson = gson;
        this.logServerNetwork = network;
        this.batchProcessLock = batchProcessLock;
        this.networkUtils = networkUtils;
        return this;
    }

    /**
     * Subscribes to connectivity changes; does nothing if no Dal was injected.
     */
    public void startComponent() {
        if (dal != null) {
            dal.registerForUpdates(DalDataTypeEnum.NetworkConnectivityChangedState, this);
        }
    }

    public void stopComponent() {
        if (dal != null) {
            dal.unregister(this);
        }
    }

    /**
     * Only a transition triggers work. Starting from true, a first "connected" event does nothing,
     * while false followed by true schedules a send. For this type, data must be a non-null
     * Boolean, or unboxing throws.
     */
    @Override
    public void update(DalDataTypeEnum type, Object data) {
        if (type == DalDataTypeEnum.NetworkConnectivityChangedState) {
            boolean isConnected = (boolean) data;
            if(isConnected != networkConnectivity) {
                networkConnectivity = isConnected;
                if (networkConnectivity) {
                    getDataAndSend();
                }
            }
        }
    }
}
