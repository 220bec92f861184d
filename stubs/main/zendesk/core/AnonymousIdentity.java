// Stand-in for the support-desk SDK's (Zendesk) anonymous identity; the SDK is not served.
package zendesk.core;

/**
 * An identity known only by the e-mail address and name the user gave.
 */
public class AnonymousIdentity implements Identity {

    private final String email;
    private final String name;

    private AnonymousIdentity(String email, String name) {
        this.email = email;
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public static class Builder {

        private String email;
        private String name;

        public Builder withEmailIdentifier(String email) {
            this.email = email;
            return this;
        }

        public Builder withNameIdentifier(String name) {
            this.name = name;
            return this;
        }

        public AnonymousIdentity build() {
            return new AnonymousIdentity(email, name);
        }
    }
}
