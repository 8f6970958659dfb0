// Stand-in for Firebase's com.google.firebase.iid.InstanceIdResult (firebase-iid gets its token
// from Google's servers, which no machine here reaches): only the member the app calls.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
