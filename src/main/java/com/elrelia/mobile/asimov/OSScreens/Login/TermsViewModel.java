/*
 * Fetches the current terms of use from the DAL, hands them to a listener, and sends the driver's
 * decision back. start registers for TermsInfo and requests the terms. On a TermsInfo delivery,
 * update unregisters, stores the id and content, and may force off-duty. It then calls
 * termsDataReady on success or getTermsNetworkRequestFailed on a DalOutcomes result. updateStatus
 * sends a status for a given terms id.
 */
package com.elrelia.mobile.asimov.OSScreens.Login;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes;
import com.elrelia.mobile.asimov.core.networking.responses.TermsGetResponse;
import com.elrelia.mobile.asimov.core.networking.responses.TermsUpdateOperationStatus;
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.utilities.ExtensionsKt;

public class TermsViewModel implements DalUpdatableInterface {

    private String content = "";
    private int termsId = 0;
    private TermsViewModelInterface termsViewModelInterface;

    public TermsViewModel (TermsViewModelInterface termsViewModelInterface) {
        this.termsViewModelInterface = termsViewModelInterface;
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        // Callbacks are delivered on the UI thread, so listeners can touch views directly.
        return DalCallbackReturnMethod.UiThread;
    }

    public void start() {
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.TermsInfo, this);
        Dal.getInstance().getTermsOfUse();
    }

    public void stop() {
        Dal.getInstance().unregister(this);
    }

    @Override
    public void update(DalDataTypeEnum dataType, Object dataTransferObject) {
        // Unregistering first means each start call yields at most one handled response. Another
        // fetch needs a new start.
        stop();
        switch (dataType) {
            case TermsInfo:
                if (dataTransferObject instanceof TermsGetResponse) {
                    TermsGetResponse termsGetResponse = (TermsGetResponse)dataTransferObject;
                    FeatureLogger.INSTANCE.log(FeatureLoggerType.TermsAndConditions, ExtensionsKt.getTAG(this), "Handling Terms response. Id ["+termsGetResponse.getTermsId()+"]", FeatureLogger.FILE_ONLY);
                    termsId = termsGetResponse.getTermsId();
                    content = termsGetResponse.getContent();
                    // If the response blocks automatic trip start until approval, the duty state
                    // is set to off-duty before the listener is told.
                    if (termsGetResponse.isBlockAutoTripStartUntilUserApproval()) {
                        // lets set to OFF-DUTY
                        Dal.getInstance().setDutyState(MobileDutyStateEnum.OffDuty);
                    }
                    if (this.termsViewModelInterface != null) {
                        // The block flag passed on comes from the enum constant's data packet, not
                        // from the response, and is unboxed as a Boolean.
                        this.termsViewModelInterface.termsDataReady(content, ((Boolean)dataType.getDataPacket()).booleanValue(), termsId);
                    }
                }
                else if (dataTransferObject instanceof DalOutcomes) {
                    this.termsViewModelInterface.getTermsNetworkRequestFailed();
                    FeatureLogger.INSTANCE.log(FeatureLoggerType.TermsAndConditions, ExtensionsKt.getTAG(this), "Received failed response when requesting Terms and Conditions", FeatureLogger.FILE_ONLY);
                }
                break;

            default:
                break;
        }
    }

    public void updateStatus(TermsUpdateOperationStatus termsUpdateOperationStatus, int termsId) {
        this.termsId = termsId;
        // Only Approved clears the driver's must-approve flag. Every status is still sent with the
        // stored id.
        if (termsUpdateOperationStatus == TermsUpdateOperationStatus.Approved) {
            Dal.getInstance().updateDriverInfoShouldApproveTerms(false);
        }
        Dal.getInstance().updateTermsOfUse(this.termsId, termsUpdateOperationStatus);
    }

    public interface TermsViewModelInterface{
        /**
         * Reports a non-blocking response by passing false for the block flag.
         */
        default void termsDataReady(String terms,  int termsId) {
            this.termsDataReady(terms, false, termsId);
        }
        void getTermsNetworkRequestFailed();
        void termsDataReady(String terms, boolean isBlockTacUntilUserApprovalResponse,  int termsId);
    }
}
