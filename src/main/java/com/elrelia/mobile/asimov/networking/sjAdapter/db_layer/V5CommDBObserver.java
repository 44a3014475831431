/*
 * Sends the Realm-stored queue of V5MessageWrapper rows to the event-to-network adapter in
 * batches, with at most one batch out at a time. A Realm change listener on a private
 * HandlerThread, Dal network and wake updates, start and doneSending each queue a task on a
 * single-thread executor. That task checks shouldStartProcessNextBatch, builds a batch, hands it
 * off and then blocks on batchProcessLock. doneSending is called from outside once the batch is
 * handled; it deletes the sent rows, releases the lock and queues the next check.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.db_layer;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.analytics.MonitorMessageManager;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.networking.sjAdapter.app_layer.V5CommFactory;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageAggregatedGps;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageEndTrip;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageMonitor;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageRealTimeGPS;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageStartTrip;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWriteParamReply;
import com.elrelia.mobile.asimov.utilities.GRCountDownTimer;
import com.elrelia.mobile.asimov.utilities.NetworkUtils;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

@SuppressWarnings("unused")
public class V5CommDBObserver implements DalUpdatableInterface {

    public final String TAG = "SJA";

    private static final int LEFT_OVER_TIMEOUT = 30;
    /**
     * Sets the most messages in one batch. When no high-priority message is queued, it is also the
     * least queue length needed to send. For example, with 7 routine messages queued, nothing goes
     * out until a 10th arrives.
     */
    private int batchSize = 10;
    private final GRCountDownTimer countDownTimer = new GRCountDownTimer();

    /**
     * Starts with zero permits, so acquire in the batch task blocks the executor's only thread
     * until doneSending releases. Later triggers then wait in the executor queue, which keeps at
     * most one batch outstanding.
     */
    private final java.util.concurrent.Semaphore batchProcessLock = new java.util.concurrent.Semaphore(0);

    private boolean printGotLockLog = true;
    private boolean printReleaseLockLog = true;

    /**
     * Gives a Looper for the Realm change listener, and is the only thread on which listeningRealm
     * is opened, listened to and closed.
     */
    private final HandlerThread handlerThread = new HandlerThread("V5CommDbObserver");
    private final Handler handler;
    /**
     * Has one worker thread, so batch tasks run strictly in order, and each task re-checks the
     * queue state when its turn comes.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, "sJMessageReadyForProcessing");
        }
    });
    /**
     * Runs on the handler thread after commits to the listened Realm, so a newly stored message
     * can start a batch.
     */
    private RealmChangeListener realmListener = o -> {
        Logger.log(TAG, "DB Observer triggered... calling messageReadyToProcess", Logger.FILE_ONLY);
        sJMessageReadyForProcessing();
    };
    /**
     * Hold the last logged sizes. The value -1 makes the first value always log. After that, a
     * line is written only when a value changes, so repeated triggers don't flood the log.
     */
    private int messagesToSendSizeForLog = -1;
    private int resultsSizeForLog = -1;
    private long leftCountForLog = -1;
    /**
     * Volatile because update writes it on the Dal callback thread while the executor task reads
     * it. It is seeded from the current network state when the object is built.
     */
    private volatile boolean isNetworkAvailable = NetworkUtils.get().isNetworkingAvailable();
    /**
     * Realm holding realmListener. Touched only on the handler thread.
     */
    private Realm listeningRealm;

    public V5CommDBObserver() {
        // The thread must be started first, because HandlerThread.getLooper returns null for a
        // thread that isn't running.
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());

        // registration for network status changes
        Dal dal = Dal.getInstance();
        dal.registerForUpdates(DalDataTypeEnum.NetworkConnectivityChangedState, this);
        dal.registerForUpdates(DalDataTypeEnum.WakeFromBackgroundWithNetwork, this);
    }

    private void doLog(String log) {
        Logger.log(TAG, log, Logger.FILE_ONLY);
    }

    /**
     * Posts the work so the Realm is created, listened on and closed on the same looper thread. A
     * second true keeps the existing instance, and false with no listener does nothing.
     */
    private void shouldListenToDbChanges(final boolean shouldListen) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (shouldListen) {
                    if (listeningRealm == null) {
                        listeningRealm = V5CommFactory.getCommDB().getRealm();
                        listeningRealm.addChangeListener(realmListener);
                    }
                } else if (listeningRealm != null) {
                    listeningRealm.removeChangeListener(realmListener);
                    listeningRealm.close();
                    listeningRealm = null;
                }
            }
        });
    }

    /**
     * Scans every queued wrapper and returns true at the first trip start, trip end, aggregated
     * GPS, real-time GPS or write-param reply. A monitor row counts only if its parsed monitorType
     * equals the GeneralEvent server value. Rows with an empty class name are skipped. A monitor
     * row that fails to parse is logged and the scan goes on, and any other failure yields false.
     */
    private boolean messageQueueContainsHighPriorityMessage() {

        boolean highPriority = false;
        try {
            try (Realm realm = V5CommFactory.getCommDB().getRealm()) {
                RealmQuery<V5MessageWrapper> query = realm.where(V5MessageWrapper.class);
                RealmResults<V5MessageWrapper> results = query.findAll();
                if (results.size() > 0) {
                    for (V5MessageWrapper wrapper : results) {
                        String className = wrapper.getClassTypeName();
                        if (!TextUtils.isEmpty(className)) {
                            if (className.equals(V5MessageEndTrip.class.getName()) ||
                                    className.equals(V5MessageStartTrip.class.getName()) ||
                                    className.equals(V5MessageAggregatedGps.class.getName()) ||
                                    className.equals(V5MessageRealTimeGPS.class.getName())) {
                                highPriority = true;
                                break;
                            } else if (className.equals(V5MessageMonitor.class.getName())) {
                                try {
                                    Gson gson = new Gson();
                                    V5MessageMonitor monitorMessage = gson.fromJson(wrapper.getJsonString(), V5MessageMonitor.class);
                                    if (monitorMessage.monitorType == MonitorMessageManager.MonitorType.GeneralEvent.serverValue) {
                                        highPriority = true;
                                        break;
                                    }
                                } catch (Exception e) {
                                    Logger.log(TAG, "Failed to convert Wrapper message to V5MessageMonitor instance with exception: " + e.getMessage(), Logger.FILE_ONLY);
                                }
                            } else if (className.equals(V5MessageWriteParamReply.class.getName())) {
                                highPriority = true;
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.log(TAG, "Failed to determine message with high priority with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
        Logger.log(TAG, String.format(java.util.Locale.ENGLISH, "Messages batch contains high priority messages [%b]", highPriority), Logger.FILE_ONLY);
        return highPriority;
    }

    /**
     * Sends the oldest rows by messageId, up to batchSize. The batch stops before the first row
     * whose unitId differs from the oldest row's, and right after an end-trip row. For example,
     * ids 1 and 2 for unit A followed by id 3 for unit B give a batch of 1 and 2, though fetchSize
     * is 3.
     */
    private void sJMessageReadyForProcessing() {
        executorService.execute(() -> {
            if (!shouldStartProcessNextBatch()) {
                return;
            }

            try (Realm realm = V5CommFactory.getCommDB().getRealm()) {
                RealmQuery<V5MessageWrapper> query = realm.where(V5MessageWrapper.class);
                RealmResults<V5MessageWrapper> results = query.findAll().sort("messageId", Sort.ASCENDING);
                // first throws on an empty queue, which the count check before it normally rules
                // out. Any exception ends the task without waiting on the lock.
                long unitId = results.first().getUnitId();
                int fetchSize = Math.min(results.size(), batchSize);
                List<V5MessageWrapper> messagesToSend = new ArrayList<>();
                for (int i = 0; i < fetchSize; ++i) {
                    V5MessageWrapper messageWrapper = results.get(i);
                    String className = messageWrapper.getClassTypeName();
                    if (messageWrapper.getUnitId() == unitId) {
                        // Copies detach the rows from this Realm, so they stay usable after it
                        // closes at the end of the try block.
                        messagesToSend.add(realm.copyFromRealm(messageWrapper));
                        if (className.equals(V5MessageEndTrip.class.getName())) {
                            Logger.log("Cookie","V5CommDBObserver - Finish trip message present. Setting DELETE SJ ADAPTER to TRUE",Logger.FILE_ONLY);
                            // An end-trip message sets the deleteSjAdapterCookie flag and closes
                            // the batch, so no later message shares a batch with it.
                            Configurator.get().updateConfigurationAndSyncToDBNow("deleteSjAdapterCookie", true);
                            break;
                        }
                    } else {
                        // a batch only holds messages of a single unit
                        break;
                    }
                }
                long leftCount = results.size();
                if (messagesToSend.size() != messagesToSendSizeForLog || leftCount != resultsSizeForLog) {
                    messagesToSendSizeForLog = messagesToSend.size();
                    resultsSizeForLog = (int) leftCount;
                    Logger.log(TAG, "Sending batch messages " + messagesToSend.size() + ", left to process " + leftCount, Logger.FILE_ONLY);
                }

                // The task blocks right after this call until doneSending releases a permit. The
                // Realm opened by this try stays open during that wait.
                V5CommFactory.getEventToNetworkAdapter().messageAvailable(messagesToSend, unitId);
                //lets wait for the finish processing event from the outside
                batchProcessLock.acquire();
            } catch (Exception e) {
                doLog("Failed to serialize messages before sending to sjAdapter with exception: " + e.getMessage() + " Releasing batchProcessLock");
            }
        });
    }

    /**
     * Allows a batch only when the network is up, the registered flag is set and the queue is not
     * empty. Then a high-priority message allows sending at once; otherwise the queue must hold at
     * least batchSize rows. For example, 12 routine rows return true and 4 return false.
     */
    private boolean shouldStartProcessNextBatch() {

        if (!isNetworkAvailable) {
            doLog("No network when checking shouldStartProcessNextBatch");
            return false;
        }

        if (!Configurator.get().getBoolean("registered")) {
            doLog("Not logged in when checking shouldStartProcessNextBatch");
            return false;
        }

        long leftCount = messagesCountInDb();
        if (leftCount == 0) {
            return false;
        }

        if (messageQueueContainsHighPriorityMessage()) {
            doLog("We have high priority message in queue. Sending SJA messages.");
            return true;
        }

        if (leftCount >= batchSize) {
            if (leftCount != leftCountForLog) {
                leftCountForLog = leftCount;
                doLog(String.format(java.util.Locale.ENGLISH, "shouldStartProcessNextBatch will return true with leftCount [%d]", leftCount));
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * A null list deletes nothing, so the queued retry picks the same oldest rows again.
     * Otherwise, every row with one of the given messageIds is deleted in one transaction.
     */
    public void doneSending(List<Long> ids) {

        if (ids == null) {
            batchProcessLock.release();
            sJMessageReadyForProcessing();
            return;
        }

        try (Realm realm = V5CommFactory.getCommDB().getRealm()) {
            realm.executeTransaction(realm1 -> {
                RealmResults<V5MessageWrapper> results = realm1.
                        where(V5MessageWrapper.class)
                        .in("messageId", ids.toArray(new Long[ids.size()]))
                        .findAll();
                Logger.log(TAG, "About to delete " + results.size() + " messages from Realm", Logger.FILE_ONLY);
                results.deleteAllFromRealm();
            });
            long leftCount = messagesCountInDb();
            Logger.log(TAG, "Finish batch, left to process " + leftCount, Logger.FILE_ONLY);
        } catch (Exception e) {
            Logger.log(TAG, "Failed to delete from realm with exception: " + e.getMessage(), Logger.FILE_ONLY);
        } finally {
            doLog("Releasing batchProcessLock in finally in doneSending function");

            // Releasing in finally frees the waiting batch task even when the delete fails.
            // Without it, the executor's only thread would stay blocked.
            batchProcessLock.release();
        }

        // Queues the next check, which sends again only if shouldStartProcessNextBatch still
        // allows it.
        sJMessageReadyForProcessing();
    }

    /**
     * Counts all queued wrappers with a short-lived Realm opened on the calling thread.
     */
    public long messagesCountInDb() {
        long ans = 0;
        Realm realm = V5CommFactory.getCommDB().getRealm();
        RealmQuery<V5MessageWrapper> query = realm
                .where(V5MessageWrapper.class);
        ans = query.count();
        realm.close();
        return ans;
    }

    public void onDestroy() {
        Dal.getInstance().unregister(this);
        shouldListenToDbChanges(false);
        // Queued behind the listener's removal, so no change notification reaches a shut executor.
        handler.post(executorService::shutdown);
        // quitSafely still runs the two messages already posted above before the looper stops.
        handlerThread.quitSafely();
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        return DalCallbackReturnMethod.WorkerThread;
    }

    /**
     * Listens for DB changes only while the network is up. It also tries a batch at once, so rows
     * stored earlier don't wait for a new commit.
     */
    public void start() {
        shouldListenToDbChanges(isNetworkAvailable);

        if (isNetworkAvailable) {
            sJMessageReadyForProcessing();
        }
    }

    @Override
    public void update(DalDataTypeEnum key, final Object val) {
        // Losing the network stops the DB listener and deletes the messageId -1 row. Regaining it
        // restarts the listener and tries a batch. A wake with network only tries a batch.
        switch (key) {
            case NetworkConnectivityChangedState:
                isNetworkAvailable = (boolean) val;
                shouldListenToDbChanges(isNetworkAvailable);
                if (isNetworkAvailable) {
                    sJMessageReadyForProcessing();
                } else {
                    removeRealTimeMessagesFromDB();
                }
                break;
            case WakeFromBackgroundWithNetwork:
                sJMessageReadyForProcessing();
                break;
        }
    }

    /**
     * Deletes the first wrapper found with messageId -1, if any, in its own transaction. Failures
     * are logged and ignored.
     */
    public void removeRealTimeMessagesFromDB() {
        try (Realm realm = V5CommFactory.getCommDB().getRealm()) {
            V5MessageWrapper messageWrapper = realm.where(V5MessageWrapper.class)
                    .equalTo("messageId", Integer.valueOf(-1))
                    .findFirst();
            if (messageWrapper != null) {
                realm.executeTransaction(realm1 -> messageWrapper.deleteFromRealm());
            }
        } catch (Exception e) {
            Logger.log(TAG, "Failed to remove RealTimeGPSMessage on network disabled with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
    }
}
