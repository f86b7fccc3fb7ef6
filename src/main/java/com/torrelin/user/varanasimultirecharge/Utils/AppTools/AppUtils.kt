/*
 * Holds fixed text constants in a companion object: contact details and feature settings written
 * as "0" or "1".
 */
package com.torrelin.user.varanasimultirecharge.Utils.AppTools

class AppUtils {
    companion object {
        const val mobile1 = "9000000000"
        const val mobile2 = ""
        const val email = "support@mail.example"
        /**
         * These settings are strings, not Booleans, so code that reads them must compare text such
         * as "1".
         */
        const val OfferPlan = "1"
        const val isSTV = "0"
        const val mPinOption = "0"
        const val autoOperatorSelector = "0"
        const val signupOption = "1"
        const val rechargeConfirmationOption = "0"
        const val isDynamicBanners = "0"
        const val isDynamicBottomBanners = "0"
        const val isDynamicNotificationEnable = "0"
        const val isHeavyRefreshEnable = ""
    }
}
