/*
 * Holds one parameter's byte offset, Java type, width in bytes and value validator, as created by
 * ParametersMapper and returned from its lookups.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.app_layer.response;

import com.elrelia.mobile.asimov.v5.support.validators.ParameterValidator;

public class ParameterInfo {

    private Integer offset;
    private Class<? extends Object> type;
    private ParameterValidator validator;
    private short size;

    public ParameterInfo(Integer offset, Class<? extends Object> type, short size, ParameterValidator validator) {

        this.offset = offset;
        this.type = type;
        this.validator = validator;
        this.size = size;

    }

    public Integer getOffset() {
        return offset;
    }

    public short getSize() {
        return size;
    }

    public Class<? extends Object> getType() {
        return type;
    }

    public ParameterValidator getValidator() {
        return validator;
    }

    /**
     * ParametersMapper hands out its stored instances and builds its address map once in its
     * constructor, so changing the offset here leaves lookups by address on the old offset.
     */
    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public void setSize(short size) {
        this.size = size;
    }

    public void setType(Class<? extends Object> type) {
        this.type = type;
    }

    public void setValidator(ParameterValidator validator) {
        this.validator = validator;
    }

}
