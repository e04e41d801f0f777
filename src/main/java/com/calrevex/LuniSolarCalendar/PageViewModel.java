/*
 * Shares one Calendar across the app through a static LiveData: addTime publishes it, and
 * getCalendar returns that same holder, so every observer sees each published value.
 */
package com.calrevex.LuniSolarCalendar;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Calendar;

public class PageViewModel extends ViewModel{
    private static MutableLiveData<Calendar> mCalendar = new MutableLiveData<>();
    public static void addTime(Calendar cal) {
        // LiveData.setValue must run on the main thread, so addTime may only be called from there.
        mCalendar.setValue(cal);
    }
    public static LiveData<Calendar> getCalendar() {
        if (mCalendar == null) {
            mCalendar = new MutableLiveData<>();
        }
        return  mCalendar;
    }

}
