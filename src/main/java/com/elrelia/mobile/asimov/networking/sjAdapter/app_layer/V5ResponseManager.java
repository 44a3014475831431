/*
 * Processes a decoded V5 adapter response by sending each inbound message, by its numeric type, to
 * a handler. The handlers read parameters from configuration, write one parameter, save a VSP
 * profile, report the profile version, request a support log or reset orientation, and replies go
 * back through the app-to-event adapter. Parameter writes and VSP saves run on a shared ten-thread
 * pool, so their replies are sent asynchronously and may finish in any order, while reads are
 * answered on the caller's thread. Services come lazily from the root injector on first use. On
 * every path the comm DB observer is told sending is done, and a reverse-ping cookie is cleared.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.app_layer;

import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.be.ed.processors.BearingProcessor;
import com.elrelia.mobile.asimov.be.ed.vsp.VspService;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.core.services.ConfigurationService;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.networking.sjAdapter.app_layer.response.ParameterInfo;
import com.elrelia.mobile.asimov.networking.sjAdapter.app_layer.response.ParametersMapper;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5InMessageType;
import com.elrelia.mobile.asimov.utilities.DeviceHelper;
import com.elrelia.mobile.asimov.utilities.SupportUtils;
import com.elrelia.mobile.asimov.v5.protocol.utils.ByteUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jdeferred.DoneCallback;
import org.jdeferred.android.AndroidExecutionScope;

public class V5ResponseManager {
    public final String TAG = "SJA";

    /**
     * These three stay null after construction and are filled by the lazy getters below.
     */
    private BearingProcessor bearingProcessor;
    private ConfigurationService configurationService;
    private VspService vspService;
    /**
     * Runs VSP saves and parameter writes off the calling thread; with ten workers, further tasks
     * wait in the pool's queue.
     */
    private ExecutorService executorService;
    /**
     * Maps parameter names and offsets to each other and to ParameterInfo, whose type, size and
     * offset drive encoding and replies.
     */
    private ParametersMapper parametersMapper;

    public V5ResponseManager() {
        this.parametersMapper = new ParametersMapper();
        this.executorService = Executors.newFixedThreadPool(10);
    }

    /**
     * The first call fetches the instance from the root injector and caches it, and later calls
     * return the cached one; the two getters below follow the same pattern.
     */
    private BearingProcessor getBearingProcessor() {
        if (this.bearingProcessor == null) {
            this.bearingProcessor = DI.getRootInjector().getInstance(BearingProcessor.class);
        }

        return this.bearingProcessor;
    }

    private ConfigurationService getConfigurationService() {
        if (this.configurationService == null) {
            this.configurationService = DI.getRootInjector().getInstance(ConfigurationService.class);
        }

        return this.configurationService;
    }

    private VspService getVspService() {
        if (this.vspService == null) {
            this.vspService = DI.getRootInjector().getInstance(VspService.class);
        }

        return this.vspService;
    }

    /**
     * Saves the VSP data on the pool and then replies with status 1 when saveVsp accepts it, or 0
     * when it is rejected or an IOException is thrown.
     */
    private void handleVSP(final V5ResponseMessages responseMessages) {
        this.executorService.execute(new Runnable() {
            @Override
            public void run() {
                boolean operationSuccess = false;
                int version = 0;
                try {
                    // Read before the save so the reply carries the message's version even when
                    // saving fails.
                    version = responseMessages.getVersion();
                    String vspData = responseMessages.getVspData();
                    if (getVspService().saveVsp(vspData)) {
                        Logger.log(TAG, String.format(Locale.ENGLISH, "Saved VSP (profile version %d)", version), Logger.FILE_ONLY);
                        operationSuccess = true;
                    } else {
                        Logger.log(TAG, String.format(Locale.ENGLISH, "Failed to load VSP, invalid format? (profile version %d)", version), Logger.FILE_ONLY);
                    }
                } catch (IOException e) {
                    Logger.log(TAG, "Unable to save VSP error = " + e.getMessage(), Logger.FILE_ONLY);
                    CrashReporter.reportCrash(e);
                }

                // Placed after the try so a failed save still produces a reply.
                V5CommFactory.getAppToEventAdapter().sendVspReply((operationSuccess) ? 1 : 0, version);
            }
        });
    }

    /**
     * Applies one remote parameter write on the pool, where the offset selects both the parameter
     * name and its ParameterInfo.
     */
    private void handleWriteParameter(final V5ResponseMessages responseMessages) {
        this.executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    boolean result = false;
                    int offset = responseMessages.getOffset();
                    String value = responseMessages.getValue();
                    String paramName = parametersMapper.getNameByAddress(offset);
                    ParameterInfo parameterInfo = parametersMapper.getInfoByAddress(offset);
                    // With no info for the offset the task ends here and no reply is sent.
                    if (parameterInfo == null) {
                        FeatureLogger.INSTANCE.log(FeatureLoggerType.RemoteParameters, "V5ResponseManager", String.format(Locale.ENGLISH, "ParameterInfo is null for: offset [%d], name [%s]", offset, paramName), 0);
                        return;
                    }
                    // An empty or null name or value skips the write and the reply alike. For
                    // example, an offset mapped to a known name with value "5" is stored and
                    // persisted, and the reply carries that offset, the parameter's byte size and
                    // status 1; if the Configurator update fails, the reply still goes out with
                    // status 0.
                    if (paramName != null && !paramName.isEmpty() && value != null && !value.isEmpty()) {
                        FeatureLogger.INSTANCE.log(FeatureLoggerType.RemoteParameters, "V5ResponseManager", String.format("Received remote parameter '%s'='%s'", paramName, value), 0);

                        // Write the parameter and persist it right away so the reply carries the result
                        if (Configurator.get().updateConfigurationAndSyncToDBNow(paramName, value)) {
                            FeatureLogger.INSTANCE.log(FeatureLoggerType.RemoteParameters, "V5ResponseManager", String.format("Updated Configurator with new parameter successfully -->  parameter '%s'='%s'", paramName, value), 0);
                            result = true;
                            // Only reached after a successful update, so the Dal is never told
                            // about a value that was not stored.
                            Dal.getInstance().onRemoteParameterReceived(paramName, value);
                        }
                        short size = parameterInfo.getSize();
                        V5CommFactory.getAppToEventAdapter().sendWriteParamReply(offset, size, (result) ? 1 : 0);
                    }
                } catch (Exception e) {
                    // Any exception from the mapper, Configurator or reply call is only logged,
                    // and no further reply is attempted.
                    FeatureLogger.INSTANCE.log(FeatureLoggerType.RemoteParameters, "V5ResponseManager", String.format("Failed to locate parameter from parameter list with exception: %s", e.getMessage()), 0);
                }
            }
        });
    }

    /**
     * All-or-nothing read that stores each value as its string form. If any name has no value, the
     * map is cleared and the loop stops, so the caller gets an empty map rather than a partial
     * one; names [a, b] with b missing return {}.
     */
    private Map<String, Object> handleReadParameters(String[] parameterNames) {
        var result = new HashMap<String, Object>();
        for (var parameterName : parameterNames) {

            var parameterValue = getConfigurationService().getProperty(parameterName);
            if (parameterValue == null) {
                Logger.d(TAG, "Unable to read parameter:" + parameterName);
                result.clear();
                break;
            } else {
                result.put(parameterName, parameterValue.toString());
                Logger.log(TAG, String.format("Reading parameter '%s'='%s'", parameterName, parameterValue.toString()), Logger.FILE_ONLY);
            }
        }

        return result;
    }

    /**
     * Builds the bulk read reply: one uppercase hex string per mapped parameter, in the order
     * getNames yields them. Each value is first encoded by ByteUtil to its declared type and size,
     * so bytes 0x0A and 0xFF become "0aff" and then "0AFF".
     */
    public ArrayList<String> handleReadParameters() {

        ParameterInfo parameterInfo = null;
        String parameterValue = null;
        Object parameterValueObject = null;
        StringBuilder paramByteHex = null;
        byte[] parameter = null;
        ArrayList<String> list = new ArrayList();

        for (String name : this.parametersMapper.getNames()) {
            parameterInfo = this.parametersMapper.getInfo(name);

            parameterValueObject = getConfigurationService().getProperty(name);
            parameterValue = parameterValueObject.toString();

            parameter = ByteUtil.convertStringToByteArrayUsingType(parameterInfo.getType(), parameterValue, parameterInfo.getSize());

            paramByteHex = new StringBuilder();
            // A null encoding still adds an empty string, which keeps list positions matching the
            // parameter order.
            if (parameter != null) {
                for (byte data : parameter) {
                    // Masking widens the signed byte to 0..255 so each byte prints as exactly two
                    // digits; without it, 0xFF would print as ffffffff.
                    paramByteHex.append(String.format(Locale.ENGLISH, "%02x", data & 0xFF));
                }
            }

            //Add the parameter hex string to the list
            list.add(paramByteHex.toString().toUpperCase());
        }
        return list;
    }

    /**
     * Store builds open a support case, and other builds send an email to support instead; both
     * pass the same title string and the current time.
     */
    private void sendSupportLog(){
        if (DeviceHelper.get().isStoreVersion(Application.getContextFromApplicationClass())) {
            SupportUtils.openSupportCase(Application.getContextFromApplicationClass(), "Support console request log", "", new Date(), false).done(new DoneCallback<Integer>() {
                @Override
                public void onDone(Integer caseNumber) {
                }

                public AndroidExecutionScope getExecutionScope() {
                    return AndroidExecutionScope.UI;
                }
            });
        }else{
            SupportUtils.sendEmailToSupport(Application.getContextFromApplicationClass(), "Support console request log", "", new Date());
        }
    }

    /**
     * commDBModelId goes unchanged to doneSending once a response object exists, while the null
     * path passes null. handlingReversePing makes both paths clear the adapter cookie afterwards.
     */
    public void parseResponse(List<Long> commDBModelId, V5ResponseObject v5ResponseObject, boolean handlingReversePing) {
        if (v5ResponseObject == null) {
            // No response object; still report sending as done
            if (handlingReversePing) {
                Logger.log("Cookie", "V5ResponseManager - deleting SJ COOKIE after response", Logger.FILE_ONLY);
                Configurator.get().updateConfigurations("deleteSjAdapterCookie", false);
                // Clears the delete flag and writes an empty cookie straight to the DB, the same
                // steps the finally block takes below.
                Configurator.get().updateConfigurationAndSyncToDBNow("sjAdapterCookie", "");
            }
            V5CommFactory.getCommDBObserver().doneSending(null);
        }
        else {
            try{
                Logger.log(TAG, "V5 parse response content:\n" + v5ResponseObject.toString(), Logger.FILE_ONLY);
                if (v5ResponseObject.getError() != null) {
                    Logger.log(TAG, "V5NCommNetworkService received error in response: " + v5ResponseObject.getError(), Logger.FILE_ONLY);
                    // Returning here still runs the finally block, so the cookie is cleared and
                    // doneSending is called, but no message is handled.
                    return;
                }
                if (v5ResponseObject.getResponseMessages() != null && v5ResponseObject.getResponseMessages().size() != 0) {
                    for (V5ResponseMessages response : v5ResponseObject.getResponseMessages()) {
                        // When fromInt returns null the message is skipped and the loop moves on
                        // to the next one.
                        V5InMessageType messageType = V5InMessageType.fromInt(response.getType());

                        if (messageType == null) {
                            continue;
                        }

                        switch (messageType) {
                            case InMessageTypeReadParameters: {

                                //Get parameters
                                ArrayList<String> paramsAsHexValues =  this.handleReadParameters();
                                //Send response
                                V5CommFactory.getAppToEventAdapter().sendReadParamsReply(paramsAsHexValues);

                                break;
                            }

                            case InMessageTypeReadParameter: {
                                int offset = response.getOffset();
                                try {
                                    String name = parametersMapper.getNameByAddress(offset);
                                    Map<String, Object> parameters = this.handleReadParameters(new String[]{ name });
                                    // When the name has no value the map is empty, get returns
                                    // null and toString throws; the empty catch drops it, so no
                                    // reply is sent and the loop continues.
                                    V5CommFactory.getAppToEventAdapter().sendReadParamReply(offset, parameters.get(name).toString(), null);
                                } catch (Exception e) {
                                }
                                break;
                            }

                            case InMessageTypeWriteParameter: {
                                // Handed to the pool; this loop does not wait for the write or its
                                // reply.
                                handleWriteParameter(response);
                                break;
                            }

                            case InMessageTypeVsp: {
                                handleVSP(response);
                                break;
                            }

                            case InMessageTypeReadProfileVersion: {
                                // Read from Configurator as an integer and sent as decimal text at
                                // the offset registered for profileVersion.
                                String version = String.valueOf(Configurator.get().getInteger("profileVersion"));
                                int offset = this.parametersMapper.getInfo("profileVersion").getOffset();
                                V5CommFactory.getAppToEventAdapter().sendReadParamReply(offset, version, null);
                                break;
                            }

                            case InMessageTypeDownloadLogs: {
                                sendSupportLog();
                            }
                            break;

                            case InMessageTypeRestartOrientation: {
                                // The first use here resolves the BearingProcessor from the
                                // injector.
                                getBearingProcessor().deepReset();
                                break;
                            }

                            default: {
                                break;
                            }
                        }
                    }
                }
            }
            catch(Exception e){
                // An exception stops the remaining messages, but tasks already queued on the pool
                // keep running.
                Logger.log(TAG, "Failed to parse response from sjAdapter with exception: " + e.getMessage(), Logger.FILE_ONLY);
            }
            finally{
                if (handlingReversePing){
                    Logger.log("Cookie", "V5ResponseManager - deleting SJ COOKIE after response", Logger.FILE_ONLY);
                    Configurator.get().updateConfigurations("deleteSjAdapterCookie", false);
                    Configurator.get().updateConfigurationAndSyncToDBNow("sjAdapterCookie", "");
                }
                // Runs on the normal, error-return and exception paths alike, so the observer
                // always gets the IDs passed in.
                V5CommFactory.getCommDBObserver().doneSending(commDBModelId);
            }
        }
    }
}
