// Stand-in for the support-desk SDK's (Zendesk) callback type; the SDK is not served.
package com.zendesk.service;

/**
 * Receives the outcome of a support-desk call: exactly one of the two methods is called.
 */
public abstract class ZendeskCallback<T> {

    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse error);
}
