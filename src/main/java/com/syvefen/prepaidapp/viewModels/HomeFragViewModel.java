/*
 * Holds a gift flag for the home fragment as LiveData, empty until setIsGift is first called.
 */
package com.syvefen.prepaidapp.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class HomeFragViewModel extends AndroidViewModel {
    private Application application;
    private MutableLiveData<Boolean>isGift;
    public HomeFragViewModel(@NonNull Application application) {
        super(application);
        this.application=application;
        isGift=new MutableLiveData<>();
    }
    public MutableLiveData<Boolean> getIsGift() {
        return isGift;
    }

    /**
     * The value is posted, so this can be called off the main thread, and a later post before
     * delivery replaces it.
     */
    public void setIsGift(boolean mIsGift) {
        this.isGift.postValue(mIsGift);
    }
}
