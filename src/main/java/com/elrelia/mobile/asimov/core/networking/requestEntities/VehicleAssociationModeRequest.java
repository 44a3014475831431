/*
 * Has no fields, so serializing it yields an empty JSON object.
 */
package com.elrelia.mobile.asimov.core.networking.requestEntities;

public class VehicleAssociationModeRequest {

}
