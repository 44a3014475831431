/*
 * Sends diagnostic data to support in background tasks, each returning a jdeferred Promise
 * resolved with an integer result code, where -1 marks a local failure. openSupportCase builds a
 * case entity holding a zipped, Base64-encoded LogService report and posts it through Dal. The
 * three email methods build a SendGrid message, add file attachments and send it with the shared
 * SendGrid client; two of them also add a text summary of the user and device. The work runs
 * inside Tasks.executeInBackground, so every method returns its promise at once and callers react
 * in done or fail handlers. openSupportCase shares one static Deferred across calls and clears it
 * after resolving, while each email method creates its own.
 */
package com.elrelia.mobile.asimov.utilities;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.EnvProperties;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.core.io.IOUtils;
import com.elrelia.mobile.asimov.core.networking.requestEntities.Attachment;
import com.elrelia.mobile.asimov.core.networking.requestEntities.OpenSupportCaseEntity;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuInfo;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.database.RealmUtils;
import com.elrelia.mobile.asimov.managers.RtaManager;
import com.elrelia.mobile.asimov.services.LogService;
import com.nanotasks.Completion;
import com.nanotasks.Tasks;
import com.sendgrid.SendGrid;
import com.sendgrid.SendGridException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.jdeferred.Deferred;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

/**
 * Every member is static, and the only state is the two static fields below.
 */
public class SupportUtils {
    public static final String TAG = "SupportUtils";

    /**
     * Built once at class load from a string resource token, so the application context must
     * already be available when this class is first touched.
     */
    private static final SendGrid sendgrid = new SendGrid(Application.getContextFromApplicationClass().getString(R.string.send_grid_token));
    /**
     * openSupportCase sets this to null after resolving it, so the next call starts with a new
     * object.
     */
    private static Deferred<Integer, Void, Void> deffered = new DeferredObject<>();

    /**
     * Resolves with Dal's response code, with 202 when that response is null, or with -1 when
     * building the report or the request fails. isLimited is appended to the subject and passed to
     * createReportFile.
     */
    public static Promise<Integer, Void, Void> openSupportCase(final Context context, final String subject, final String description, final Date eventTime, final boolean isLimited) {
        // A non-null value means an earlier call has not resolved yet or this is a retry, and both
        // calls then share one promise.
        if (deffered == null) {
            deffered = new DeferredObject<>();
        }
        // The promise is read before scheduling because the background task may null the field
        // before this method returns.
        final Promise<Integer, Void, Void> promise = deffered.promise();

        Tasks.executeInBackground(context, () -> {
            final OpenSupportCaseEntity openSupportCaseEntity = new OpenSupportCaseEntity();

            // Example: subject "GPS lost" with isLimited true becomes "GPS lost (LIMITED)".
            openSupportCaseEntity.subject = subject + String.format(Locale.ENGLISH, " (%s)", isLimited ? "LIMITED" : "NORMAL");
            openSupportCaseEntity.description = description;
            openSupportCaseEntity.caseDate = eventTime;
            openSupportCaseEntity.appVersion = "11.1.0.300001717";
            openSupportCaseEntity.deviceModel = Configurator.get().getString("hardwareType");
            openSupportCaseEntity.osVersion = Configurator.get().getString("OSVersion");

            // Any exception while building or encoding the report ends the attempt here with -1,
            // and the server is not contacted.
            try {
                LogService logService = DI.getRootInjector().getInstance(LogService.class);

                File supportFolder = logService.createReportFile(isLimited);

                // The report's name and its Base64 content form the only attachment, and the
                // extension is passed separately as ".zip".
                Attachment attachment = new Attachment(supportFolder.getName(), ".zip", IOUtils.encodeFileToBase64Binary(supportFolder));
                openSupportCaseEntity.attachments = Collections.singletonList(attachment);
            } catch (Exception e) {
                Logger.log(TAG, "Failed to openSupportCase with exception:  " + e.toString(), Logger.ERROR);
                // The field is cleared after resolving so a later call builds a new deferred
                // instead of resolving this finished one a second time.
                deffered.resolve(-1); // resolve gracefully
                deffered = null;

                return null;
            }

            // These callbacks can run after the lambda has returned, so the deferred is resolved
            // from them and not from the Completion.
            Dal.getInstance().openSupportCase(openSupportCaseEntity).done(integerResponse -> {
                // A null response is reported as 202.
                deffered.resolve(integerResponse != null ? integerResponse.code() : 202);
                deffered = null;
            }).fail(throwable -> {
                throwable.printStackTrace();

                String error = throwable.getMessage();

                // A retry happens only when a non-limited attempt fails with a message containing
                // "Broken pipe". A limited attempt that fails always resolves -1, so at most one
                // retry occurs.
                if (!isLimited && error != null && error.contains("Broken pipe")) {
                    // The field is left set, so the retry reuses this deferred and the first
                    // caller's promise gets the retry's outcome. The promise returned by the retry
                    // itself is ignored.
                    openSupportCase(context, subject, description, eventTime, true); // retry as limited
                } else {
                    deffered.resolve(-1); // but resolve gracefully
                    deffered = null;
                }
            });

            return null;
        }, new Completion<Void>() {
            @Override
            public void onSuccess(Context context, Void aVoid) {
                // nothing to do...
            }

            @Override
            public void onError(Context context, Exception e) {
            }
        });

        // The promise is taken from the deferred that is current before the task is scheduled.
        return promise;
    }

