// Stand-in for the Stripe Android SDK's 3-D Secure settings (com.stripe:stripe-android, not served): keeps
// the configuration the app sets; the payment stand-in shows no challenge screen.
package com.stripe.android

class PaymentAuthConfig private constructor(val stripe3ds2Config: Stripe3ds2Config?) {

    class Builder {
        private var stripe3ds2Config: Stripe3ds2Config? = null
        fun set3ds2Config(stripe3ds2Config: Stripe3ds2Config) = apply { this.stripe3ds2Config = stripe3ds2Config }
        fun build() = PaymentAuthConfig(stripe3ds2Config)
    }

    class Stripe3ds2Config private constructor(val timeout: Int, val uiCustomization: Stripe3ds2UiCustomization?) {
        class Builder {
            private var timeout = 5
            private var uiCustomization: Stripe3ds2UiCustomization? = null
            fun setTimeout(timeout: Int) = apply { this.timeout = timeout }
            fun setUiCustomization(uiCustomization: Stripe3ds2UiCustomization) = apply { this.uiCustomization = uiCustomization }
            fun build() = Stripe3ds2Config(timeout, uiCustomization)
        }
    }

    class Stripe3ds2UiCustomization private constructor(val labelCustomization: Stripe3ds2LabelCustomization?) {
        class Builder {
            private var labelCustomization: Stripe3ds2LabelCustomization? = null
            fun setLabelCustomization(labelCustomization: Stripe3ds2LabelCustomization) =
                apply { this.labelCustomization = labelCustomization }

            fun build() = Stripe3ds2UiCustomization(labelCustomization)
        }
    }

    class Stripe3ds2LabelCustomization private constructor(val textFontSize: Int) {
        class Builder {
            private var textFontSize = 0
            fun setTextFontSize(textFontSize: Int) = apply { this.textFontSize = textFontSize }
            fun build() = Stripe3ds2LabelCustomization(textFontSize)
        }
    }

    companion object {
        @JvmStatic
        var instance: PaymentAuthConfig = Builder().build()
            private set

        @JvmStatic
        fun init(config: PaymentAuthConfig) {
            instance = config
        }
    }
}
