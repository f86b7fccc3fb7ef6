package com.torrelin.user.varanasimultirecharge.Activities.Home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torrelin.user.varanasimultirecharge.Activities.Home.OfferPages.DTHViewPlan;
import com.torrelin.user.varanasimultirecharge.R;

/**
 * Recharge form for one operator, filled with what the operator list or a plan row hands it:
 * "oprname", "imgid", "category", "amt", "num" and "circle". "View Plan" lists the operator's plans.
 */
public class RechargeActivity extends AppCompatActivity {

    String oprname, imgid, category, circle;
    EditText num, amt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);

        Bundle bundle = getIntent().getExtras();

        oprname = bundle.getString("oprname");
        imgid = bundle.getString("imgid");
        category = bundle.getString("category");
        circle = bundle.getString("circle");

        num = findViewById(R.id.num);
        amt = findViewById(R.id.amt);
        ((TextView) findViewById(R.id.opr_name)).setText(oprname);
        ((TextView) findViewById(R.id.circle)).setText(circle);
        num.setText(bundle.getString("num"));
        amt.setText(bundle.getString("amt"));

        findViewById(R.id.btn_view_plan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RechargeActivity.this, DTHViewPlan.class);
                Bundle bundle = new Bundle();
                bundle.putString("cat", category);
                bundle.putString("id", imgid);
                bundle.putString("number", num.getText().toString());
                bundle.putString("opr_name", oprname);
                bundle.putString("circle", circle);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
}
