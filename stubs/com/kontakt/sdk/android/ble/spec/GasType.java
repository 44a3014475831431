// Stand-in for the Kontakt beacon SDK 7.x (com.kontakt.sdk, not served): the gas kinds that the
// committed GasSensor maps its type codes to.
package com.kontakt.sdk.android.ble.spec;

public enum GasType {
    GENERIC, CARBON_MONOXIDE, ETHANOL, VOLATILE_ORGANIC_COMPOUNDS, PM_1, PM_2_5, PM_10, CARBON_DIOXIDE, GAS_RESISTANCE
}
