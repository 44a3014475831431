/*
 * Holds an onboarding tutorial slide until Bluetooth is on and the Bluetooth scan permission is
 * granted. isPolicyRespected combines the cached isBtEnabled flag with a live permission check.
 * The flag is set on attach and refreshed when the user tries to advance or when Dal reports a
 * Bluetooth state change. doOnResume sets the host's bottom button through the communicator and
 * registers with Dal, whose updates open or close the Bluetooth warning and the GPS oops dialog.
 * onTutorialFinished tears down the dialogs, the communicator and the Dal registration.
 */
package com.elrelia.mobile.asimov.OSScreens.Tutorial

import android.app.Dialog
import android.bluetooth.BluetoothManager
import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.elrelia.mobile.asimov.Application
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.appintro.ISlidePolicy
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper
import com.elrelia.mobile.asimov.runTimePermissions.OopsDialogFragmentB
import com.elrelia.mobile.asimov.runTimePermissions.PermissionsManager
import com.elrelia.mobile.asimov.runTimePermissions.PermissionsRequestResult
import com.elrelia.mobile.asimov.utilities.capitalizeWord
import com.elrelia.mobile.asimov.utilities.capitalizeWords

class TutorialIdentifyVehicleFragment : TutorialBaseFragment(), ISlidePolicy, DalUpdatableInterface {

    /**
     * Cached Bluetooth state. Only the permission half of isPolicyRespected is read fresh on each
     * call.
     */
    private var isBtEnabled: Boolean = false
    private var oopsDialog: OopsDialogFragmentB? = null
    private var communicator: OnBoardingInterface? = null
    private var btDisabledErrorDialogBundle : AlertDialogHelper.NewUiTwoButtonDialogBundle? = null
    /**
     * Stops showBtDisabledWarning from opening a second warning while one is up. Either dialog
     * button clears it, and so does Bluetooth turning on.
     */
    private var isDialogShowing: Boolean = false
    override fun onAttach(context: Context) {
        super.onAttach(context)
        isBtEnabled = isBlueToothEnabled()
    }

    override fun getFragmentLayoutResId(): Int {
        return R.layout.tutorial_identify_vehicle_fragment
    }

    //////////// INTERFACE : ISlidePolicy

    override fun isPolicyRespected(): Boolean {
        return isBtEnabled && arePermissionsGranted()
    }

    /**
     * Handles a blocked advance in order. Bluetooth off shows the warning. A missing scan
     * permission starts a request, scoped to the activity when one is attached. Only when both
     * checks pass is the button switched to the done text.
     */
    override fun onUserIllegallyRequestedNextPage() {
        if (isBlueToothEnabled() == false) {
            showBtDisabledWarning()
            return
        }
        if (PermissionsManager.isBluetoothScanPermissionGranted() == false) {
            // Bluetooth was just confirmed on, so the cached flag is updated even though the
            // permission request is still pending.
            isBtEnabled = true
            if (activity!=null)
                PermissionsManager.withActivityContext(activity as AppCompatActivity).requestBluetoothScanningPermission(null)
            else
                PermissionsManager.requestBluetoothScanningPermission(null)
            return
        }
        isBtEnabled = true
        //refresh the bottom button text by informing the communicator
        communicator!!.updateBottomButtonWithText(getString(R.string.onboarding_done))
    }

