/*
 * Tab host that turns a tap on the already selected tab into a Handler message carrying the tab
 * index, while a tap on any other tab switches normally, with an exception from the switch printed
 * and swallowed.
 */
package com.velberio.supplementler.helpers;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentTabHost;

public class ReclickableTabHost extends FragmentTabHost{

    Handler tabbackHandler;

    public ReclickableTabHost(Context context) {
        super(context);
    }

    public ReclickableTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabbackHandler(Handler tabbackHandler){
        this.tabbackHandler = tabbackHandler;
    }

    @Override
    public void setCurrentTab(int index) {
        if (index == getCurrentTab()) {
            sendTabCallBack(index);
        } else {
            try {
                super.setCurrentTab(index);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Needs setTabbackHandler to have been called first; the message's data Bundle holds the index
     * under the key "index".
     */
    private void sendTabCallBack(int index){
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putInt("index",index);
        msg.setData(data);
        tabbackHandler.sendMessage(msg);
    }
}
