/*
 * Static helpers that open the acceleration-calibration Realm through AccCalibrationDB, run one
 * query or write transaction, and close the instance again with try-with-resources. Writes (upsert
 * and delete) catch any Throwable, log it, report it to CrashReporter and return false, or true on
 * success. Queries that return records give detached copies made with copyFromRealm. Four of the
 * queries catch exceptions and return 0 or null after reporting them, while countAreaRecords,
 * findBestScoredSamplesInArea and the two getAccCalibrationSamples methods let exceptions reach
 * the caller.
 */
package com.elrelia.mobile.asimov.be.ed.gfp.accCalibration;

import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Collection;
import java.util.List;

/**
 * this class will hold the persistence actions for acceleration calibration
 * 
 */

public class AccCalibrationPersistence {

	/**
	 * upsert element to accCalibrationDB
	 */
	public static boolean upsertAccCalibrationDB(final RealmObject objectToSave) {
		boolean commitSuccess = true;

		// The Realm opened here is closed when the block exits. executeTransaction commits when
		// execute returns normally; if execute throws, it cancels the transaction and rethrows, so
		// the catch below sees the error.
		try (Realm realm = getAccCalibrationRealm()){
			realm.executeTransaction(new  Realm.Transaction(){
				@Override
				public void execute(Realm realm) {                
					// insertOrUpdate overwrites an existing record with a matching primary key or
					// inserts a new one. The sampleID log line only applies when the object is an
					// AccCalibrationRealmObject.
					realm.insertOrUpdate(objectToSave);
					if (objectToSave instanceof AccCalibrationRealmObject ){
						AccCalibrationRealmObject objectToSaveCasted= (AccCalibrationRealmObject)objectToSave;
						Logger.log("AccCalibrationPersistence", "Finished update DB with new remote param: " + objectToSaveCasted.realmGet$sampleID(), Logger.DEBUG);
					}
				}
			});

		}
		catch (Throwable e)
		{
			if (objectToSave instanceof AccCalibrationRealmObject ){
				AccCalibrationRealmObject objectToSaveCasted= (AccCalibrationRealmObject)objectToSave;
				Logger.log("AccCalibrationPersistence", "Failed to update DB with new remote param: " + objectToSaveCasted.realmGet$sampleID(), Logger.DEBUG);
			}
			Logger.log("AccCalibrationPersistence", e.getMessage(), Logger.ERROR);			
			CrashReporter.reportCrash(e);
			// Any failure ends here and yields false, whether it came from opening the Realm or
			// from inside the cancelled transaction.
			commitSuccess = false;
		}

		return commitSuccess;
	}

	/**
	 * upsert elements to accCalibrationDB
	 */
	public static boolean upsertAccCalibrationDB(final Collection<? extends RealmObject> objectsToSave) {
		boolean commitSuccess = true;

		// Same pattern as the single-object overload, but the whole collection goes into one
		// transaction, so on failure none of the objects are committed.
		try (Realm realm = getAccCalibrationRealm()){
			realm.executeTransaction(new  Realm.Transaction(){
				@Override
				public void execute(Realm realm) {                
					realm.insertOrUpdate(objectsToSave);
				}
			});

		}
		catch (Throwable e)
		{
			Logger.log("AccCalibrationPersistence", e.getMessage(), Logger.ERROR);                                                            
			CrashReporter.reportCrash(e);
			commitSuccess = false;
		}

		return commitSuccess;
	}


	/**
	 * counts the number of records with the given {@code area} id
	 *
	 * @param area
	 *            - area id value
	 *
	 * @return the number of records with the give area id
	 */
	public static long countAreaRecords(int area){
		// Exceptions from opening or querying the Realm are not caught here and pass to the
		// caller.
		try (Realm realm = getAccCalibrationRealm()){
			return realm.where(AccCalibrationRealmObject.class).equalTo("sampleArea", area).count();
		}
	}

	/**
	 * find the lowest scored records in a given area
	 */
	public static List<AccCalibrationRealmObject> findBestScoredSamplesInArea(int amountToInclude, int areaIndex) {
		try (Realm realm = getAccCalibrationRealm()){                                        
			RealmResults<AccCalibrationRealmObject> bestScoredSamples = realm.where(AccCalibrationRealmObject.class).equalTo("sampleArea", areaIndex).findAll();
			// Best scored means lowest sampleScore, so the area's records are sorted ascending and
			// the first amountToInclude are taken. For example, scores 0.4, 0.1 and 0.9 with
			// amountToInclude 2 give the records scored 0.1 and 0.4. amountToInclude must not
			// exceed the area's record count (see countAreaRecords), because subList throws
			// IndexOutOfBoundsException otherwise.
			bestScoredSamples = bestScoredSamples.sort("sampleScore", Sort.ASCENDING);                                          
			// copyFromRealm detaches the records, so the returned list stays readable after the
			// try block closes the Realm.
			return realm.copyFromRealm(bestScoredSamples.subList(0, amountToInclude));
		}
	}

	/**
	 * find gravity average
	 */
	public static double findGravityAverage() {
		try (Realm realm = getAccCalibrationRealm()){                                        
			double gravityAvg = 0;
			// Averages the gravity field over every stored record in every area. Any exception is
			// reported and 0 is returned.
			gravityAvg = realm.where(AccCalibrationRealmObject.class).average("gravity");                  
			return gravityAvg;
		}catch (Exception e){
			CrashReporter.reportCrash(e);
			CrashReporter.enhanceCrashWithLog("Attempt to query realm.where(AccCalibrationRealmObject.class)\n.average(\"gravity\")"+"realm AccCalibrationDB failed with exception: " + e.getMessage());
			return 0;
		}		
	}


