/*
 * Base fragment that runs CreditAppStarter.init in onAttach, before the superclass attach, as
 * CreditBaseActivity does before its own onCreate.
 */
package com.platform.usercenter.credits.core.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.platform.usercenter.credits.CreditAppStarter;

public class CreditBaseInjectFragment extends Fragment {
    @Override
    public void onAttach(@NonNull Context context) {
        CreditAppStarter.init();
        super.onAttach(context);
    }
}
