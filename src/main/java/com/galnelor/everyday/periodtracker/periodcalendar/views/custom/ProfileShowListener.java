package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import com.galnelor.everyday.periodtracker.periodcalendar.animation.ShowOnStartListener;

/**
 * Makes the profile panel visible when its slide-in starts, so the slide is seen.
 */
class ProfileShowListener extends ShowOnStartListener {
    ProfileShowListener(ProfileView profileView) {
        super(profileView);
    }
}