    /**
     * Resolves with the SendGrid response code, or with -1 when the response is null, when sending
     * fails, or when the task reports an error. Each call owns its own deferred.
     */
    public static Promise<Integer, Void, Void> sendEmailToSupport(final Context context, final String subject, final String logMessage, final Date eventTime) {
        final Deferred<Integer, Void, Void> deffered = new DeferredObject<>();

        Tasks.executeInBackground(context, () -> {
            try {
                final SendGrid.Email email = new SendGrid.Email();

                DriverInfo persistenceObject = Persistence.get().getDriverInfo();

                // BLE users are identified by mobileDeviceInternalId, and all other users by
                // unitId.
                int unitId = Configurator.get().getBoolean("isBleUser")
                        ? Configurator.get().getInteger("mobileDeviceInternalId")
                        : Configurator.get().getInteger("unitId");

                email.addTo(Application.getContextFromApplicationClass().getString(R.string.support_email));
                email.setFrom(Application.getContextFromApplicationClass().getString(R.string.noreply_email));
                email.setSubject(Application.getContextFromApplicationClass().getString(R.string.support_generated_email_subject));

                String dateString = "No date";

                if(eventTime != null){
                    try {
                        // The pattern gives day-month-year and a 24-hour time with a GMT-style
                        // zone offset. Locale.US keeps the digits fixed whatever the device locale
                        // is.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss ZZZZ", Locale.US);
                        dateString = sdf.format(eventTime);
                    }catch (Exception e){
                        dateString = "No date (SDF err)";
                    }
                }

                StringBuilder sb = new StringBuilder();
                // The full name is masked as XXXX when RtaManager says RTA is needed. Each field
                // ends with ",\r\n\r".
                sb.append("Username = " + (RtaManager.INSTANCE.isRtaNeeded() ? "XXXX" : persistenceObject.getFullName())); sb.append(",\r\n\r");
                sb.append("User ID = " + persistenceObject.realmGet$userId()); sb.append(",\r\n\r");
                sb.append("Unit ID = " + unitId); sb.append(",\r\n\r");
                sb.append("Date = " + dateString); sb.append(",\r\n\r");
                sb.append("Device = Android " + Configurator.get().getString("hardwareType")); sb.append(",\r\n\r");
                sb.append("OS version = " + Configurator.get().getString("OSVersion")); sb.append(",\r\n\r");
                sb.append("App version = " + "11.1.0.300001717"); sb.append(",\r\n\r");
                sb.append("Description = " + subject); sb.append(",\r\n\r");
                sb.append("Running env = " + EnvProperties.getCurrentFlavor()); sb.append(",\r\n\r");

                OuInfo ouInfo = Persistence.get().getOuInfo();

                // The OU line is left out when no OuInfo is stored, and it shows a placeholder
                // when the name is empty.
                if(ouInfo != null){
                    sb.append("Ou name = " + (!TextUtils.isEmpty(ouInfo.realmGet$name()) ? ouInfo.realmGet$name() :"Ou name not available")); sb.append(",\r\n\r");
                }
                sb.append("Message = " + logMessage);

                email.setText(sb.toString());

                LogService logService = DI.getRootInjector().getInstance(LogService.class);

                // The full, non-limited report is requested. Either attachment is skipped when
                // LogService returns null, so the email can go out with none.
                File attachmentFile = logService.createReportFile(false);

                if(attachmentFile != null) {
                    // ".zip" is appended to the report file's name to form the attachment name.
                    email.addAttachment(attachmentFile.getName() + ".zip", attachmentFile);
                }

                File sensorsDataFile = logService.createRecordingFile();

                if(sensorsDataFile != null) {
                    email.addAttachment("recording.zip", sensorsDataFile);
                }

                // The send runs synchronously on the background thread, and its code becomes the
                // task result that onSuccess passes to the deferred.
                SendGrid.Response sendGridResponse = sendgrid.send(email);

                return sendGridResponse != null ? sendGridResponse.getCode() : -1;
            } catch (final IOException | SendGridException e) {
                Logger.log(TAG, "Failed to send Logs Support with exception:  " + e.toString(), Logger.ERROR);
            }

            return -1;
        }, new Completion<Integer>() {
            @Override
            public void onSuccess(Context context, Integer httpCode) {
                deffered.resolve(httpCode);
            }

            @Override
            public void onError(Context context, Exception e) {
                deffered.resolve(-1);
            }
        });

        return deffered.promise();
    }

