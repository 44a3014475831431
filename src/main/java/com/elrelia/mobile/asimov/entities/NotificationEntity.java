/*
 * Stores app notifications as Realm objects and wraps the database work on them in static helpers.
 * Entities come from a pushed message (id prefixed "fb_"), from a CriticalConditionNotification
 * (id equal to its type as text), or from JSON through the Gson-named fields. They are written
 * with insertOrUpdate, so a repeated primary key replaces the old row. Queries split rows by
 * category, 0 for the critical-condition helpers and 1 for the insight helpers, and return
 * detached copies that stay usable after each Realm instance is closed. saveCriticalConditionToDb
 * and clearOpposingCriticalConditionsByType act as a pair: the first refuses GPS or beacon
 * conditions while a blocking condition is stored, and the second deletes stored conditions of
 * types the given one excludes.
 */
package com.elrelia.mobile.asimov.entities;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.enums.CriticalConditionNotification;
import com.elrelia.mobile.asimov.enums.InsightsNotification;
import com.elrelia.mobile.asimov.enums.PopupTemplateType;
import com.elrelia.mobile.asimov.utilities.UiUtils;
import com.elrelia.mobile.asimov.utilities.annotations.DoNotStrip;
import com.yariksoffice.lingver.Lingver;

import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;
import io.realm.com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Realm model class. Comparable is implemented raw, so compareTo(Object) casts its argument, and
 * the ordering only groups entities by the "fb_" id prefix rather than sorting them fully.
 */
