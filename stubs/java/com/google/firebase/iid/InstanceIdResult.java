// Stand-in for Firebase Instance ID's InstanceIdResult (a Google service that can't run here).
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getToken();
}
