// Stand-in for the NAVER login SDK (com.navercorp.nid), which Maven Central doesn't serve: the outcome of a profile request.
package com.navercorp.nid.profile;

public interface NidProfileCallback<T> {
    void onSuccess(T result);

    void onFailure(int httpStatus, String message);

    void onError(int errorCode, String message);
}
