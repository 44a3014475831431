/*
 * Holds the third sign-up step's data: API and identifier keys, first and last name, email, role,
 * vehicle type, fleet size and company name, all as strings and set only by the constructor.
 */
package com.elrelia.mobile.asimov.core.networking.requestEntities.signup;

public class SignUpPhaseThreeEntity {

    private String ApiKey;
    private String IdentifierKey;
    private String FirstName;
    private String LastName;
    private String Email;
    private String Role;
    private String VehicleType;
    private String FleetSize;
    private String CompanyName;

    public SignUpPhaseThreeEntity(final String apiKey, final String identifierKey, final String firstName, final String lastName,
                                  final String emailAddress, final String role, final String vehicleType, final String fleetSize, final String companyName){
        this.ApiKey = apiKey;
        this.IdentifierKey = identifierKey;
        this.FirstName = firstName;
        this.LastName = lastName;
        // The emailAddress argument is stored in the field named Email.
        this.Email = emailAddress;
        this.Role = role;
        this.VehicleType = vehicleType;
        this.FleetSize = fleetSize;
        this.CompanyName = companyName;
    }

}
