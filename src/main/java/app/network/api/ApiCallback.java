package app.network.api;

/**
 * Receives the outcome of a backend call: each callback gets the reply's HTTP code together with
 * its body. onError also gets the code 400 with a null body when the call itself failed.
 */
public interface ApiCallback {
    public void onSuccess(int code, Object body);

    public void onError(int code, Object body);

}