    /**
     * Builds the same summary as sendEmailToSupport but shows the name unmasked and formats the
     * date differently. It attaches a zip of the Realm database files that RealmUtils generates.
     */
    public static Promise<Integer, Void, Void> sendRealmDBsFilesToSupport(final Context context, final String subject, final String logMessage, final Date eventTime) {
        final Deferred<Integer, Void, Void> deffered = new DeferredObject<>();

        Tasks.executeInBackground(context, () -> {
            try {
                final SendGrid.Email email = new SendGrid.Email();

                DriverInfo persistenceObject = Persistence.get().getDriverInfo();

                int unitId = Configurator.get().getBoolean("isBleUser")
                        ? Configurator.get().getInteger("mobileDeviceInternalId")
                        : Configurator.get().getInteger("unitId");

                email.addTo(Application.getContextFromApplicationClass().getString(R.string.support_email));
                email.setFrom(Application.getContextFromApplicationClass().getString(R.string.noreply_email));
                email.setSubject(Application.getContextFromApplicationClass().getString(R.string.support_generated_email_subject));

                StringBuilder sb = new StringBuilder();
                sb.append("Username = " + persistenceObject.getFullName()); sb.append(",\r\n\r");
                sb.append("User ID = " + persistenceObject.realmGet$userId()); sb.append(",\r\n\r");
                sb.append("Unit ID = " + unitId); sb.append(",\r\n\r");
                // getDateInstance uses the device's default locale and leaves out the time of day.
                sb.append("Date = " + (eventTime != null ? DateFormat.getDateInstance(DateFormat.MEDIUM).format(eventTime) : "No date")); sb.append(",\r\n\r");
                sb.append("Device = Android " + Configurator.get().getString("hardwareType")); sb.append(",\r\n\r");
                sb.append("OS version = " + Configurator.get().getString("OSVersion")); sb.append(",\r\n\r");
                sb.append("App version = " + "11.1.0.300001717"); sb.append(",\r\n\r");
                sb.append("Description = " + subject); sb.append(",\r\n\r");
                sb.append("Running env = " + EnvProperties.getCurrentFlavor()); sb.append(",\r\n\r");

                OuInfo ouInfo = Persistence.get().getOuInfo();

                if(ouInfo != null){
                    sb.append("Ou name = " + (!TextUtils.isEmpty(ouInfo.realmGet$name()) ? ouInfo.realmGet$name() :"Ou name not available")); sb.append(",\r\n\r");
                }
                sb.append("Message = " + logMessage);

                email.setText(sb.toString());

                // The zip gets a fixed name in the app cache directory and is deleted in the
                // finally below.
                File realmDBsAttachmentFile = new File(context.getCacheDir(), "RealmDBs.zip");

                // zipFilesIntoTargetFile catches and logs its own failures, so the send still goes
                // ahead with whatever the zip holds.
                zipFilesIntoTargetFile(RealmUtils.get().generateRealmDBFiles(), realmDBsAttachmentFile);

                email.addAttachment(realmDBsAttachmentFile.getName(), realmDBsAttachmentFile);

                int result;
                try {
                    SendGrid.Response sendGridResponse = sendgrid.send(email);

                    result = sendGridResponse != null ? sendGridResponse.getCode() : -1;
                } finally {
                    if(!realmDBsAttachmentFile.delete()){
                        Logger.log(TAG, "Failed to delete temp zip file containing Realm DB records...", Logger.ERROR);
                    }
                }

                return result;
            } catch (final Exception e) {
                Logger.log(TAG, "Failed to send Realm DBs to Support with exception:  " + e.toString(), Logger.ERROR);

            }

            return -1;
        }, new Completion<Integer>() {
            @Override
            public void onSuccess(Context context, Integer httpCode) {
                deffered.resolve(httpCode);
            }

            @Override
            public void onError(Context context, Exception e) {
                // ...already handled above
            }
        });

        return deffered.promise();
    }

