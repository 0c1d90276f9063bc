/*
 * One step of a fit-test flow: its order, captions, the pages it shows and the problems offered
 * for selection. selectedSpeficiationId is the only field with a setter, and it holds the chosen
 * id.
 */
package com.velberio.supplementler.network.coreapi;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class FitTestMenu {

    private Integer StepOrder;
    private String Caption;
    private String ButtonCaption;
    private List<FitTestPage> Pages = null;
    private Integer selectedSpeficiationId;
    private List<FitTestProblemList> ProblemList = null;

    public Integer getStepOrder() {
        return StepOrder;
    }

    public String getCaption() {
        return Caption;
    }

    public String getButtonCaption() {
        return ButtonCaption;
    }

    public List<FitTestPage> getPages() {
        return Pages;
    }

    /**
     * Returns null until setSelectedSpeficiationId is called, because the boxed field has no
     * initial value. The setter takes an int, so it cannot reset the field to null.
     */
    public Integer getSelectedSpeficiationId() {
        return selectedSpeficiationId;
    }

    public void setSelectedSpeficiationId(int selectedSpeficiationId) {
        this.selectedSpeficiationId = selectedSpeficiationId;
    }

    public List<FitTestProblemList> getProblemList() {
        return ProblemList;
    }

}
