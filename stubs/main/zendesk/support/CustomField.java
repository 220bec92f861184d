// Stand-in for the support-desk SDK's (Zendesk) ticket custom field; the SDK is not served.
package zendesk.support;

/**
 * One ticket field of the support desk, by its numeric id.
 */
public class CustomField {

    private final Long id;
    private final String value;

    public CustomField(Long id, String value) {
        this.id = id;
        this.value = value;
    }

    public Long getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return id + "=" + value;
    }
}
