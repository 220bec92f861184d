/*
 * Describes a message banner as an immutable value: a label, optional button text, a position and
 * a display duration. Instances are created only through the nested Builder, which fills in
 * defaults and hands its current values to the private constructor.
 */
package zendesk.messaging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Banner {

    public enum Position {
        BOTTOM
    }

    public enum Duration {
        SHORT,
        INDEFINITE
    }

    public final String label;
    public final String buttonText;
    public final Position position;
    public final Duration duration;

    public static class Builder {
        public final String label;
        public String buttonText = null;
        /**
         * The Builder has no setter for position, so banners it builds always sit at BOTTOM unless
         * this public field is assigned directly.
         */
        public Position position = Position.BOTTOM;
        public Duration duration = Duration.SHORT;

        public Builder(String label) {
            this.label = label;
        }

        /**
         * Each call makes a new Banner from the Builder's current values, so later setter calls
         * never change banners already built.
         */
        public Banner build() {
            return new Banner(label, buttonText, position, duration);
        }

        public Builder setDuration(Duration duration) {
            this.duration = duration;
            return this;
        }

        /**
         * Passing null clears any earlier text; null is also the default.
         */
        public Builder withButtonText(@Nullable String buttonText) {
            this.buttonText = buttonText;
            return this;
        }
    }

    public String getButtonText() {
        return buttonText;
    }

    public Duration getDuration() {
        return duration;
    }

    public String getLabel() {
        return label;
    }

    public Position getPosition() {
        return position;
    }

    /**
     * Private, so Builder is the only way in; values are stored without null checks.
     */
    private Banner(@NonNull String label, @Nullable String buttonText, @Nullable Position position, @Nullable Duration duration) {
        this.label = label;
        this.buttonText = buttonText;
        this.position = position;
        this.duration = duration;
    }
}
