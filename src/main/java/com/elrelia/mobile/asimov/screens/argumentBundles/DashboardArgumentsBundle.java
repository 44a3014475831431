/*
 * Arguments for a dashboard screen, built either from explicit ids and a name or from a rank item
 * model.
 */
package com.elrelia.mobile.asimov.screens.argumentBundles;

import com.elrelia.mobile.asimov.views.main.newui.MyRankItemModel;

public class DashboardArgumentsBundle {
    private Integer entityId;
    private String fullName;
    private MyRankItemModel myRankItemModel;
    private int ouId;
    /**
     * On this path myRankItemModel stays null.
     */
    public DashboardArgumentsBundle(Integer entityId, int ouId, String fullName) {
        this.entityId = entityId;
        this.ouId = ouId;
        this.fullName = fullName;
    }

    /**
     * Copies the entity id and name from the model but leaves ouId at 0; the model must be
     * non-null, as it is dereferenced at once.
     */
    public DashboardArgumentsBundle(MyRankItemModel myRankItemModel) {
        this.myRankItemModel = myRankItemModel;
        this.entityId = myRankItemModel.getEntityId();
        this.fullName = myRankItemModel.getName();
    }

    public Integer getEntityId() {
        return entityId;
    }
    public String getFullName() {
        return fullName;
    }

    public MyRankItemModel getMyRankItemModel() {
        return myRankItemModel;
    }

    public int getOuId() {
        return ouId;
    }
}
