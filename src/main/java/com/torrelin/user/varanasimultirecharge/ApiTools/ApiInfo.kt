/*
 * Holds the server locations the app calls as compile-time string constants on a companion object,
 * read as ApiInfo.NAME with no instance. Two sets sit side by side: upper-case names built from
 * the private directory prefix, which carry no host except IMG_URL, and lower-case names written
 * out as full absolute URLs. Every upper-case path except IMG_URL also appears in the lower-case
 * set, so changing an endpoint means editing it in both places. The companion also holds one
 * mutable dialog slot shared by all callers.
 */
package com.torrelin.user.varanasimultirecharge.ApiTools

import android.app.Dialog

class ApiInfo {
    companion object {
        /**
         * Has no leading slash and ends with one, so each path built from it starts without a
         * slash and gets exactly one separator before its final segment.
         */
        private const val baseUrlDirectory: String = "web-services/mobile-url-go-new/"
        /**
         * Ends with a slash so joining it to the directory gives a single separator; it is private
         * and used here only to build IMG_URL.
         */
        private const val baseUrl: String = "https://appbackend.example/"
        /**
         * One slot per loaded class, null until some caller assigns it; the last assignment
         * replaces any earlier dialog, so every reader has to handle null.
         */
        var dialog: Dialog? = null
        /**
         * Joining const vals is itself a constant expression, so this value is fixed at compile
         * time and inlined at each use, e.g. SIGNUP is the directory prefix followed by signup; a
         * caller has to resolve it against a host.
         */
        const val SIGNUP = baseUrlDirectory + "signup"
        /**
         * The operator list adapter passes this to Glide as a full address after appending an
         * image id, so it must stay absolute and keep its trailing slash.
         */
        const val IMG_URL = baseUrl + baseUrlDirectory + "opr-img/"

        /**
         * Twins in the set below don't always share a name: PROFILE pairs with my_profile and
         * VALIDATE_LOGIN_NEW with login.
         */
        const val APP_NOTIFICATIONS = baseUrlDirectory + "app-notifications"
        const val BANNERS = baseUrlDirectory + "banners"
        const val BANNERS_BOTTOM = baseUrlDirectory + "banners_bottom"
        const val CREATE_TICKET = baseUrlDirectory + "create-ticket"
        const val DESIGNATION_SIGNUP = baseUrlDirectory + "designation-signup"
        const val DO_RECHARGE = baseUrlDirectory + "do-recharge"
        const val NEWS_LIST = baseUrlDirectory + "news-list"
        const val PROFILE = baseUrlDirectory + "profile"
        const val RECHARGE_INFO = baseUrlDirectory + "recharge-info"
        const val RESET_PASSWORD = baseUrlDirectory + "reset-password"
        const val SIGNUP_DISTRICTS = baseUrlDirectory + "signup_districts"
        const val SIGNUP_GENDER = baseUrlDirectory + "signup_gender"
        const val SIGNUP_STATES = baseUrlDirectory + "signup_states"
        const val STOCK_TRANSFER = baseUrlDirectory + "stock-transfer"
        const val VALIDATE_LOGIN_OTP = baseUrlDirectory + "validate-login-otp"
        const val VALIDATE_LOGIN_NEW = baseUrlDirectory + "validate-login-new"



        /**
         * These are full literals rather than built from baseUrl and baseUrlDirectory, so editing
         * those private constants leaves every URL in this set unchanged.
         */
        const val account_list = "https://appbackend.example/web-services/mobile-url-go-new/account-list"
        const val app_notifications = "https://appbackend.example/web-services/mobile-url-go-new/app-notifications"
        /**
         * Paths under aeps are split by sub-directory: banks, transaction and settlement each have
         * their own prefix after the shared directory.
         */
        const val bank_list = "https://appbackend.example/web-services/mobile-url-go-new/aeps/banks/list"
        const val banners = "https://appbackend.example/web-services/mobile-url-go-new/banners"
        const val banners_bottom = "https://appbackend.example/web-services/mobile-url-go-new/banners_bottom"
        /**
         * The dmr sub-directory groups customer, beneficiary, bank-list and transfer paths, while
         * dmr_stock_transfer sits directly under the shared directory with dmr- in its name
         * instead.
         */
        const val beneficiary_add = "https://appbackend.example/web-services/mobile-url-go-new/dmr/beneficiary-add"
        const val beneficiary_add_verify_otp = "https://appbackend.example/web-services/mobile-url-go-new/dmr/beneficiary-add-verify-otp"
        const val beneficiary_deactivate = "https://appbackend.example/web-services/mobile-url-go-new/dmr/beneficiary-deactivate"
        const val beneficiary_deactivate_verify_otp = "https://appbackend.example/web-services/mobile-url-go-new/dmr/beneficiary-deactivate-verify-otp"
        const val beneficiary_list = "https://appbackend.example/web-services/mobile-url-go-new/dmr/beneficiary-list"
        const val beneficiary_verify_account = "https://appbackend.example/web-services/mobile-url-go-new/dmr/beneficiary-verify-account"
        const val change_mpin = "https://appbackend.example/web-services/mobile-url-go-new/change-mpin"
        const val change_pass = "https://appbackend.example/web-services/mobile-url-go-new/change-pass"
        const val check_offer = "https://appbackend.example/web-services/mobile-url-go-new/check-offer"
        /**
         * check_offer_info, check_offer_plan and check_offer_view live under offers, but
         * check_offer itself does not, so the two cannot share one prefix.
         */
        const val check_offer_info = "https://appbackend.example/web-services/mobile-url-go-new/offers/check-offer-info"
        const val check_offer_plan = "https://appbackend.example/web-services/mobile-url-go-new/offers/check-offer-plan"
        const val check_offer_view = "https://appbackend.example/web-services/mobile-url-go-new/offers/check-offer-view"
        const val check_operator = "https://appbackend.example/web-services/mobile-url-go-new/check-operator"
        const val check_status = "https://appbackend.example/web-services/mobile-url-go-new/check-status"
        const val circle_list = "https://appbackend.example/web-services/mobile-url-go-new/offers/circle-list"
        const val create_account = "https://appbackend.example/web-services/mobile-url-go-new/create-account"
        const val create_new = "https://appbackend.example/web-services/mobile-url-go-new/aeps/banks/create-new"
        /**
         * The only path under upi; its last segment uses an underscore where most others use
         * hyphens.
         */
        const val create_order = "https://appbackend.example/web-services/mobile-url-go-new/upi/create_order"
        const val create_ticket = "https://appbackend.example/web-services/mobile-url-go-new/create-ticket"
        const val customer_add = "https://appbackend.example/web-services/mobile-url-go-new/dmr/customer-add"
        const val customer_get = "https://appbackend.example/web-services/mobile-url-go-new/dmr/customer-get"
        const val customer_verify_otp = "https://appbackend.example/web-services/mobile-url-go-new/dmr/customer-verify-otp"
        const val day_closing = "https://appbackend.example/web-services/mobile-url-go-new/day-closing"
        const val designation_signup = "https://appbackend.example/web-services/mobile-url-go-new/designation-signup"
        const val designations = "https://appbackend.example/web-services/mobile-url-go-new/designations"
        const val dmr_bank_list = "https://appbackend.example/web-services/mobile-url-go-new/dmr/bank-list"
        const val dmr_list = "https://appbackend.example/web-services/mobile-url-go-new/dmr/dmr-list"
        const val dmr_stock_transfer = "https://appbackend.example/web-services/mobile-url-go-new/dmr-stock-transfer"
        const val dmr_transfer_list = "https://appbackend.example/web-services/mobile-url-go-new/dmr/dmr-transfer-list"
        const val do_recharge = "https://appbackend.example/web-services/mobile-url-go-new/do-recharge"
        const val dth_heavy_refresh = "https://appbackend.example/web-services/mobile-url-go-new/dth-heavy-refresh"
        const val get_bank = "https://appbackend.example/web-services/mobile-url-go-new/get-bank"
        const val initiate = "https://appbackend.example/web-services/mobile-url-go-new/aeps/transaction/initiate"
        const val ledger_list = "https://appbackend.example/web-services/mobile-url-go-new/ledger-list"
        const val load_opr = "https://appbackend.example/web-services/mobile-url-go-new/load-opr"
        const val login = "https://appbackend.example/web-services/mobile-url-go-new/validate-login-new"
        const val master_banks = "https://appbackend.example/web-services/mobile-url-go-new/aeps/banks/master-banks"
        const val my_commission = "https://appbackend.example/web-services/mobile-url-go-new/my-commission"
        const val my_profile = "https://appbackend.example/web-services/mobile-url-go-new/profile"
        const val news_list = "https://appbackend.example/web-services/mobile-url-go-new/news-list"
        const val paytm = "https://appbackend.example/web-services/mobile-url-go-new/paytm"
        const val paytm_types = "https://appbackend.example/web-services/mobile-url-go-new/paytm-types"
        const val pmt_request_insert = "https://appbackend.example/web-services/mobile-url-go-new/pmt-request-insert"
        const val purchase_list = "https://appbackend.example/web-services/mobile-url-go-new/purchase-list"
        /**
         * Ends in a jpg file name rather than a service path like its neighbours.
         */
        const val qr_code = "https://appbackend.example/web-services/mobile-url-go-new/qr.jpg"
        const val recharge_info = "https://appbackend.example/web-services/mobile-url-go-new/recharge-info"
        const val recharge_list = "https://appbackend.example/web-services/mobile-url-go-new/recharge-list"
        const val recharge_search = "https://appbackend.example/web-services/mobile-url-go-new/recharge-search"
        const val reset_password = "https://appbackend.example/web-services/mobile-url-go-new/reset-password"
        const val select_to_initiate = "https://appbackend.example/web-services/mobile-url-go-new/aeps/settlement/select-to-initiate"
        const val settlement_initiate = "https://appbackend.example/web-services/mobile-url-go-new/aeps/settlement/initiate"
        const val settlement_list = "https://appbackend.example/web-services/mobile-url-go-new/aeps/settlement/list"
        const val signup = "https://appbackend.example/web-services/mobile-url-go-new/signup"
        /**
         * The signup lookup paths use underscores, unlike signup and most others, so the spelling
         * must be copied exactly.
         */
        const val signup_districts = "https://appbackend.example/web-services/mobile-url-go-new/signup_districts"
        const val signup_gender = "https://appbackend.example/web-services/mobile-url-go-new/signup_gender"
        const val signup_states = "https://appbackend.example/web-services/mobile-url-go-new/signup_states"
        const val stock_transfer = "https://appbackend.example/web-services/mobile-url-go-new/stock-transfer"
        const val stock_transfer_list = "https://appbackend.example/web-services/mobile-url-go-new/stock-transfer-list"
        const val transfer = "https://appbackend.example/web-services/mobile-url-go-new/dmr/transfer"
        const val validate_login_otp = "https://appbackend.example/web-services/mobile-url-go-new/validate-login-otp"

    }
}