	/**
	 * find first highest scored records in a given area
	 */
	public static AccCalibrationRealmObject findHighestScoreInArea(int areaIndex) {
		try (Realm realm = getAccCalibrationRealm()){
			// This uses two queries: the first finds the area's highest sampleScore, and the
			// second returns the first record with exactly that score, so a tie yields whichever
			// record the query finds first. For an empty area, max returns null and doubleValue
			// throws, which the catch turns into a crash report and a null result.
			double maxSamplesScore = realm.where(AccCalibrationRealmObject.class).equalTo("sampleArea", areaIndex).max("sampleScore").doubleValue();                        
			AccCalibrationRealmObject highestScoreItem = realm.where(AccCalibrationRealmObject.class).equalTo("sampleArea", areaIndex).equalTo("sampleScore",maxSamplesScore).findFirst();
			if (highestScoreItem != null) { //if element found return it else return null
				return realm.copyFromRealm(highestScoreItem);
			}
			else {
				return null;
			}              
		}catch (Exception e){
			CrashReporter.reportCrash(e);
			CrashReporter.enhanceCrashWithLog("Attempt to query realm.where(AccCalibrationRealmObject.class)\n.equalTo(\"sampleArea\", areaIndex).equalTo(\"sampleScore\", maxSamplesScore).findFirst().findFirst()"+" from realm AccCalibrationDB failed with exception: " + e.getMessage());
			return null;
		}		
	}

	/**
	 * gets the accCalibrationDB from device
	 */
	public static Realm getAccCalibrationRealm() {
		// Each call opens a new Realm instance that must be closed, and every method here does so
		// with try-with-resources.
		return AccCalibrationDB.getRealm();
	}

	/**
	 * retrieve all elements from accCalibrationDB
	 */
	public static List<AccCalibrationRealmObject> getAccCalibrationSamples() {
		try (Realm realm = getAccCalibrationRealm()){                                        
			RealmResults<AccCalibrationRealmObject> allEntries = realm.where(AccCalibrationRealmObject.class).findAll();
			if (allEntries == null) {
				return (null);
			} 			
			// The copy is needed because the managed results become unusable once the Realm is
			// closed at the end of the try block.
			return realm.copyFromRealm (allEntries);
		}
	}

	/**
	 * find records in specified area
	 */
	public static List<AccCalibrationRealmObject> getAccCalibrationSamplesFromArea(int areaIndex) {
		try (Realm realm = getAccCalibrationRealm()){                                        
			RealmResults<AccCalibrationRealmObject> allEntries = realm.where(AccCalibrationRealmObject.class).equalTo("sampleArea", areaIndex).findAll();
			if (allEntries == null) {
				return (null);
			} 			
			return realm.copyFromRealm (allEntries);
		}
	}

	/**
	 * find last sampleID
	 * return 0 if table is empty
	 */
	public static int getLastSampleID() {
		try (Realm realm = getAccCalibrationRealm()){                                        
			// On an empty table max returns null, so intValue throws and the catch supplies 0,
			// also reporting it to CrashReporter.
			return realm.where(AccCalibrationRealmObject.class).max("sampleID").intValue();
		}catch (Exception e){
			CrashReporter.reportCrash(e);
			CrashReporter.enhanceCrashWithLog("Attempt to query realm.where(AccCalibrationRealmObject.class)\n.max(\"sampleID\")"+"realm AccCalibrationDB failed with exception: " + e.getMessage());
			return 0;
		}		
	}

	/**
	 * find gravity value of specified sample 
	 */
	public static double getSampleGravity(int sampleID) {
		try (Realm realm = getAccCalibrationRealm()){                                        
			// If no record has this sampleID, findFirst returns null and the dereference throws.
			// The catch then reports it and returns 0, so 0 also stands for a missing sample.
			return realm.where(AccCalibrationRealmObject.class).equalTo("sampleID", sampleID).findFirst().realmGet$gravity();
		}catch (Exception e){
			CrashReporter.reportCrash(e);
			CrashReporter.enhanceCrashWithLog("Attempt to query realm.where(AccCalibrationRealmObject.class)\n.equalTo(\"sampleID\", sampleID).findFirst().gravity"+"realm AccCalibrationDB failed with exception: " + e.getMessage());
			return 0;
		}		
	}

	/**
	 * delete specific SampleID
	 */
	public static boolean removeRecord(final int sampleID) {
		boolean commitSuccess = true;

		try (Realm realm = getAccCalibrationRealm()){                                        
			realm.executeTransaction(new Realm.Transaction() {
				@Override
				public void execute(Realm realm) {
					// Deletes every record with this sampleID in one transaction. An ID with no
					// records deletes nothing and still returns true.
					realm.where(AccCalibrationRealmObject.class).equalTo("sampleID", sampleID).findAll().deleteAllFromRealm();
				}
			});
		}
		catch (Throwable e)
		{
			// Failures are logged under the class's simple name, reported, and turned into a false
			// result.
			Logger.log(AccCalibrationPersistence.class.getSimpleName(), e.getMessage(), Logger.ERROR);			
			CrashReporter.reportCrash(e);
			commitSuccess = false;
		}
		return commitSuccess;
	}
}
