package com.elrelia.mobile.asimov.DAL;

import android.os.Looper;

/**
 * A client that can receive updates from the DAL must implement and hold an instance of this class.
 * In the constructor the client states its entity and its original thread so the proper thread can be called on demand.
 */
public class DalRegisteringEntity
{
   /**
    * Both fields are assigned only in the constructor and have no setters.
    */
   private DalUpdatableInterface entity;
   private Looper fatherThread;

   /**
    *
    * @param objectThatImplementsUpdatableInterface the entity that receives the updates.
    * @param originalThread the caller main thread, that will be used if needed to send back the updates to the same thread.
    */
   public DalRegisteringEntity(DalUpdatableInterface objectThatImplementsUpdatableInterface, Looper originalThread)
   {
      entity = objectThatImplementsUpdatableInterface;
      fatherThread = originalThread;
   }

   /**
    * Defaults to the main looper, so anything posted to getFatherThread() runs on the UI thread.
    */
   public DalRegisteringEntity(DalUpdatableInterface objectThatImplementsUpdatableInterface)
   {
      this(objectThatImplementsUpdatableInterface, Looper.getMainLooper());
   }

   public DalUpdatableInterface getEntity()
   {
      return entity;
   }


   public Looper getFatherThread()
   {
      return fatherThread;
   }
}
