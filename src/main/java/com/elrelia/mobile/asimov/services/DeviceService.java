package com.elrelia.mobile.asimov.services;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.be.Log;

/**
 * Reports the state of the device, such as its memory.
 */
public class DeviceService {

    private static final long MB = 1024 * 1024;

    /**
     * Prints the memory message (Log.MemoryStateEveryTenSec or MemoryStateOncePerMin) with the
     * available system memory, this process's private dirty, PSS and shared dirty memory, all in
     * MB, and whether the system is low on memory.
     */
    public void printMemoryState(Log message) {
        ActivityManager activityManager = (ActivityManager) Application.getContextFromApplicationClass().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        Debug.MemoryInfo processMemory = new Debug.MemoryInfo();
        Debug.getMemoryInfo(processMemory);
        message.print(memoryInfo.availMem / MB,
                processMemory.getTotalPrivateDirty() / 1024,
                processMemory.getTotalPss() / 1024,
                processMemory.getTotalSharedDirty() / 1024,
                memoryInfo.lowMemory);
    }
}