    /**
     * Sends the given file as "sensors.rec" to a fixed recipient list, using the subject and text
     * as given. Unlike the other methods, it rejects with null when the task reports an error, so
     * callers need a fail handler.
     */
    public static Promise<Integer, Void, Void> sendRecordingFileToEmail(final Context context, final String subject, final String message, final Date currentDate, final File file) {
        final Deferred<Integer, Void, Void> deffered = new DeferredObject<>();

        Tasks.executeInBackground(context, () -> {
            try {
                final SendGrid.Email email = new SendGrid.Email();
                email.addTo(new String[]{"recipient.one@mail.example", "recipient.two@mail.example"});
                email.setFrom(Application.getContextFromApplicationClass().getString(R.string.noreply_email));
                email.setSubject(subject);
                email.setText(message);

                // When file is null, the message is sent with no attachment.
                if (file != null) {
                    email.addAttachment("sensors.rec", file);
                }

                SendGrid.Response sendGridResponse = sendgrid.send(email);

                return sendGridResponse != null ? sendGridResponse.getCode() : -1;
            } catch (final Exception e) {
                Logger.log(TAG, "Failed to send Logs Support with exception:  " + e.toString(), Logger.ERROR);
            }

            return -1;
        }, new Completion<Integer>() {
            @Override
            public void onSuccess(Context context, Integer httpCode) {
                deffered.resolve(httpCode);
            }

            @Override
            public void onError(Context context, Exception e) {
                deffered.reject(null);
            }
        });

        return deffered.promise();
    }

    /**
     * Writes each existing, non-empty file as a top-level entry named by its file name and skips
     * missing or empty ones. A duplicate name makes ZipOutputStream throw, and the catch below
     * logs it, which ends the zip early.
     */
    private static void zipFilesIntoTargetFile(ArrayList<Uri> files, File targetFile) throws IOException {
        try (FileOutputStream dest = new FileOutputStream(targetFile);
             ZipOutputStream out = new ZipOutputStream(dest)) {
            // Example: a 1000-byte file is copied in eight reads, seven of 128 bytes and one of
            // 104.
            byte[] data = new byte[128];

            for (Uri file : files) {
                // Uri.getPath returns only the path part, so each Uri must point to a local file
                // path.
                File f = new File(file.getPath());
                if (f.exists() && f.length() > 0) {
                    ZipEntry entry = new ZipEntry(f.getName());

                    try (FileInputStream fi = new FileInputStream(f)) {
                        out.putNextEntry(entry);
                        int count;
                        while ((count = fi.read(data)) != -1) {
                            out.write(data, 0, count);
                        }

                        out.closeEntry();
                        fi.close();
                    }
                }
            }

            // Closing here writes the zip's central directory, and the later close from
            // try-with-resources has no further effect.
            out.close();
            dest.close();
        } catch (Exception e) {
            Logger.log(TAG, "Failed to add files to Zip with exception: " + e.getMessage(), Logger.ERROR);
        }
    }
}
