// Stand-in for the Facebook SDK's AccessToken: it carries the fields of the account that logged in,
// which GraphRequest answers /me from.
package com.facebook;

import android.os.Bundle;

public class AccessToken {

    final Bundle account;

    AccessToken(Bundle account) {
        this.account = account;
    }
}
