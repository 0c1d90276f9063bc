/*
 * One selectable problem with its spec id and name, plus a selection flag that is false by default
 * and changed through setSelected.
 */
package com.velberio.supplementler.network.coreapi;

import org.parceler.Parcel;

@Parcel
public class FitTestProblemList {

    private Integer SpecId;
    private String SpecName;
    /**
     * Starts false for every new instance, and only setSelected changes it.
     */
    private boolean isSelected = false;

    public Integer getSpecId() {
        return SpecId;
    }

    public void setSpecId(Integer specId) {
        this.SpecId = specId;
    }

    public String getSpecName() {
        return SpecName;
    }

    public void setSpecName(String problem) {
        this.SpecName = problem;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

}
