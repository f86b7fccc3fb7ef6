package com.torrelin.user.varanasimultirecharge.Activities.Home.OfferPages;

/**
 * One row of DTHViewPlan: a plan's price, name and description, and the subscriber, operator and
 * circle that a recharge from it needs.
 */
public class RechargeViewOffers_Contacts {
    public String amount, description, plan_name, num, cat, opr_name, opr_id, circle, key;
}
