// Stand-in for the Facebook SDK's AccessToken (sign-in service, not rebuilt here): only the members the app
// calls. There is none until a test signs in through LoginManager.setTestAccount.
package com.facebook;

public class AccessToken {

    private static AccessToken current;

    public AccessToken(String token, String applicationId, String userId) {
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public boolean isExpired() {
        return false;
    }
}
