package com.microsoft.intune.mam.policy;

import androidx.annotation.Keep;

@Keep
public interface UserStatusManagerBehavior {
    UserStatus getUserStatus(String str);
}
