package com.elrelia.mobile.asimov.DAL;

public interface DalUpdatableInterface
{
   /**
    * The update method of this interface is to be called on the original thread from which the client has registered itself for updates.
    * The original thread is passed through the DalRegisteringEntity this object is wrapped with when the client registers for updates.
    * @param dataTypeEnum      data type enum
    * @param pojo              data object
    */
   void update(DalDataTypeEnum dataTypeEnum, Object pojo);
   /**
    * Chooses, for this client, which thread its update() is called on.
    */
   DalCallbackReturnMethod returnCallbackMethod();
}
