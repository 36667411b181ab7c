/*
 * Holds one process-wide LiveData of strings: getInstance creates it lazily with double-checked
 * locking, and setData posts values that observers then receive on the main thread.
 */
package com.velderio.base.withdraw;

import androidx.lifecycle.LiveData;

public class MessageLiveData extends LiveData<String> {
    /**
     * volatile lets the double-checked creation publish a fully built instance to other threads.
     */
    public static volatile MessageLiveData instance;

    public static MessageLiveData getInstance() {
        if (instance == null) {
            synchronized (MessageLiveData.class) {
                if (instance == null) {
                    instance = new MessageLiveData();
                }
            }
        }
        return instance;
    }

    public void setData(String data) {
        // postValue can be called from any thread; if several posts arrive before the main thread
        // runs, observers get only the last one.
        postValue(data);
    }
}
