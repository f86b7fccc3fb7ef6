package com.torrelin.user.varanasimultirecharge.Activities.Reports;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.torrelin.user.varanasimultirecharge.Adapters.Reports.OperatorList_Adapter;
import com.torrelin.user.varanasimultirecharge.BuildConfig;
import com.torrelin.user.varanasimultirecharge.MODELS.Reports.OperatorListModel;
import com.torrelin.user.varanasimultirecharge.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The start: lists the backend's operators; tapping one opens its recharge form.
 */
public class OperatorListActivity extends AppCompatActivity {

    private RecyclerView recycle;
    List<OperatorListModel> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator_list);

        recycle = findViewById(R.id.operator_rec);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        load_opr();
    }

    private void load_opr() {
        String load_opr = BuildConfig.BASE_URL + BuildConfig.BASE_URL_DIRECTORY + "load-opr";
        StringRequest str = new StringRequest(Request.Method.GET, load_opr, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                list = new ArrayList<>();
                try {
                    // Expected shape is {"status":1,"records":[{"operator":...,"imgid":...,
                    // "category":...,"status":...}]}.
                    JSONArray records = new JSONObject(response).getJSONArray("records");
                    for (int i = 0; i < records.length(); i++) {
                        JSONObject record = records.getJSONObject(i);
                        list.add(new OperatorListModel(record.getString("operator"), record.getString("imgid"),
                                record.getString("category"), record.getString("status")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                recycle.setAdapter(new OperatorList_Adapter(OperatorListActivity.this, list));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(OperatorListActivity.this, "Internet Connection Problem !", Toast.LENGTH_LONG).show();
            }
        });
        Volley.newRequestQueue(this).add(str);
    }
}
