// Stand-in for the Facebook SDK's LoginResult (sign-in service, not rebuilt here): what a sign-in gave.
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {

    public LoginResult(AccessToken accessToken) {
    }
}
