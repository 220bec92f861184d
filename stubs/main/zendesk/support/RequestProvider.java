// Stand-in for the support-desk SDK's (Zendesk) request provider; the SDK is not served.
package zendesk.support;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zendesk.core.Zendesk;

/**
 * Creates tickets. The stand-in keeps each accepted ticket in memory (read back with
 * getRequests) and answers at once, on the calling thread. As at the support desk, a ticket
 * without a description is refused (422) and the others get the next id.
 */
public class RequestProvider {

    private final List<Request> requests = new ArrayList<>();

    public void createRequest(CreateRequest request, ZendeskCallback<Request> callback) {
        String description = request.getDescription();
        if (description == null || description.trim().isEmpty()) {
            callback.onError(new ErrorResponse("Description: cannot be blank", 422, "requests"));
            return;
        }
        Request created;
        synchronized (requests) {
            created = new Request(String.valueOf(requests.size() + 1), request,
                    Zendesk.INSTANCE.getIdentity());
            requests.add(created);
        }
        callback.onSuccess(created);
    }

    /**
     * The tickets accepted so far, oldest first.
     */
    public List<Request> getRequests() {
        synchronized (requests) {
            return Collections.unmodifiableList(new ArrayList<>(requests));
        }
    }
}
