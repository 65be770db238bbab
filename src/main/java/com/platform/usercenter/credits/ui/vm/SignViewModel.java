/*
 * A ViewModel that wraps each sign-page call to the credit repository in its request object and
 * returns the repository's LiveData unchanged. The calls cover daily sign info, a secondary token,
 * the sign page's flip dialog and the user sign action. It keeps no state besides the repository,
 * so callers observe the returned LiveData for results and status.
 */
package com.platform.usercenter.credits.ui.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.platform.usercenter.credits.data.request.GetDailySignInfoRequest;
import com.platform.usercenter.credits.data.request.GetFlipDialogRequest;
import com.platform.usercenter.credits.data.request.UserSignRequest;
import com.platform.usercenter.credits.data.response.GetDailySignInfoData;
import com.platform.usercenter.credits.data.response.GetFlipDialogData;
import com.platform.usercenter.credits.data.response.UserSignData;
import com.platform.usercenter.credits.respository.CreditRepository;
import com.platform.usercenter.credits.respository.ICreditRepository;
import com.platform.usercenter.mcbasic.mvvm.Resource;

public class SignViewModel extends ViewModel {
    private static final String TAG = "SignViewModel";
    /**
     * Created with the ViewModel and typed as the interface, so each SignViewModel has its own
     * repository instance.
     */
    private ICreditRepository creditRepository = new CreditRepository();

    /**
     * Every call builds a new request from number and text and returns whatever LiveData the
     * repository gives for it.
     */
    public LiveData<Resource<GetDailySignInfoData>> getDailySignInfoData(long number, String text) {
        return this.creditRepository.getDailySignInfoData(new GetDailySignInfoRequest(number, text));
    }

    public LiveData<String> getSecondaryToken() {
        return this.creditRepository.getSecondaryToken();
    }

    public LiveData<Resource<GetFlipDialogData>> getSignPageFlipDialogData() {
        // The fixed page key "CREDITS_SIGN_PAGE" asks for the dialog meant for the sign page.
        return this.creditRepository.getFlipDialogData(new GetFlipDialogRequest("CREDITS_SIGN_PAGE"));
    }

    /**
     * Sends text as the only field of the sign request, and the result arrives through the
     * returned LiveData.
     */
    public LiveData<Resource<UserSignData>> userSign(String text) {
        return this.creditRepository.userSign(new UserSignRequest(text));
    }
}
