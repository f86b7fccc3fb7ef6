package com.torrelin.user.varanasimultirecharge.Activities.Reports;

import static com.torrelin.user.varanasimultirecharge.Backend.started;
import static com.torrelin.user.varanasimultirecharge.Backend.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrelin.user.varanasimultirecharge.Activities.Home.OfferPages.DTHViewPlan;
import com.torrelin.user.varanasimultirecharge.Activities.Home.RechargeActivity;
import com.torrelin.user.varanasimultirecharge.Backend;
import com.torrelin.user.varanasimultirecharge.R;

import java.util.Arrays;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OperatorListActivityTest {
    @ClassRule
    public static Backend backend = new Backend();

    private static final String OPERATORS = "{\"status\":1,\"records\":["
            + "{\"operator\":\"Sun Direct\",\"imgid\":\"7\",\"category\":\"DTH\",\"status\":\"Live\"},"
            + "{\"operator\":\"Dish TV\",\"imgid\":\"8\",\"category\":\"DTH\",\"status\":\"Stop\"},"
            + "{\"operator\":\"Jio\",\"imgid\":\"3\",\"category\":\"Prepaid\",\"status\":\"stop\"}]}";

    private OperatorListActivity launcher;

    private void start(int code, String body) {
        backend.code = code;
        backend.body = body;
        launcher = Robolectric.buildActivity(OperatorListActivity.class).setup().get();
    }

    /** The launcher's list once the served operators are in it. */
    private RecyclerView loaded() throws InterruptedException {
        start(200, OPERATORS);
        RecyclerView recycler = launcher.findViewById(R.id.operator_rec);
        waitFor(() -> recycler.getAdapter() != null);
        return recycler;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void listsOperatorsWithDownOnlyForStop() throws InterruptedException {
        List<String> rows = Backend.rows(loaded(), R.id.header, R.id.status);
        assertEquals("/web-services/mobile-url-go-new/load-opr", backend.lastUri);
        assertEquals(Arrays.asList("Sun Direct|", "Dish TV|(DOWN)", "Jio|"), rows);
    }

    @Test
    public void operatorImageOpensBlankRechargeForm() throws InterruptedException {
        RecyclerView recycler = loaded();
        Backend.rows(recycler);
        recycler.getChildAt(1).findViewById(R.id.opr_img).performClick();
        assertEquals(Arrays.asList(RechargeActivity.class.getName(), "Dish TV", "8", "DTH", "", "", "Select Circle"),
                started(launcher, "oprname", "imgid", "category", "amt", "num", "circle"));
    }

    @Test
    public void httpErrorShowsConnectionToast() throws InterruptedException {
        start(404, "");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Internet Connection Problem !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rechargeFormShowsItsExtrasAndViewPlanOpensPlans() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class);
        intent.putExtra("oprname", "Sun Direct").putExtra("imgid", "7").putExtra("category", "DTH")
                .putExtra("amt", "250").putExtra("num", "3012345678").putExtra("circle", "Delhi");
        RechargeActivity form = Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();
        assertEquals(Arrays.asList("Sun Direct", "3012345678", "250", "Delhi"),
                Arrays.asList(text(form.findViewById(R.id.opr_name)), text(form.findViewById(R.id.num)),
                        text(form.findViewById(R.id.amt)), text(form.findViewById(R.id.circle))));
        ((EditText) form.findViewById(R.id.num)).setText("3099999999");
        form.findViewById(R.id.btn_view_plan).performClick();
        assertEquals(Arrays.asList(DTHViewPlan.class.getName(), "DTH", "7", "3099999999", "Sun Direct", "Delhi"),
                started(form, "cat", "id", "number", "opr_name", "circle"));
    }
}
