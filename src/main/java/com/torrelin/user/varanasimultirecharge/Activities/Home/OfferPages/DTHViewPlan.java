/*
 * Shows the DTH offer plans for one operator and number, fetched from the backend's
 * offers/check-offer-plan endpoint, and lets the user switch the plan duration. onCreate reads the
 * intent extras into fields, builds one Volley queue and loads the 1-month view. The four button
 * handlers re-read the extras and call one of four loaders, which differ in which key of each
 * plan's "rs" object they read as the amount and in the amount of their fallback row. Each loader
 * shows a blocking progress dialog and sends a GET; on a response it rebuilds the shared list
 * field and gives it to a new DTHViewPlan_Adapter on the dthviewplan_rec RecyclerView. A status of
 * 0 or an empty plan array opens a dialog whose OK button closes the activity, a JSON failure
 * shows a single fallback row, and a network error shows a toast.
 */
package com.torrelin.user.varanasimultirecharge.Activities.Home.OfferPages;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.torrelin.user.varanasimultirecharge.BuildConfig;
import com.torrelin.user.varanasimultirecharge.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that lists DTH plans for the operator id and subscriber number passed in the launching
 * intent, one duration at a time.
 */
public class DTHViewPlan extends AppCompatActivity {

    Bundle bundle;
    /**
     * Copied from the intent extras and stamped onto every row, so the adapter can carry the
     * operator, circle, category and user with each plan it shows.
     */
    String cat, id, num, username, opr_name, circle;

    String bal, checksm, rechargetype, err = "connection problem";

