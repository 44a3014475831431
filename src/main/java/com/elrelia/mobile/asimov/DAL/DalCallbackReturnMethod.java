/*
 * The three thread choices a DalUpdatableInterface reports from returnCallbackMethod.
 */
package com.elrelia.mobile.asimov.DAL;

public enum DalCallbackReturnMethod
{
   UiThread, WorkerThread, CallingThread
}
