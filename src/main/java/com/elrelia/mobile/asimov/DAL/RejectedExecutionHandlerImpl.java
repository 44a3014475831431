/*
 * Serves as a ThreadPoolExecutor's rejection policy. Unlike the default AbortPolicy, it throws no
 * RejectedExecutionException, so a refused Runnable is only logged at DEBUG and the caller's
 * submit returns normally.
 */
package com.elrelia.mobile.asimov.DAL;

import com.elrelia.mobile.asimov.Logger;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public class RejectedExecutionHandlerImpl implements RejectedExecutionHandler
{
   /**
    * Logs the rejected task and drops it.
    */
   @Override
   public void rejectedExecution(
      Runnable    pRunnable,
      ThreadPoolExecutor  pThreadPoolExecutor)
   {
      if (pRunnable instanceof Dal.DalUpdateDispatcher)
      {
         // The text comes from the Runnable's toString(), so a task that does not override it logs
         // its class name and hash code.
         Logger.log("RejectedExecutionHandlerImpl",
                    pRunnable.toString()
                    + " is rejected.",
                    Logger.DEBUG);
      }
      else
      {
         Logger.log("RejectedExecutionHandlerImpl",
            pRunnable.toString()
            + " is rejected.",
            Logger.DEBUG);
      }
   }
}
