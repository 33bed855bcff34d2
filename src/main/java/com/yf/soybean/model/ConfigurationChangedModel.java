package com.yf.soybean.model;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.res.Configuration;

/**
 * 界面的 Configuration 变化，由宿主 Activity 发出，里面的 Fragment 观察
 */
public class ConfigurationChangedModel extends ViewModel {

    private final MutableLiveData<Configuration> configuration = new MutableLiveData<>();

    public MutableLiveData<Configuration> getConfiguration() {
        return configuration;
    }
}
