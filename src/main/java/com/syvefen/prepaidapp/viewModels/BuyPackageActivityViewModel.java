/*
 * Holds a gift flag for the package-buying screen as LiveData; it has no value until setIsGift is
 * first called.
 */
package com.syvefen.prepaidapp.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class BuyPackageActivityViewModel extends AndroidViewModel {
    private Application application;
    private MutableLiveData<Boolean>isGift;
    public BuyPackageActivityViewModel(@NonNull Application application) {
        super(application);
        this.application=application;
        isGift=new MutableLiveData<>();
    }

    public MutableLiveData<Boolean> getIsGift() {
        return isGift;
    }

    /**
     * postValue accepts calls from any thread, and observers get the value later on the main
     * thread.
     */
    public void setIsGift(boolean mIsGift) {
        this.isGift.postValue(mIsGift);
    }
}
