// Stand-in for the support-desk SDK's (Zendesk) created ticket; the SDK is not served.
package zendesk.support;

import zendesk.core.Identity;

/**
 * A ticket the support desk accepted: its id, what was sent and who sent it.
 */
public class Request {

    private final String id;
    private final CreateRequest createRequest;
    private final Identity identity;

    Request(String id, CreateRequest createRequest, Identity identity) {
        this.id = id;
        this.createRequest = createRequest;
        this.identity = identity;
    }

    public String getId() {
        return id;
    }

    public CreateRequest getCreateRequest() {
        return createRequest;
    }

    public Identity getIdentity() {
        return identity;
    }
}