    private fun isBlueToothEnabled():Boolean{
        // The adapter is null on devices without Bluetooth, and that case counts as disabled.
        val bluetoothAdapter = (Application.getContextFromApplicationClass().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled
    }

    private fun arePermissionsGranted():Boolean{
        //Currently only checking if Bluetooth permission is granted, not GPS
        return PermissionsManager.isBluetoothScanPermissionGranted()
    }

    override fun onDestroyView() {
        communicator = null
        super.onDestroyView()
    }

    override fun onDetach() {
        communicator = null
        super.onDetach()
    }

    /**
     * Releases what this slide holds. The oops dialog is dismissed only while it is visible, the
     * Bluetooth warning bundle is destroyed, and the Dal registration made in doOnResume is
     * removed.
     */
    override fun onTutorialFinished() {
        if (oopsDialog!=null && oopsDialog?.isVisible!!){
            oopsDialog?.dismiss()
            oopsDialog = null
        }
        btDisabledErrorDialogBundle?.destroy()
        btDisabledErrorDialogBundle = null
        communicator = null
        clearAnimationsContainer()
        unregisterDal()
    }

    override fun onDestroy() {
        communicator = null
        super.onDestroy()
    }

    fun setOnBoardingListener(communicator: OnBoardingInterface?) {
        this.communicator = communicator
    }




    override fun doOnResume() {
        super.doOnResume()
        val isBTEnabled = isBlueToothEnabled()
        val arePermissionsGranted = PermissionsManager.isBluetoothScanPermissionGranted()
        // Both checks are read fresh here, so the button updates on returning from system settings
        // or a permission prompt.
        if (arePermissionsGranted && isBTEnabled) {
            // Appends an exclamation mark to the resource text before capitalizing it. The literal
            // fallback is used when there is no activity or the resource is empty.
            communicator?.updateBottomButtonWithText(communicator?.getActivity()?.getString(R.string.onboarding_lets_go)?.takeIf { it.isNotEmpty() }?.let {
                capitalizeWords(
                    it + "!"
                )
            } ?: "Let's Go!")
            communicator?.setBottomButtonBackgroundColor(R.color.login_btn_bg_enabled)
        } else {
            // Here the fallback applies only when there is no activity; an empty resource string
            // is passed to capitalizeWords as it is.
            communicator?.updateBottomButtonWithText(communicator?.getActivity()?.getString(R.string.onboarding_bluetooth_cta)?.let {
                capitalizeWords(
                    it
                )
            } ?: "Allow")
            communicator?.setBottomButtonBackgroundColor(R.color.login_btn_bg_enabled)
        }
        // A granted permission closes any GPS oops dialog that is still open.
        if (arePermissionsGranted){
            dismissOopsDialog()
        }

        // Registration runs on every resume and is removed through unregisterDal in
        // onTutorialFinished.
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.BtStateChanged,this)
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.GPSPermissionRequest,this)
    }


    private fun showGpsNotGrantedOopsDialog(result: PermissionsRequestResult) {

        //GPS error
        oopsDialog = OopsDialogFragmentB.getInstance(
            10008,
            false
        )
        oopsDialog?.setOnBoardingListener(communicator)

        if (activity != null) { //need non null activity

            // showNow throws once the fragment manager has saved its state, so a manager with
            // saved state gets the dialog through a transaction that allows state loss.
            if (!childFragmentManager.isStateSaved()) {
                if (null != oopsDialog) {
                    oopsDialog!!.showNow(childFragmentManager, "OopsDialogFragment")
                }
            } else {
                childFragmentManager.beginTransaction().add(oopsDialog!!, "OopsDialogFragment").commitAllowingStateLoss()
            }
        }
    }


    private fun dismissOopsDialog(){
        if (oopsDialog!=null && oopsDialog?.isVisible!!){
            oopsDialog?.dismiss()
            oopsDialog = null
        }
    }


    override fun unregisterDal() {
        Dal.getInstance().unregister(this)
    }

    override fun returnCallbackMethod() = DalCallbackReturnMethod.UiThread

    override fun update(dataType: DalDataTypeEnum, value: Any) {

        when (dataType){

            DalDataTypeEnum.BtStateChanged -> {
                // The value must be a Boolean for this data type; any other type throws
                // ClassCastException.
                val isBtOn: Boolean = value as Boolean
                if (isBtOn) {
                    isBtEnabled = true
                    isDialogShowing = false
                    // Bluetooth turning on closes both dialogs. Unlike dismissOopsDialog, this
                    // keeps the oops dialog reference.
                    btDisabledErrorDialogBundle?.dialog?.dismiss()
                    if (oopsDialog!=null && oopsDialog?.isVisible!!){
                        oopsDialog?.dismiss()
                    }
                } else {
                    isBtEnabled = false
                    showBtDisabledWarning()
                }
            }

            DalDataTypeEnum.GPSPermissionRequest -> {
                val result = value as PermissionsRequestResult
                if (result.isGranted){
                    dismissOopsDialog()
                }
                else {
                    showGpsNotGrantedOopsDialog(result)
                }
            }

            else -> {}

        }


    }

    private fun showBtDisabledWarning() {
        // The click listeners read btDisabledErrorDialogBundle at click time, so they dismiss
        // whichever dialog is stored there at that moment.
        if (!isDialogShowing) {
            btDisabledErrorDialogBundle = AlertDialogHelper.get().getNewUITwoButtonsDialog(
                this.getActivity(),
                this.getActivity()?.getString(R.string.onboarding_bt_title),
                this.getActivity()?.getString(R.string.onboarding_oops_dialog_msg_bt_disabled),
                getActivity()?.getString(R.string.onboarding_bluetooth_cta)
                    ?.let { it.capitalizeWord() },
                getActivity()?.getString(R.string.cancel_capitalized),
                object : AlertDialogHelper.TwoButtonsDialogClickListener {
                    override fun onNegativeClicked(dialog: Dialog) {
                        btDisabledErrorDialogBundle?.dialog?.dismiss()
                        isDialogShowing = false
                    }

                    override fun onPositiveClicked(dialog: Dialog) {
                        btDisabledErrorDialogBundle?.dialog?.dismiss()
                        // Opening Bluetooth settings leaves the slide. On return, doOnResume
                        // rechecks the button state, and a BtStateChanged update reports the
                        // change.
                        communicator?.goToDeviceBTSettings()
                        isDialogShowing = false
                    }

                },
                false,
                false
            )
            btDisabledErrorDialogBundle?.dialog?.show()
            isDialogShowing = true
        }
    }

}
