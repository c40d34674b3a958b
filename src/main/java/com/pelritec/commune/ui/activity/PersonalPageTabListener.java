package com.pelritec.commune.ui.activity;

import com.google.android.material.tabs.c;

/**
 * Only keeps a reference to the activity; this class declares no methods of its own.
 */
public final class PersonalPageTabListener
implements c.b_2 {
    public final PersonalPageActivity activity;

    public PersonalPageTabListener(PersonalPageActivity personalPageActivity) {
        this.activity = personalPageActivity;
    }
}
