/*
 * Plain holder built in code rather than by Gson, bundling a brand id, code, main text and
 * validity date for one reward.
 */
package com.elrelia.mobile.asimov.core.networking.responses.Zeek;

public class RewardEntity {

    private String brandId;
    private String code;
    private String mainText;
    private String validDate;

    /**
     * Parameter order is brandId, mainText, code, validDate, which differs from the field order,
     * so callers must pass mainText before code.
     */
    public RewardEntity(String brandId, String mainText, String code, String validDate) {
        this.mainText = mainText;
        this.code = code;
        this.validDate = validDate;
        this.brandId = brandId;
    }

    public String getBrandID() {
        return brandId;
    }

    public String getCode() {
        return code;
    }

    public String getMainText() {
        return mainText;
    }

    public String getValidDate() {
        return validDate;
    }
}
