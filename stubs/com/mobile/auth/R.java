// Stand-in for the one-key login SDK's generated R: the id `checkbox` that activity_member_list's binding looks up.
package com.mobile.auth;

public final class R {
  public static final class id {
    public static final int checkbox = com.pelritec.commune.R.id.checkbox;
  }
}