@DoNotStrip
public class NotificationEntity extends RealmObject implements Comparable,
        com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxyInterface {

    /**
     * Gson maps the JSON key "title" onto this field. The other annotated fields map
     * "description", "timeStamp", "iconURL" and "bottomColor" the same way, while unannotated
     * fields use their own names.
     */
    @SerializedName("title")
    private String notificationTitle;
    @SerializedName("description")
    private String notificationSubTitle;
    @SerializedName("timeStamp")
    private Date timestamp;
    @SerializedName("iconURL")
    private String notificationIconUrl;
    @SerializedName("bottomColor")
    private String bottomColor;

    /**
     * Language code current at creation, read from Lingver. saveCriticalConditionToDb compares
     * stored rows with the current language, not with this value on the incoming entity.
     */
    private String languageDisplayName;
    /**
     * New critical conditions start with this false, and setAllInsightsExposed sets it true for
     * every category 1 row. The getAll*Conditions helpers can filter on it being false.
     */
    private boolean exposed;
    private boolean read;
    /**
     * Primary key, so insertOrUpdate overwrites the row with an equal id. Message-built entities
     * use "fb_" plus a number, critical ones use the type number as text, and compareTo and
     * clearInsights test for the "fb_" substring.
     */
    @PrimaryKey
    private String notificationId;
    /**
     * Queried as 0 by the critical-condition helpers and as 1 by the insight helpers. Other values
     * show up only through getAllNotificationsUnManaged and the by-category query.
     */
    private int category;
    /**
     * Compared with CriticalConditionNotification.getType() values, and mapped back to an enum by
     * getCriticalConditionEnumType or getInsightsEnumType.
     */
    private int type;
    private long unixTimeStamp;
    /**
     * Drawable resource id copied from the critical condition enum when the entity is built from
     * one.
     */
    private int criticalConditionImageResId;
    /**
     * Stored as an index into PopupTemplateType.values(); see getTemplateType.
     */
    private int templateType;
    private int ouId;
    private String headerText;
    private String bodyText;
    private String buttonLink;
    private String buttonText;
    private String driverFullName;
    private String driverUserId;
    /**
     * Both image URLs may contain the "folder_name" and "retina_size" placeholders that their
     * getters replace.
     */
    private String mainImageUrl;
    private String backgroundImageUrl;

    /**
     * Public no-argument constructor that Realm needs to create instances. When the object is the
     * generated proxy, it first sets up the proxy's object context. A plain new instance stays
     * unmanaged until it is inserted.
     */
    public NotificationEntity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public NotificationEntity(long messageId, String title, String body, long type, long category, String buttonLink, String imageUrl) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // A message id of 0 falls back to the type. So messageId 42 gives "fb_42", while messageId
        // 0 with type 5 gives "fb_5", and all zero-id messages of one type share a primary key and
        // replace each other on save.
        if (messageId != 0) {
            realmSet$notificationId("fb_" + messageId);
        } else {
            realmSet$notificationId("fb_" + type);
        }
        realmSet$notificationTitle(title);
        realmSet$notificationSubTitle(body);
        // The long arguments are narrowed to int, so values outside the int range wrap around.
        realmSet$type((int) type);
        realmSet$category((int) category);
        realmSet$buttonLink(buttonLink);
        realmSet$notificationIconUrl(imageUrl);
        // Timestamp and exposed keep their defaults here, null and false.
        realmSet$languageDisplayName(Lingver.getInstance().getLanguage());
    }

    public NotificationEntity(CriticalConditionNotification criticalCondition, Context context) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$type(criticalCondition.getType());
        // The id is the type as text, so type 3 gives "3". At most one row per critical type can
        // exist, and a later save of that type replaces it.
        realmSet$notificationId(String.valueOf(realmGet$type()));
        realmSet$category(criticalCondition.getCategory());
        // The context must be the Application instance, or the cast throws ClassCastException.
        // Strings are resolved through the activity context when one is set, otherwise through the
        // application context.
        Context activityContext = ((Application) context).getActivityContext();
        if (activityContext == null) {
            activityContext = context;
        }

        realmSet$notificationTitle(activityContext.getString(criticalCondition.getTitle()));
        // A subtitle resource id of 0 means there is none and gives an empty string instead of a
        // resource lookup.
        realmSet$notificationSubTitle((criticalCondition.getSubTitle() == 0) ? "" : activityContext.getString(criticalCondition.getSubTitle()));
        // Each new critical condition is stamped with the current time and starts unexposed.
        realmSet$timestamp(new Date());
        realmSet$exposed(false);
        realmSet$criticalConditionImageResId(criticalCondition.getResourceId());
        realmSet$languageDisplayName(Lingver.getInstance().getLanguage());

    }

    /**
     * insertOrUpdate inserts the entity or overwrites the row with the same notificationId.
     * Failures are logged at ERROR and not rethrown.
     */
    public static void saveToDb(NotificationEntity entity) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm1 -> realm.insertOrUpdate(entity));
        } catch (Exception e) {
            String simpleClassName = NotificationEntity.class.getSimpleName();
            Logger.log(simpleClassName, "Failed to save " + entity.getClass().getName() +
                            " to db with exception: " + e.getMessage(),
                    Logger.ERROR);
        }
    }

    public static void saveToDb(List<NotificationEntity> list) {
        // An empty list returns without opening a Realm instance or a transaction.
        if (list.size() == 0)
            return;
        try (Realm realm = Realm.getDefaultInstance()) {
            // The whole list is written in one transaction, so if any write throws, none of the
            // list is committed and the error goes only to the log file.
            realm.executeTransaction(realm1 -> realm.insertOrUpdate(list));
        } catch (Exception e) {
            String simpleClassName = NotificationEntity.class.getSimpleName();
            Logger.log(simpleClassName, "Failed to save List response to db with exception: " + e.getMessage(),
                    Logger.FILE_ONLY);
        }
    }

    /**
     * Returns detached copies of every notification, newest timestamp first with ties broken by id
     * descending, then regrouped by compareTo. On any failure the returned list is empty.
     */
    public static List<NotificationEntity> getAllNotificationsUnManaged() {
        List<NotificationEntity> list = new ArrayList<>();
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery query = realm.where(NotificationEntity.class);
            RealmResults results = query
                    .sort(new String[]{"timestamp", "notificationId"}, new Sort[]{Sort.DESCENDING, Sort.DESCENDING})
                    .findAll();
            // copyFromRealm detaches the rows so the list stays usable after try-with-resources
            // closes the Realm.
            list = realm.copyFromRealm(results);
            // Reorders the timestamp/id-descending query result with compareTo. That comparator
            // places ids containing "fb_" first and returns 0 when both or neither contain it, so
            // the stable sort keeps query order within each group.
            Collections.sort(list);
        } catch (Exception e) {
            String simpleClassName = NotificationEntity.class.getSimpleName();
            Logger.log(simpleClassName, "Failed to retrieve notification list from Realm with exception: "
                            + e.getMessage(),
                    Logger.FILE_ONLY);
        }
        return list;
    }

    /**
     * Deletes only the first row whose type matches, so if several rows share a type, such as a
     * critical row and an "fb_" row, the others remain. No match is a no-op.
     */
    public static void removeEntityByType(int type) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm1 -> {
                NotificationEntity entity =
                        realm.where(NotificationEntity.class)
                                .equalTo("type", type)
                                .findFirst();
                if (entity != null) {
                    entity.deleteFromRealm();
                }
            });
        } catch (Exception e) {
            String simpleClassName = NotificationEntity.class.getSimpleName();
            Logger.log(simpleClassName, "Failed to remove entity by type: " + type +
                            " with exception: " + e.getMessage(),
                    Logger.ERROR);
        }
    }

    /**
     * Returns detached copies of category 0 rows in query order, optionally only those whose
     * exposed flag is false. No match, or any failure, gives an empty ArrayList.
     */
    public static List<NotificationEntity> getAllCriticalConditions(boolean getOnlyUnExposedItems) {
        List<NotificationEntity> list = new ArrayList<>();
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery query = realm.where(NotificationEntity.class)
                    .equalTo("category", 0);
            if (getOnlyUnExposedItems) {
                query.equalTo("exposed", false);
            }
            RealmResults results = query.findAll();
            // An empty result keeps the preallocated empty list instead of copying.
            if (!results.isEmpty()) {
                list = realm.copyFromRealm(results);
            }
        } catch (Exception e) {
            String simpleClassName = NotificationEntity.class.getSimpleName();
            Logger.log(simpleClassName, "Failed to retrieve notification list from Realm with exception: "
                            + e.getMessage(),
                    Logger.FILE_ONLY);
        }

        return list;
    }

    /**
     * Registers the listener on an asynchronous category 0 query, so results arrive through Realm
     * change notifications rather than a return value. If a step throws before the listener is
     * attached, the failure is only logged and the listener is not registered.
     */
    public static void getAllCriticalConditionsAsync(boolean getOnlyUnExposedItems, OrderedRealmCollectionChangeListener<RealmResults<NotificationEntity>> listener) {
        try {
            // The instance stays open so the async query can deliver results to the listener.
            Realm realm = Realm.getDefaultInstance();
            RealmQuery query = realm.where(NotificationEntity.class)
                    .equalTo("category", 0);
            if (getOnlyUnExposedItems) {
                query.equalTo("exposed", false);
            }

            // findAllAsync returns at once with results that load later, which is why the listener
            // is attached instead of reading the results here.
            RealmResults results = query.findAllAsync();
            results.addChangeListener(listener);
        } catch (Exception e) {
            String simpleClassName = NotificationEntity.class.getSimpleName();
            Logger.log(simpleClassName, "Failed to retrieve notification list from Realm with exception: "
                            + e.getMessage(),
                    Logger.FILE_ONLY);
        }
    }

    /**
     * Same as getAllCriticalConditions but for category 1. Any exception is dropped without
     * logging, and an empty list is returned.
     */
    public static List<NotificationEntity> getAllInsightsConditions(boolean getOnlyUnExposedItems) {
        List<NotificationEntity> list = new ArrayList<>();
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery query = realm.where(NotificationEntity.class)
                    .equalTo("category", 1);
            if (getOnlyUnExposedItems) {
                query.equalTo("exposed", false);
            }
            RealmResults results = query.findAll();
            if (!results.isEmpty()) {
                list = realm.copyFromRealm(results);
            }
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * Saves a critical condition entity to the DB:
     * When the same type of critical condition already exists in the current language, it will not be saved.
     * GPS reception/accuracy types: will not be saved while GPS is disabled or its permission is missing.
     * Beacon types: will not be saved while Bluetooth is disabled or its scanning permission is missing.
     * Returns TRUE if the item has been saved, FALSE otherwise.
     */
    public static boolean saveCriticalConditionToDb(NotificationEntity entity) {
        // Stays false when a matching row already exists, when a blocking condition is stored, or
        // when an exception is caught.
        boolean saved = false;
        try (Realm realm = Realm.getDefaultInstance()) {
            // Only save item if one of the same type and language does not already exist
            long count = realm.where(NotificationEntity.class)
                    .equalTo("type", entity.getType())
                    .equalTo("languageDisplayName", Lingver.getInstance().getLanguage())
                    .count();

            // A row of this type in another language does not count, so after a language change
            // the condition can be saved again. Because the id equals the type, insertOrUpdate
            // then replaces the old-language row.
            if (count == 0) {
                boolean shouldSave = true;
                // Types not listed here keep shouldSave true and are saved whenever the
                // type-and-language check passed.
                switch (entity.getCriticalConditionEnumType()) {
                    case MultiBeacons:
                    case NoValidBeacons:
                    case NoBeacons:
                        // Beacon conditions are blocked while a BleDisabled or
                        // BluetoothScanningPermission row is stored, in any language. For example,
                        // one BleDisabled row gives a count of 1, so shouldSave is false and the
                        // method returns false.
                        count = realm.where(NotificationEntity.class)
                                .equalTo("type", CriticalConditionNotification.BleDisabled.getType()).count()
                                +
                                realm.where(NotificationEntity.class)
                                        .equalTo("type", CriticalConditionNotification.BluetoothScanningPermission.getType()).count();
                        shouldSave = (count <= 0);

                        break;
                    case GpsReception:
                    case GpsAccuracy:
                        // GPS reception and accuracy are blocked the same way by a stored
                        // GpsDisabled or GpsPermission row.
                        count = realm.where(NotificationEntity.class)
                                .equalTo("type", CriticalConditionNotification.GpsDisabled.getType()).count()
                                +
                                realm.where(NotificationEntity.class)
                                        .equalTo("type", CriticalConditionNotification.GpsPermission.getType()).count();
                        shouldSave = (count <= 0);
                        break;
                }

                if (shouldSave) {
                    // The transaction body uses the outer realm, which is the same instance passed
                    // in as realm1.
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm1) {
                            realm.insertOrUpdate(entity);
                        }
                    });
                    saved = true;
                }

            }
        } catch (Exception e) {
            String simpleClassName = NotificationEntity.class.getSimpleName();
            Logger.log(simpleClassName, "Failed to save " + entity.getClass().getName() +
                            " to db with exception: " + e.getMessage(),
                    Logger.ERROR);
        }

        return saved;
    }

    /**
     * Deletes stored conditions whose types conflict with the given one, in every language, and
     * never the given type itself. GpsPermission clears GpsDisabled, and GpsDisabled clears
     * GpsReception and GpsAccuracy. BleDisabled and BluetoothScanningPermission clear all three
     * beacon types, and each beacon type clears the other two.
     */
    public static void clearOpposingCriticalConditionsByType(CriticalConditionNotification type) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm1 -> {
                RealmQuery query =
                        realm.where(NotificationEntity.class);

                switch (type) {
                    case GpsReception:
                    case GpsAccuracy:
                        // Returning from the lambda ends the transaction with nothing deleted.
                        return;
                    case GpsPermission:
                        query.equalTo("type", CriticalConditionNotification.GpsDisabled.getType());
                        break;
                    case GpsDisabled:
                        query.equalTo("type", CriticalConditionNotification.GpsReception.getType())
                                .or()
                                .equalTo("type", CriticalConditionNotification.GpsAccuracy.getType());
                        break;
                    case CriticalBattery:
                    case BatteryWhiteList:
                    case SamsungPowerSaveMode:
                    case ActivityRecognitionPermission:
                    case NotificationsPermission:
                    case UiOverlayPermission:
                        // The power-related and remaining permission types listed here also delete
                        // nothing.
                        return;
                    // NoBeacons removes the other two beacon states, leaving itself as the only
                    // beacon condition stored.
                    case NoBeacons:
                        query.equalTo("type", CriticalConditionNotification.MultiBeacons.getType())
                                .or()
                                .equalTo("type", CriticalConditionNotification.NoValidBeacons.getType());
                        break;
                    case BleDisabled:
                    case BluetoothScanningPermission:
                        query.equalTo("type", CriticalConditionNotification.NoBeacons.getType())
                                .or()
                                .equalTo("type", CriticalConditionNotification.MultiBeacons.getType())
                                .or()
                                .equalTo("type", CriticalConditionNotification.NoValidBeacons.getType());
                        break;
                    case MultiBeacons:
                        query.equalTo("type", CriticalConditionNotification.NoBeacons.getType())
                                .or()
                                .equalTo("type", CriticalConditionNotification.NoValidBeacons.getType());
                        break;
                    case NoValidBeacons:
                        query.equalTo("type", CriticalConditionNotification.NoBeacons.getType())
                                .or()
                                .equalTo("type", CriticalConditionNotification.MultiBeacons.getType());

                        break;
                }

                RealmResults results =
                        query
                                .findAll();

                // All matching rows are deleted inside the same transaction as the query.
                if (!results.isEmpty())
                    results.deleteAllFromRealm();
            });
        } catch (Exception e) {
            String simpleClassName = NotificationEntity.class.getSimpleName();
            Logger.log(simpleClassName, "Failed to remove Beacons critical conditions with exception: " + e.getMessage(),
                    Logger.ERROR);
        }

    }

    /**
     * Deletes every row of the three beacon types, regardless of category or language. This is the
     * same set cleared for BleDisabled in clearOpposingCriticalConditionsByType.
     */
    public static void removeCriticalBeaconEntities() {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm1 -> {
                RealmResults results =
                        realm.where(NotificationEntity.class)
                                .equalTo("type", CriticalConditionNotification.MultiBeacons.getType())
                                .or()
                                .equalTo("type", CriticalConditionNotification.NoValidBeacons.getType())
                                .or()
                                .equalTo("type", CriticalConditionNotification.NoBeacons.getType())
                                .findAll();

                if (results.size() > 0)
                    results.deleteAllFromRealm();
            });
        } catch (Exception e) {
            String simpleClassName = NotificationEntity.class.getSimpleName();
            Logger.log(simpleClassName,
                    "Failed to remove critical beacon conditions from Realm with excetion: " + e.getMessage(),
                    Logger.ERROR);
        }
    }

    /**
     * Deletes category 1 rows except those whose id contains "fb_", so message-built insights
     * survive while the others are cleared. The contains test is case-sensitive.
     */
    public static void clearInsights() {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm1 -> {
                RealmResults results =
                        realm
                                .where(NotificationEntity.class)
                                .equalTo("category", 1)
                                .not()
                                .contains("notificationId", "fb_")
                                .findAll();
                if (results.size() > 0)
                    results.deleteAllFromRealm();
            });
        } catch (Exception e) {
            String simpleClassName = NotificationEntity.class.getSimpleName();
            Logger.log(simpleClassName, "Failed to remove insights with exception: " + e.getMessage(),
                    Logger.ERROR);
        }
    }

    /**
     * Deletes every category 0 row in all languages, including rows written through saveToDb
     * rather than saveCriticalConditionToDb.
     */
    public static void clearAllCriticalConditions() {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm1 -> {
                RealmResults results =
                        realm
                                .where(NotificationEntity.class)
                                .equalTo("category", 0)
                                .findAll();
                if (results != null && results.size() > 0)
                    results.deleteAllFromRealm();
            });
        } catch (Exception e) {
            String simpleClassName = NotificationEntity.class.getSimpleName();
            Logger.log(simpleClassName,
                    "Failed to clear all critical conditions from DB with exception: " + e.getMessage(),
                    Logger.ERROR);
        }
    }

    /**
     * Marks every category 1 row as exposed, "fb_" rows included. The rows are managed, so
     * setExposed writes to the database and is committed with the transaction.
     */
    public static void setAllInsightsExposed() {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm1 -> {
                RealmResults<NotificationEntity> results =
                        realm
                                .where(NotificationEntity.class)
                                .equalTo("category", 1)
                                .findAll();
                if (results.size() > 0) {
                    for (NotificationEntity item : results) {
                        item.setExposed(true);
                    }
                }
            });
        } catch (Exception e) {
            String simpleClassName = NotificationEntity.class.getSimpleName();
            Logger.log(simpleClassName, "Failed to update EXPOSED value with exception: " + e.getMessage(),
                    Logger.ERROR);
        }
    }

    /**
     * Unlike the other queries, this has no try block, so an exception reaches the caller. The
     * copy is taken before close because managed results become invalid once the instance is
     * closed.
     */
    public static List<NotificationEntity> getNotificationEntitiesByCategoryUnmanaged(int category) {
        Realm realm = Realm.getDefaultInstance();
        List<NotificationEntity> results = realm.copyFromRealm(realm.where(NotificationEntity.class).equalTo("category", category).findAll());
        realm.close();
        return results;
    }

    /**
     * Builds five unmanaged sample entities in memory without saving them. Their ids, "9000" to
     * "9004", lack "fb_", so compareTo treats them all as one group.
     */
    public static List<NotificationEntity> getMockData() {
        NotificationEntity notificationEntity1 = new NotificationEntity();
        notificationEntity1.setCategory(1);
        notificationEntity1.setNotificationTitle("Congratulations");
        notificationEntity1.setNotificationSubTitle("You are number 1 in your team!");
        notificationEntity1.setType(7);
        notificationEntity1.setNotificationId(String.valueOf(9000));
        notificationEntity1.setTimestamp(new Date(1642495967000L));
        // The seconds value is the Date milliseconds divided by 1000, so 1642495967000 gives
        // 1642495967. It goes through realmSet$ directly because the class has no public setter
        // for it.
        notificationEntity1.realmSet$unixTimeStamp(1642495967);
        notificationEntity1.setNotificationIconUrl("https://imagesvc.timeincapp.com/v3/mm/image?url=https%3A%2F%2Fewedit.files.wordpress.com%2F2018%2F08%2Fsimp_homersingle08_f_hires2.jpg%3Fw%3D2000&w=1000&c=sc&poi=face&q=70");

        NotificationEntity.getAllCriticalConditions(false);

        NotificationEntity notificationEntity2 = new NotificationEntity();
        notificationEntity2.setCategory(1);
        notificationEntity2.setNotificationTitle("Better 1");
        notificationEntity2.setNotificationSubTitle("Better something A");
        notificationEntity2.setType(17);
        notificationEntity2.setNotificationId(String.valueOf(9001));
        notificationEntity2.setTimestamp(new Date(1642668767000L));
        notificationEntity2.realmSet$unixTimeStamp(1642668767);
        notificationEntity2.setNotificationIconUrl("https://imagesvc.timeincapp.com/v3/mm/image?url=https%3A%2F%2Fewedit.files.wordpress.com%2F2018%2F08%2Fsimp_homersingle08_f_hires2.jpg%3Fw%3D2000&w=1000&c=sc&poi=face&q=70");

        NotificationEntity notificationEntity3 = new NotificationEntity();
        notificationEntity3.setCategory(1);
        notificationEntity3.setNotificationTitle("Better 2");
        notificationEntity3.setNotificationSubTitle("Better something B");
        notificationEntity3.setType(19);
        notificationEntity3.setNotificationId(String.valueOf(9002));
        notificationEntity3.setTimestamp(new Date(1643273567000L));
        notificationEntity3.realmSet$unixTimeStamp(1643273567);
        notificationEntity3.setNotificationIconUrl("https://imagesvc.timeincapp.com/v3/mm/image?url=https%3A%2F%2Fewedit.files.wordpress.com%2F2018%2F08%2Fsimp_homersingle08_f_hires2.jpg%3Fw%3D2000&w=1000&c=sc&poi=face&q=70");

        NotificationEntity notificationEntity4 = new NotificationEntity();
        notificationEntity4.setCategory(1);
        notificationEntity4.setNotificationTitle("Better 3");
        notificationEntity4.setNotificationSubTitle("Better something C");
        notificationEntity4.setType(21);
        notificationEntity4.setNotificationId(String.valueOf(9003));
        notificationEntity4.setTimestamp(new Date(1643100767000L));
        notificationEntity4.realmSet$unixTimeStamp(1643100767);
        notificationEntity4.setNotificationIconUrl("https://imagesvc.timeincapp.com/v3/mm/image?url=https%3A%2F%2Fewedit.files.wordpress.com%2F2018%2F08%2Fsimp_homersingle08_f_hires2.jpg%3Fw%3D2000&w=1000&c=sc&poi=face&q=70");

        NotificationEntity notificationEntity5 = new NotificationEntity();
        notificationEntity5.setCategory(21);
        notificationEntity5.setNotificationTitle("Better 4");
        notificationEntity5.setNotificationSubTitle("Better something D");
        notificationEntity5.setType(21);
        notificationEntity5.setNotificationId(String.valueOf(9004));
        notificationEntity5.setTimestamp(new Date(1643273567000L));
        notificationEntity5.realmSet$unixTimeStamp(1643273567);
        notificationEntity5.setNotificationIconUrl("https://imagesvc.timeincapp.com/v3/mm/image?url=https%3A%2F%2Fewedit.files.wordpress.com%2F2018%2F08%2Fsimp_homersingle08_f_hires2.jpg%3Fw%3D2000&w=1000&c=sc&poi=face&q=70");

        List<NotificationEntity> list = new ArrayList<>();
        list.add(notificationEntity1);
        list.add(notificationEntity2);
        list.add(notificationEntity3);
        list.add(notificationEntity4);
        list.add(notificationEntity5);
        return list;
    }

    public String getNotificationTitle() {
        return realmGet$notificationTitle();
    }

    public String getNotificationSubTitle() {
        return realmGet$notificationSubTitle();
    }

    public String getNotificationIconUrl() {
        return realmGet$notificationIconUrl();
    }

    public String getBottomColor() {
        return realmGet$bottomColor();
    }

    public String getDriverUserId() {
        return realmGet$driverUserId();
    }

    public String getDriverFullName() {
        return realmGet$driverFullName();
    }

    public boolean isExposed() {
        return realmGet$exposed();
    }

    public boolean isRead() {
        return realmGet$read();
    }

    public String getNotificationId() {
        return realmGet$notificationId();
    }

    public int getCategory() {
        return realmGet$category();
    }

    public int getType() {
        return realmGet$type();
    }

    public long getUnixTimestamp() {
        return realmGet$unixTimeStamp();
    }

    public Date getTimestamp() {
        return realmGet$timestamp();
    }

    public int getCriticalConditionImageResId() {
        return realmGet$criticalConditionImageResId();
    }

    /**
     * Looks the enum up from the stored type; saveCriticalConditionToDb switches on this result.
     */
    public CriticalConditionNotification getCriticalConditionEnumType() {
        return CriticalConditionNotification.getCriticalIssueByType(realmGet$type());
    }

    public int getOuId() {
        return realmGet$ouId();
    }

    public String getHeaderText() {
        return realmGet$headerText();
    }

    public String getBodyText() {
        return realmGet$bodyText();
    }

    public String getButtonLink() {
        return realmGet$buttonLink();
    }

    public String getMainImageUrl() {
        // Null gives an empty string. Otherwise every "folder_name" becomes the device's
        // screen-density name and every "retina_size" is removed, so
        // "img/folder_name/aretina_size.png" with density name D becomes "img/D/a.png".
        if (realmGet$mainImageUrl() != null) {
            String folder = UiUtils.get().getDeviceScreenDensityName(Application.getContextFromApplicationClass());
            return realmGet$mainImageUrl().replace("folder_name", folder).replace("retina_size", "");
        }
        return "";
    }

    public String getBackgroundImageUrl() {
        // Applies the same placeholder substitution as getMainImageUrl to the background URL.
        if (realmGet$backgroundImageUrl() != null) {
            String folder = UiUtils.get().getDeviceScreenDensityName(Application.getContextFromApplicationClass());
            return realmGet$backgroundImageUrl().replace("folder_name", folder).replace("retina_size", "");
        }
        return "";
    }

    public PopupTemplateType getTemplateType() {
        // The stored int is used as an ordinal, so 0 gives the first constant. A value outside 0
        // to values().length - 1 throws ArrayIndexOutOfBoundsException.
        return PopupTemplateType.values()[realmGet$templateType()];
    }

    public String getButtonText() {
        return realmGet$buttonText();
    }

    /**
     * Returns the same field as getNotificationIconUrl.
     */
    public String getInsightImageUrl() {
        return realmGet$notificationIconUrl();
    }

    /**
     * Maps the stored type through InsightsNotification, the insight counterpart of
     * getCriticalConditionEnumType.
     */
    public InsightsNotification getInsightsEnumType() {
        return InsightsNotification.getInsightByType(realmGet$type());
    }

    /**
     * On a managed object these setters must run inside a write transaction, as
     * setAllInsightsExposed does. On an unmanaged copy they only change the fields until the copy
     * is saved again.
     */
    public void setTimestamp(Date timestamp) {
        realmSet$timestamp(timestamp);
    }

    public void setNotificationTitle(String notificationTitle) {
        realmSet$notificationTitle(notificationTitle);
    }

    public void setNotificationSubTitle(String notificationSubTitle) {
        realmSet$notificationSubTitle(notificationSubTitle);
    }

    public void setNotificationIconUrl(String notificationIconUrl) {
        realmSet$notificationIconUrl(notificationIconUrl);
    }

    public void setRead(boolean isRead) {
        realmSet$read(isRead);

    }

    public void setNotificationId(String notificationId) {
        realmSet$notificationId(notificationId);
    }

    public void setCategory(int category) {
        realmSet$category(category);
    }

    public void setCriticalConditionImageResId(int path) {
        realmSet$criticalConditionImageResId(path);
    }

    public void setExposed(boolean isExposed) {
        realmSet$exposed(isExposed);
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    /**
     * Raw Comparable entry point used by Collections.sort. A non-NotificationEntity argument
     * throws ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        return compareTo((NotificationEntity) o);
    }

    /**
     * A null notificationId on either side throws NullPointerException. The result is -1 when only
     * this id contains "fb_", 1 when only the other id does, and 0 otherwise.
     */
    public int compareTo(NotificationEntity other) {
        boolean thisFb = this.realmGet$notificationId().contains("fb_");
        boolean otherFb = other.realmGet$notificationId().contains("fb_");
        // Arguments are reversed so that "fb_" ids sort first. For this "fb_42" against other
        // "9000", compare(false, true) gives -1.
        return Boolean.compare(otherFb, thisFb);
    }

    @Override
    public String toString() {
        // Joins id, timestamp and subtitle with spaces; a null field prints as "null".
        return realmGet$notificationId() + " " + realmGet$timestamp() + " " + realmGet$notificationSubTitle();
    }

    /**
     * The realmGet$ and realmSet$ pairs implement the proxy interface. On a managed object,
     * Realm's generated proxy subclass overrides them to read and write the database, while on an
     * unmanaged object they touch these fields directly.
     */
    @Override
    public String realmGet$headerText() {
        return headerText;
    }

    @Override
    public int realmGet$ouId() {
        return ouId;
    }

    @Override
    public String realmGet$languageDisplayName() {
        return languageDisplayName;
    }

    @Override
    public void realmSet$languageDisplayName(String languageDisplayName) {
        this.languageDisplayName = languageDisplayName;
    }

    @Override
    public String realmGet$notificationTitle() {
        return notificationTitle;
    }

    @Override
    public void realmSet$notificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    @Override
    public String realmGet$notificationSubTitle() {
        return notificationSubTitle;
    }

    @Override
    public void realmSet$notificationSubTitle(String notificationSubTitle) {
        this.notificationSubTitle = notificationSubTitle;
    }

    @Override
    public Date realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public void realmSet$timestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String realmGet$notificationIconUrl() {
        return notificationIconUrl;
    }

    @Override
    public void realmSet$notificationIconUrl(String notificationIconUrl) {
        this.notificationIconUrl = notificationIconUrl;
    }

    @Override
    public String realmGet$bottomColor() {
        return bottomColor;
    }

    @Override
    public void realmSet$bottomColor(String bottomColor) {
        this.bottomColor = bottomColor;
    }

    @Override
    public boolean realmGet$exposed() {
        return exposed;
    }

    @Override
    public void realmSet$exposed(boolean exposed) {
        this.exposed = exposed;
    }

    @Override
    public boolean realmGet$read() {
        return read;
    }

    @Override
    public void realmSet$read(boolean isRead) {
        this.read = isRead;
    }

    @Override
    public String realmGet$notificationId() {
        return notificationId;
    }

    @Override
    public void realmSet$notificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    @Override
    public int realmGet$category() {
        return category;
    }

    @Override
    public void realmSet$category(int category) {
        this.category = category;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public long realmGet$unixTimeStamp() {
        return unixTimeStamp;
    }

    @Override
    public void realmSet$unixTimeStamp(long unixTimeStamp) {
        this.unixTimeStamp = unixTimeStamp;
    }

    @Override
    public int realmGet$criticalConditionImageResId() {
        return criticalConditionImageResId;
    }

    @Override
    public void realmSet$criticalConditionImageResId(int criticalConditionImageResId) {
        this.criticalConditionImageResId = criticalConditionImageResId;
    }

    @Override
    public int realmGet$templateType() {
        return templateType;
    }

    @Override
    public void realmSet$templateType(int templateType) {
        this.templateType = templateType;
    }

    @Override
    public String realmGet$buttonLink() {
        return buttonLink;
    }

    @Override
    public void realmSet$buttonLink(String buttonLink) {
        this.buttonLink = buttonLink;
    }

    @Override
    public String realmGet$bodyText() {
        return bodyText;
    }

    @Override
    public void realmSet$bodyText(String bodyText) {
        this.bodyText = bodyText;
    }

    @Override
    public String realmGet$buttonText() {
        return buttonText;
    }

    @Override
    public void realmSet$buttonText(String buttonText) {
        this.buttonText = buttonText;
    }

    @Override
    public String realmGet$driverFullName() {
        return driverFullName;
    }

    @Override
    public void realmSet$driverFullName(String driverFullName) {
        this.driverFullName = driverFullName;
    }

    @Override
    public String realmGet$driverUserId() {
        return driverUserId;
    }

    @Override
    public void realmSet$driverUserId(String driverUserId) {
        this.driverUserId = driverUserId;
    }

    @Override
    public void realmSet$headerText(String headerText) {
        this.headerText = headerText;
    }

    @Override
    public void realmSet$ouId(int ouId) {
        this.ouId = ouId;
    }

    @Override
    public String realmGet$mainImageUrl() {
        return mainImageUrl;
    }

    @Override
    public void realmSet$mainImageUrl(String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }

    @Override
    public String realmGet$backgroundImageUrl() {
        return backgroundImageUrl;
    }

    @Override
    public void realmSet$backgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }
}
