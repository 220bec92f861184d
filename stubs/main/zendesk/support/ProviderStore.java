// Stand-in for the support-desk SDK's (Zendesk) provider store; the SDK is not served.
package zendesk.support;

public class ProviderStore {

    private final UploadProvider uploadProvider = new UploadProvider();
    private final RequestProvider requestProvider = new RequestProvider();

    public RequestProvider requestProvider() {
        return requestProvider;
    }

    public UploadProvider uploadProvider() {
        return uploadProvider;
    }
}
