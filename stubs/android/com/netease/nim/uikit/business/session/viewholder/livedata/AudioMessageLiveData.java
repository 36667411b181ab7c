package com.netease.nim.uikit.business.session.viewholder.livedata;

import androidx.lifecycle.LiveData;

/**
 * Stand-in for the kit's AudioMessageLiveData: the URL of the audio a message asks to play, shared
 * by the holders that post it and the chat screens that play it.
 */
public class AudioMessageLiveData extends LiveData<String> {

    private static final AudioMessageLiveData INSTANCE = new AudioMessageLiveData();

    public static AudioMessageLiveData getInstance() {
        return INSTANCE;
    }

    /** May be called from any thread; observers get the value on the main thread. */
    public void setData(String url) {
        postValue(url);
    }
}
