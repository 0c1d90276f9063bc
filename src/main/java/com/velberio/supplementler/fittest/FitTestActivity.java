/*
 * Host activity for the fit test flow. It shows the first step fragment in content_main and holds
 * the answers that the step fragments share: the gender choice, the menu list and three page
 * indices. Fragments reach this state by casting their activity, so they only work when this
 * activity hosts them.
 */
package com.velberio.supplementler.fittest;

import android.os.Bundle;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.ui.BaseActivity;
import com.velberio.supplementler.network.coreapi.FitTestMenu;

import java.util.ArrayList;
import java.util.List;

public class FitTestActivity extends BaseActivity {

    boolean isMan = false;
    /**
     * Stays -1 until setMan is first called, then becomes 0 for man and 1 otherwise.
     */
    int genderType = -1;
    List<FitTestMenu> fitTestMenuList = new ArrayList<>();

    /**
     * These three are positions into the pages of menu entry 3, which the final step reads back;
     * -1 means not set yet.
     */
    int meyveSpecId = -1;
    int ickiSpecId = -1;
    int sigaraSpecId = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fit_test);
        setFragment(new KTStep1Fragment(), R.id.content_main, false, null);
    }
    public int getGenderType(){
        return genderType;
    }
    /**
     * isMan and genderType are updated together here so the two never disagree.
     */
    public void setMan(boolean isMan){
        this.isMan = isMan;
        if (isMan)
            genderType = 0;
        else
            genderType = 1;
    }

    public boolean isMan(){
        return isMan;
    }
    public void setFitTestMenu(List<FitTestMenu> fitTestMenuList){
        this.fitTestMenuList = fitTestMenuList;
    }
    public List<FitTestMenu> getFitTestMenuList(){
        return fitTestMenuList;
    }

    public int getMeyveSpecId() {
        return meyveSpecId;
    }

    public void setMeyveSpecId(int meyveSpecId) {
        this.meyveSpecId = meyveSpecId;
    }

    public int getIckiSpecId() {
        return ickiSpecId;
    }

    public void setIckiSpecId(int ickiSpecId) {
        this.ickiSpecId = ickiSpecId;
    }

    public int getSigaraSpecId() {
        return sigaraSpecId;
    }

    public void setSigaraSpecId(int sigaraSpecId) {
        this.sigaraSpecId = sigaraSpecId;
    }
}