    private RecyclerView recycle;
    private RecyclerView.LayoutManager recylemanager;
    private RecyclerView.Adapter recycleadapter;
    /**
     * Shared by all four loaders and replaced on each response, so when several requests are in
     * flight the last response to arrive decides what the RecyclerView shows.
     */
    List<RechargeViewOffers_Contacts> list;
    /**
     * Created once in onCreate and stopped in onDestroy, so every loader must run between those
     * two calls.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dthview_plan);

        // Expects the launching intent to carry extras; getExtras() returns null otherwise, and
        // the reads below would then throw.
        Bundle bundle = getIntent().getExtras();

        cat = bundle.getString("cat");
        id = bundle.getString("id");
        num = bundle.getString("number");
        username = bundle.getString("username");
        opr_name = bundle.getString("opr_name");
        circle = bundle.getString("circle");

        requestQueue = Volley.newRequestQueue(this);
        // The screen opens on the 1-month amounts; the other durations load only when their
        // buttons are pressed.
        dth_plan1(id, num);
    }

    @Override
    protected void onDestroy() {
        // Stops the dispatcher threads made by Volley.newRequestQueue, so queued requests are no
        // longer processed once the activity is being destroyed.
        requestQueue.stop();
        super.onDestroy();
    }

    /**
     * Shows Message in a modal dialog that only its OK button can close; pressing OK also finishes
     * the activity, so every "Plan not Available" case ends this screen.
     */
    private void TopUp(String Message) {
        final Dialog dialog = new Dialog(DTHViewPlan.this);
        dialog.setContentView(R.layout.top_up);
        // Back and outside taps are ignored, which leaves btn_ok as the only way out and makes
        // sure finish() runs.
        dialog.setCancelable(false);
        TextView message = dialog.findViewById(R.id.txt_message);
        Button btn_ok = dialog.findViewById(R.id.btn_ok);

        message.setText(Message);

        dialog.show();
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Closes the whole plan screen and returns to the previous activity, not just the
                // dialog.
                finish();
            }
        });
    }

    /**
     * Click handler, bound from the layout XML (android:onClick) by name, so renaming it breaks the
     * binding at runtime. It re-reads the extras before every load because the fields may be
     * overwritten.
     */
    public void btn_1(View view) {
        Bundle bundle = getIntent().getExtras();

        cat = bundle.getString("cat");
        id = bundle.getString("id");
        num = bundle.getString("number");
        username = bundle.getString("username");
        opr_name = bundle.getString("opr_name");
        circle = bundle.getString("circle");

        // Reloads the 1-month amounts, the same view that onCreate shows first.
        dth_plan1(id, num);
    }

    /**
     * Click handler for the 3-month button: refreshes the fields from the intent extras, then
     * loads the "3 MONTHS" amounts through dth_plan3.
     */
    public void btn_3(View view) {
        Bundle bundle = getIntent().getExtras();

        cat = bundle.getString("cat");
        id = bundle.getString("id");
        num = bundle.getString("number");
        username = bundle.getString("username");
        opr_name = bundle.getString("opr_name");
        circle = bundle.getString("circle");

        dth_plan3(id, num);
    }

    /**
     * Click handler for the 6-month button: refreshes the fields from the intent extras, then
     * loads the "6 MONTHS" amounts through dth_plan6.
     */
    public void btn_6(View view) {
        Bundle bundle = getIntent().getExtras();

        cat = bundle.getString("cat");
        id = bundle.getString("id");
        num = bundle.getString("number");
        username = bundle.getString("username");
        opr_name = bundle.getString("opr_name");
        circle = bundle.getString("circle");

        dth_plan6(id, num);
    }

    /**
     * Click handler for the yearly button: refreshes the fields from the intent extras, then loads
     * the "1 YEAR" amounts through dth_plan_year.
     */
    public void btn_year(View view) {
        Bundle bundle = getIntent().getExtras();

        cat = bundle.getString("cat");
        id = bundle.getString("id");
        num = bundle.getString("number");
        username = bundle.getString("username");
        opr_name = bundle.getString("opr_name");
        circle = bundle.getString("circle");

        dth_plan_year(id, num);
    }

    /**
     * Loads the plans and shows each one's "6 MONTHS" price; opr and number are the operator id
     * and subscriber number sent in the query string.
     */
    private void dth_plan6(final String opr, final String number) {
        // A new dialog for each call; it blocks the screen until onResponse or onErrorResponse
        // dismisses it, and both callbacks do so first.
        final ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("Loading...");
        loading.setCancelable(false);
        loading.show();

        // The values are joined as they are, for example cat "DTH", opr "5" and number "123" give
        // BASE_URL + BASE_URL_DIRECTORY +
        // "offers/check-offer-plan?type=DTH&operator=5&number=123".
        String check_offer_plan = BuildConfig.BASE_URL + BuildConfig.BASE_URL_DIRECTORY + "offers/check-offer-plan?type=" + cat + "&operator=" + opr + "&number=" + number;
        StringRequest str = new StringRequest(Request.Method.GET, check_offer_plan, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loading.dismiss();
                JSONObject jsonObject1 = null;

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing or non-integer "status" throws JSONException here and sends
                    // control to the catch block's fallback row.
                    int status = jsonObject.getInt("status");

                    // With status 0 the list field is not replaced, so the adapter set after the
                    // try block shows whatever the previous load left in it, behind the closing
                    // dialog.
                    if (status == 0) {
                        TopUp("Plan not Available");
                    } else {
                        JSONObject records = jsonObject.getJSONObject("records");
                        RechargeViewOffers_Contacts obj;
                        // A fresh list for each response, so rows from an earlier duration never
                        // mix with these.
                        list = new ArrayList<>();

                        // The server returns every plan with a price for each duration under "rs";
                        // this loader picks one duration's price per plan.
                        JSONArray plans = records.getJSONArray("Plan");
                        if (plans.length() > 0) {
                            for (int i = 0; i < plans.length(); i++) {
                                JSONObject plan = plans.getJSONObject(i);
                                obj = new RechargeViewOffers_Contacts();
                                // If any plan lacks "rs", the "6 MONTHS" key, "desc" or
                                // "plan_name", the whole loop aborts into the catch block, and
                                // rows already added are dropped when the catch replaces the list.
                                obj.amount = plan.getJSONObject("rs").getString("6 MONTHS");
                                obj.description = plan.getString("desc");
                                obj.plan_name = plan.getString("plan_name");
                                // Every row carries the same request context, so the adapter can
                                // start a recharge from a row without going back to this activity.
                                obj.num = number;
                                obj.cat = cat;
                                obj.opr_name = opr_name;
                                obj.opr_id = id;
                                obj.circle = circle;
                                obj.key = username;
                                list.add(obj);
                            }
                        } else {
                            // An empty "Plan" array still reaches the adapter code below, so the
                            // list is shown empty behind the dialog until OK finishes the
                            // activity.
                            TopUp("Plan not Available");
                        }

                        // The adapter is built here and again after the try block, so on success
                        // it is replaced by one made from the same list.
                        recycle = findViewById(R.id.dthviewplan_rec);
                        recylemanager = new LinearLayoutManager(DTHViewPlan.this);
                        recycle.setLayoutManager(recylemanager);
                        recycleadapter = new DTHViewPlan_Adapter(DTHViewPlan.this, list);
                        recycle.setAdapter(recycleadapter);

                    }
                } catch (JSONException e) {
                    // A second parse of the same text; it fails again if the response was not JSON
                    // at all, and then jsonObject1 stays null.
                    try {
                        jsonObject1 = new JSONObject(response);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }

                    RechargeViewOffers_Contacts obj;
                    // The field is replaced by this one-row list, so the adapter set after the
                    // catch block shows the fallback row in the failure path.
                    list = new ArrayList<>();

                    try {
                        if (jsonObject1 != null) jsonObject1.getJSONArray("Plan");
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }

                    // The fallback row has the request context but no description or plan name, so
                    // the adapter sees only the fields set here.
                    obj = new RechargeViewOffers_Contacts();
                    // The 6-month fallback row carries the fixed amount "34", while the other
                    // three loaders leave it empty.
                    obj.amount = "34";
                    obj.num = number;
                    obj.cat = cat;
                    obj.opr_name = opr_name;
                    obj.opr_id = id;
                    obj.circle = circle;
                    obj.key = username;
                    list.add(obj);
                }
                // Runs after both the success and the failure paths, so whatever the field list
                // holds at that point is what the user sees.
                recycle = findViewById(R.id.dthviewplan_rec);
                recylemanager = new LinearLayoutManager(DTHViewPlan.this);
                recycle.setLayoutManager(recylemanager);
                recycleadapter = new DTHViewPlan_Adapter(DTHViewPlan.this, list);
                recycle.setAdapter(recycleadapter);
            }
        }, new Response.ErrorListener() {
            // Called for network failures and for HTTP error statuses alike; the list and
            // RecyclerView keep their previous contents.
            @Override
            public void onErrorResponse(VolleyError error) {
                loading.dismiss();
                Toast.makeText(DTHViewPlan.this, "Internet Connection Problem !", Toast.LENGTH_LONG).show();
            }
        }) {
            // Returns no form parameters; every input to the server travels in the URL's query
            // string.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return new HashMap<>();
            }
        };
        // One RequestQueue, made in onCreate and stopped in onDestroy, serves every button press.
        requestQueue.add(str);
    }

    /**
     * Loads the plans and shows each one's "1 MONTHS" price; this is also the loader that onCreate
     * and btn_1 use.
     */
    private void dth_plan1(final String opr, final String number) {
        final ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("Loading...");
        loading.setCancelable(false);
        loading.show();

        String check_offer_plan = BuildConfig.BASE_URL + BuildConfig.BASE_URL_DIRECTORY + "offers/check-offer-plan?type=" + cat + "&operator=" + opr + "&number=" + number;
        StringRequest str = new StringRequest(Request.Method.GET, check_offer_plan, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Logs the raw response and then the request URL to standard output before
                // parsing.
                System.out.println("responseresponse " + response);

                System.out.println("responseresponse " + BuildConfig.BASE_URL + BuildConfig.BASE_URL_DIRECTORY + "offers/check-offer-plan?type=" + cat + "&operator=" + opr + "&number=" + number);
                loading.dismiss();
                JSONObject jsonObject1 = null;

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");

                    if (status == 0) {
                        TopUp("Plan not Available");
                    } else {
                        JSONObject records = jsonObject.getJSONObject("records");
                        RechargeViewOffers_Contacts obj;
                        list = new ArrayList<>();

                        JSONArray plans = records.getJSONArray("Plan");
                        if (plans.length() > 0) {
                            for (int i = 0; i < plans.length(); i++) {
                                JSONObject plan = plans.getJSONObject(i);
                                obj = new RechargeViewOffers_Contacts();
                                // Reads the "1 MONTHS" key; a plan without it aborts the loop into
                                // the catch block, as in the other loaders.
                                obj.amount = plan.getJSONObject("rs").getString("1 MONTHS");
                                obj.description = plan.getString("desc");
                                obj.plan_name = plan.getString("plan_name");
                                obj.num = number;
                                obj.cat = cat;
                                obj.opr_name = opr_name;
                                obj.opr_id = id;
                                obj.circle = circle;
                                obj.key = username;
                                list.add(obj);
                            }
                        } else {
                            TopUp("Plan not Available");
                        }

                        recycle = findViewById(R.id.dthviewplan_rec);
                        recylemanager = new LinearLayoutManager(DTHViewPlan.this);
                        recycle.setLayoutManager(recylemanager);
                        recycleadapter = new DTHViewPlan_Adapter(DTHViewPlan.this, list);
                        recycle.setAdapter(recycleadapter);

                    }
                } catch (JSONException e) {
                    // Reached when "status", "records", "Plan" or a field of any plan is missing
                    // or of the wrong type, or when the body is not JSON.
                    try {
                        jsonObject1 = new JSONObject(response);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }

                    RechargeViewOffers_Contacts obj;
                    list = new ArrayList<>();

                    try {
                        if (jsonObject1 != null) jsonObject1.getJSONArray("Plan");
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }

                    obj = new RechargeViewOffers_Contacts();
                    // The 1-month fallback row has an empty amount, unlike the "34" in dth_plan6.
                    obj.amount = "";
                    obj.num = number;
                    obj.cat = cat;
                    obj.opr_name = opr_name;
                    obj.opr_id = id;
                    obj.circle = circle;
                    obj.key = username;
                    list.add(obj);
                }
                // Whether parsing succeeded or fell back, the RecyclerView gets a new adapter over
                // the field list as it now stands.
                recycle = findViewById(R.id.dthviewplan_rec);
                recylemanager = new LinearLayoutManager(DTHViewPlan.this);
                recycle.setLayoutManager(recylemanager);
                recycleadapter = new DTHViewPlan_Adapter(DTHViewPlan.this, list);
                recycle.setAdapter(recycleadapter);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loading.dismiss();
                Toast.makeText(DTHViewPlan.this, "Internet Connection Problem !", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return new HashMap<>();
            }
        };
        requestQueue.add(str);
    }

    /**
     * Loads the plans and shows each one's "3 MONTHS" price; apart from the duration key it
     * follows dth_plan6, including the fallback row.
     */
    private void dth_plan3(final String opr, final String number) {
        final ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("Loading...");
        loading.setCancelable(false);
        loading.show();

        String check_offer_plan = BuildConfig.BASE_URL + BuildConfig.BASE_URL_DIRECTORY + "offers/check-offer-plan?type=" + cat + "&operator=" + opr + "&number=" + number;
        StringRequest str = new StringRequest(Request.Method.GET, check_offer_plan, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loading.dismiss();
                JSONObject jsonObject1 = null;

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");

                    if (status == 0) {
                        TopUp("Plan not Available");
                    } else {
                        JSONObject records = jsonObject.getJSONObject("records");
                        RechargeViewOffers_Contacts obj;
                        list = new ArrayList<>();

                        JSONArray plans = records.getJSONArray("Plan");
                        if (plans.length() > 0) {
                            for (int i = 0; i < plans.length(); i++) {
                                JSONObject plan = plans.getJSONObject(i);
                                obj = new RechargeViewOffers_Contacts();
                                // Only this key differs from the other loaders; a plan without "3
                                // MONTHS" makes the response fall back to the single empty-amount
                                // row.
                                obj.amount = plan.getJSONObject("rs").getString("3 MONTHS");
                                obj.description = plan.getString("desc");
                                obj.plan_name = plan.getString("plan_name");
                                obj.num = number;
                                obj.cat = cat;
                                obj.opr_name = opr_name;
                                obj.opr_id = id;
                                obj.circle = circle;
                                obj.key = username;
                                list.add(obj);
                            }
                        } else {
                            TopUp("Plan not Available");
                        }

                        recycle = findViewById(R.id.dthviewplan_rec);
                        recylemanager = new LinearLayoutManager(DTHViewPlan.this);
                        recycle.setLayoutManager(recylemanager);
                        recycleadapter = new DTHViewPlan_Adapter(DTHViewPlan.this, list);
                        recycle.setAdapter(recycleadapter);

                    }
                } catch (JSONException e) {
                    try {
                        jsonObject1 = new JSONObject(response);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }

                    RechargeViewOffers_Contacts obj;
                    list = new ArrayList<>();

                    try {
                        if (jsonObject1 != null) jsonObject1.getJSONArray("Plan");
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }

                    obj = new RechargeViewOffers_Contacts();
                    // Empty amount for the 3-month fallback row.
                    obj.amount = "";
                    obj.num = number;
                    obj.cat = cat;
                    obj.opr_name = opr_name;
                    obj.opr_id = id;
                    obj.circle = circle;
                    obj.key = username;
                    list.add(obj);
                }
                recycle = findViewById(R.id.dthviewplan_rec);
                recylemanager = new LinearLayoutManager(DTHViewPlan.this);
                recycle.setLayoutManager(recylemanager);
                recycleadapter = new DTHViewPlan_Adapter(DTHViewPlan.this, list);
                recycle.setAdapter(recycleadapter);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loading.dismiss();
                Toast.makeText(DTHViewPlan.this, "Internet Connection Problem !", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return new HashMap<>();
            }
        };
        requestQueue.add(str);
    }

    /**
     * Loads the plans and shows each one's "1 YEAR" price, with the same status, empty-array and
     * fallback handling as the other loaders.
     */
    private void dth_plan_year(final String opr, final String number) {
        final ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("Loading...");
        loading.setCancelable(false);
        loading.show();

        String check_offer_plan = BuildConfig.BASE_URL + BuildConfig.BASE_URL_DIRECTORY + "offers/check-offer-plan?type=" + cat + "&operator=" + opr + "&number=" + number;
        StringRequest str = new StringRequest(Request.Method.GET, check_offer_plan, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loading.dismiss();
                JSONObject jsonObject1 = null;

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");

                    if (status == 0) {
                        TopUp("Plan not Available");
                    } else {
                        JSONObject records = jsonObject.getJSONObject("records");

                        RechargeViewOffers_Contacts obj;
                        list = new ArrayList<>();

                        JSONArray plans = records.getJSONArray("Plan");
                        if (plans.length() > 0) {
                            for (int i = 0; i < plans.length(); i++) {
                                JSONObject plan = plans.getJSONObject(i);
                                obj = new RechargeViewOffers_Contacts();
                                // Reads the yearly price; a plan without the "1 YEAR" key aborts
                                // the loop into the catch block.
                                obj.amount = plan.getJSONObject("rs").getString("1 YEAR");
                                obj.description = plan.getString("desc");
                                obj.plan_name = plan.getString("plan_name");
                                obj.num = number;
                                obj.cat = cat;
                                obj.opr_name = opr_name;
                                obj.opr_id = id;
                                obj.circle = circle;
                                obj.key = username;
                                list.add(obj);
                            }
                        } else {
                            TopUp("Plan not Available");
                        }

                        recycle = findViewById(R.id.dthviewplan_rec);
                        recylemanager = new LinearLayoutManager(DTHViewPlan.this);
                        recycle.setLayoutManager(recylemanager);
                        recycleadapter = new DTHViewPlan_Adapter(DTHViewPlan.this, list);
                        recycle.setAdapter(recycleadapter);

                    }
                } catch (JSONException e) {
                    try {
                        jsonObject1 = new JSONObject(response);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }

                    RechargeViewOffers_Contacts obj;
                    list = new ArrayList<>();

                    try {
                        if (jsonObject1 != null) jsonObject1.getJSONArray("Plan");
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }

                    obj = new RechargeViewOffers_Contacts();
                    // Empty amount for the yearly fallback row.
                    obj.amount = "";
                    obj.num = number;
                    obj.cat = cat;
                    obj.opr_name = opr_name;
                    obj.opr_id = id;
                    obj.circle = circle;
                    obj.key = username;
                    list.add(obj);
                }
                // The adapter is replaced here on every response, which also resets the scroll
                // position to the top of the new list.
                recycle = findViewById(R.id.dthviewplan_rec);
                recylemanager = new LinearLayoutManager(DTHViewPlan.this);
                recycle.setLayoutManager(recylemanager);
                recycleadapter = new DTHViewPlan_Adapter(DTHViewPlan.this, list);
                recycle.setAdapter(recycleadapter);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loading.dismiss();
                Toast.makeText(DTHViewPlan.this, "Internet Connection Problem !", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return new HashMap<>();
            }
        };
        // The request goes onto the queue made in onCreate; the callbacks run on the main thread,
        // which is why they can touch dialogs and views directly.
        requestQueue.add(str);
    }
}
